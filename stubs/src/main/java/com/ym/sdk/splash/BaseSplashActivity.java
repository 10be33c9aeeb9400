// Stand-in for the game-SDK framework's splash base: asks for no permission, so the result is
// always granted.
package com.ym.sdk.splash;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissionBefore();
        requestPermissionResultCallback(true);
        requestPermissionAfter();
    }

    public abstract void requestPermissionBefore();

    public abstract void requestPermissionResultCallback(boolean isGranted);

    public abstract void requestPermissionAfter();
}
