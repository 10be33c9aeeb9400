// Stand-in for another plug-in that a registration names: plain, does nothing.
package com.ym.sdk.umsdk;

import android.app.Activity;

import com.ym.sdk.base.IUser;

public class UMSDKUser implements IUser {
    @Override
    public void init(Activity activity) {
    }

    @Override
    public void userReceiveMessage(String msg) {
    }
}
