// Stand-in for the game-SDK framework's application class: starts the framework and every IApp
// plug-in.
package com.ym.sdk;

import android.app.Application;

import com.ym.sdk.base.IApp;

import java.util.List;

public class YMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        YMSDK.getInstance().start(this);
        for (List<Object> list : YMSDK.getInstance().plugins.values()) {
            for (Object plugin : list) {
                if (plugin instanceof IApp) ((IApp) plugin).onCreate(this);
            }
        }
    }
}
