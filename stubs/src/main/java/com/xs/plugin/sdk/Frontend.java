// Stand-in for the Kuaishou ad plug-in: the loaded plug-in and its ad server. load() answers with event 1000 and
// the Frontend, or 1001 without an app id; a request without a posId fails with code "1" (4002 for a
// full-screen video, 2008 for a feed), else it is filled (2001, 2007) with the Media's data. Answers
// come on the main thread.
package com.xs.plugin.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class Frontend {
    public static final int TYPE_FULL_SCREEN_VIDEO = 1;

    private static void answer(Listener listener, int id, String code, String msg, List<Object> extra) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNotify(id, code, msg, extra));
    }

    public static void load(Context context, Options options, Listener listener) {
        if (options.getLong("appId") > 0) {
            answer(listener, 1000, "0", "plugin loaded", Collections.singletonList(new Frontend()));
        } else {
            answer(listener, 1001, "1", "no appId", null);
        }
    }

    public void request(Activity activity, Options options, Listener listener) {
        boolean fullScreen = options.type == TYPE_FULL_SCREEN_VIDEO;
        if (options.getLong("posId") > 0) {
            answer(listener, fullScreen ? 2001 : 2007, "0", "filled", Collections.singletonList(options));
        } else {
            answer(listener, fullScreen ? 4002 : 2008, "1", "no posId", null);
        }
    }
}
