/*
 * Passes activity init and every game message unchanged to the HWSDK singleton, which holds all
 * the routing logic.
 */
package com.ym.sdk.hwad;

import android.app.Activity;

import com.ym.sdk.base.IUser;

public class HWSDKUser implements IUser {

    @Override
    public void init(Activity activity) {
        HWSDK.getInstance().init(activity);
    }

    @Override
    public void userReceiveMessage(String msg) {
        HWSDK.getInstance().userReceiveMessage(msg);
    }
}
