/*
 * Runs the HWMobileSDK singleton's app-level setup once the application is created.
 */
package com.ym.sdk.hwad;

import android.app.Application;

import com.ym.sdk.base.IApp;

public class HWMobileSDKApp implements IApp {

    @Override
    public void onCreate(Application application) {
        HWMobileSDK.getInstance().appInit();
    }
}
