// Stand-in for another plug-in that a registration names: plain, does nothing.
package com.ym.sdk.umsdk;

import android.app.Application;

import com.ym.sdk.base.IApp;

public class UMSDKApp implements IApp {
    @Override
    public void onCreate(Application application) {
    }
}
