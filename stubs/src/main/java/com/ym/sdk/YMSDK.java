// Stand-in for the game-SDK framework's YMSDK (the maker's, not in this repo): params, the plug-ins
// the router loaded, results handed to the game, reported events and messages between plug-ins.
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;

import com.ym.sdk.base.IStats;
import com.ym.sdk.base.IUser;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class YMSDK {
    private static final String TAG = "YMSDK";
    private static final String PARAMS_FILE = "ymsdk_params.properties";
    private static final YMSDK instance = new YMSDK();

    public static String ydk;
    public static Application mainappref;
    static Properties params;

    /** Plug-in name to the plug-in classes its registration names, highest level first. */
    Map<String, List<Object>> plugins = new LinkedHashMap<>();
    private final List<BaseActivityCallback> activityCallbacks = new ArrayList<>();
    private Activity context;

    public static YMSDK getInstance() {
        return instance;
    }

    /** Called by the application class at start. */
    void start(Application application) {
        mainappref = application;
        params = null;
        getParams("gameName");
        plugins = RegisterRouter.load();
        activityCallbacks.clear();
    }

    public static String getParams(String key) {
        if (params == null) {
            params = new Properties();
            try (Reader reader = new InputStreamReader(mainappref.getAssets().open(PARAMS_FILE), StandardCharsets.UTF_8)) {
                params.load(reader);
            } catch (IOException e) {
                LogUtil.e(TAG, "cannot read " + PARAMS_FILE + ": " + e);
            }
        }
        return params.getProperty(key);
    }

    /** The game starts every IUser plug-in with its activity. */
    public void init(Activity activity) {
        context = activity;
        for (Object plugin : all(IUser.class)) {
            ((IUser) plugin).init(activity);
        }
    }

    /** The game's message to every IUser plug-in. */
    public void sendMessage(String msg) {
        for (Object plugin : all(IUser.class)) {
            ((IUser) plugin).userReceiveMessage(msg);
        }
    }

    /** A plug-in's message to the IUser of the plug-in registered under name. */
    public void sendAppMessage(String name, String msg) {
        List<Object> target = plugins.get(name);
        boolean sent = false;
        for (Object plugin : target == null ? new ArrayList<>() : target) {
            if (plugin instanceof IUser) {
                ((IUser) plugin).userReceiveMessage(msg);
                sent = true;
            }
        }
        if (!sent) LogUtil.d(TAG, "no plug-in " + name + " for message " + msg);
    }

    public Activity getContext() {
        return context;
    }

    public void setActivityCallback(BaseActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    public List<BaseActivityCallback> getActivityCallbacks() {
        return activityCallbacks;
    }

    /** Hands a result to the game. */
    public void onResult(int code, String msg) {
        LogUtil.d(TAG, "onResult: " + code + ", " + msg);
    }

    public void reportEvent(String type, String key, String value) {
        report(type, key, value);
    }

    public void reportEvent(String type, String key, String value, String extra) {
        report(type, key, value, extra);
    }

    private void report(String... event) {
        for (Object plugin : all(IStats.class)) {
            ((IStats) plugin).reportEvent(event);
        }
    }

    public void exitApp() {
        if (context != null) context.finish();
    }

    private List<Object> all(Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (List<Object> list : plugins.values()) {
            for (Object plugin : list) {
                if (type.isInstance(plugin)) found.add(plugin);
            }
        }
        return found;
    }
}
