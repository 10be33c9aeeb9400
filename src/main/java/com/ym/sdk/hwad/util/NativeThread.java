/*
 * Clears ScheduledManager's native flag so scheduleNative may queue another run, then asks
 * CMYManager to load a native ad tagged "timed".
 */
package com.ym.sdk.hwad.util;

import com.ym.sdk.hwad.cmy.CMYManager;
import com.ym.sdk.utils.LogUtil;

public class NativeThread implements Runnable {

    @Override
    public void run() {
        ScheduledManager.hasScheduleNative = false;
        LogUtil.d("hwad","native 定时任务执行!!!");
        CMYManager.getInstance().loadNativeAd("timed");
    }
}
