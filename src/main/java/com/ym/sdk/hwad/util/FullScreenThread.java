/*
 * Clears ScheduledManager's full-video flag so scheduleFullVideo may queue another run, then asks
 * CMYManager to load a full-screen video tagged "timed".
 */
package com.ym.sdk.hwad.util;

import com.ym.sdk.hwad.cmy.CMYManager;
import com.ym.sdk.utils.LogUtil;

public class FullScreenThread implements Runnable {

    @Override
    public void run() {
        ScheduledManager.hasScheduleFullVideo = false;
        LogUtil.d("hwad","native 定时任务执行!!!");
        CMYManager.getInstance().loadFullVideoAd("timed");
    }
}
