// Stand-in for another plug-in that a registration names: plain, does nothing.
package com.ym.sdk.allot;

import android.app.Activity;

import com.ym.sdk.base.IUser;

public class AllotUser implements IUser {
    @Override
    public void init(Activity activity) {
    }

    @Override
    public void userReceiveMessage(String msg) {
    }
}
