/*
 * Passes the game activity's init call and each game message unchanged to the HWMobileSDK
 * singleton.
 */
package com.ym.sdk.hwad;

import android.app.Activity;

import com.ym.sdk.base.IUser;

public class HWMobileSDKUser implements IUser {

    @Override
    public void init(Activity activity) {
        HWMobileSDK.getInstance().init(activity);
    }

    @Override
    public void userReceiveMessage(String msg) {
        HWMobileSDK.getInstance().userReceiveMessage(msg);
    }
}
