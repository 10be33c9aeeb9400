/*
 * Runs the HWSDK singleton's app-level Huawei ads init when the application is created.
 */
package com.ym.sdk.hwad;

import android.app.Application;

import com.ym.sdk.base.IApp;

public class HWSDKApp implements IApp {

    @Override
    public void onCreate(Application application) {
        HWSDK.getInstance().appInit();
    }
}
