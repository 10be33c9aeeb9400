/*
 * Wraps one Handler bound to the main looper in a singleton, so post and postDelay run tasks on
 * the main thread, either queued at once or after delayMillis.
 */
package com.ym.sdk.hwad.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行任务
 */
public class UIHandler {

    private static final UIHandler instance = new UIHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static UIHandler getInstance() {
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelay(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
