/*
 * Holds the Kuaishou plug-in Frontend in a static field. initKsPlugin starts the load, and the
 * load callback stores the first extra object as the Frontend. Callers can test checkIsInitPlugin
 * before using getFrontend, which returns null until the callback has stored an object.
 */
package com.ym.sdk.hwad.ad;

import android.app.Activity;

import com.xs.plugin.sdk.Frontend;
import com.xs.plugin.sdk.Options;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.utils.LogUtil;

import java.util.List;

/**
 * 快手插件管理: 加载插件, 插件加载完成后由 getFrontend 请求广告
 */
public class ADManager {

    private static Frontend frontend;

    /**
     * Loads the plugin once; it is ready when its answer arrives on the main thread.
     */
    public static void initKsPlugin(Activity activity) {
        // The early return happens only once a Frontend is stored, so a call made while a load is
        // still pending starts another load.
        if (frontend != null) {
            return;
        }
        // KS_APP_ID must parse as a long, or parseLong throws NumberFormatException before any
        // load starts.
        Options o = new Options().setLong("appId", Long.parseLong(AppConfig.KS_APP_ID));
        Frontend.load(activity, o, (id, code, msg, extraArr) -> {
            logEvent(AppConfig.TAG, id, code, msg, extraArr);
            // A callback with no extras only logs, and frontend stays as it was.
            if (extraArr != null && extraArr.size() > 0) {
                frontend = (Frontend) extraArr.get(0);
            }
        });
    }

    public static boolean checkIsInitPlugin() {
        return frontend != null;
    }

    public static Frontend getFrontend() {
        return frontend;
    }

    public static void logEvent(String tag, int id, String code, String msg, List<Object> extraArr) {
        LogUtil.d(tag, "ks_plugin onNotify id: " + id + ", code: " + code + ", msg: " + msg + ", extra: " + extraArr);
    }
}
