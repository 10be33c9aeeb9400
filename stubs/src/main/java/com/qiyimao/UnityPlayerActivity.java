// Stand-in for the game (the Unity engine's player activity): a plain screen that starts the
// IUser plug-ins with itself and forwards its lifecycle to the callbacks the plug-ins set.
package com.qiyimao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ym.sdk.YMSDK;
import com.ym.sdk.listener.BaseActivityCallback;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YMSDK.getInstance().init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BaseActivityCallback callback : YMSDK.getInstance().getActivityCallbacks()) callback.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseActivityCallback callback : YMSDK.getInstance().getActivityCallbacks()) callback.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (BaseActivityCallback callback : YMSDK.getInstance().getActivityCallbacks()) callback.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseActivityCallback callback : YMSDK.getInstance().getActivityCallbacks()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
