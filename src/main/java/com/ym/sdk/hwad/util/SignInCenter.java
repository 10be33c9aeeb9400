/*
 * Keeps the AuthAccount last passed to updateAuthAccount in a process-wide singleton; each update
 * replaces the one before, and null is stored as given.
 */
package com.ym.sdk.hwad.util;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * 保存当前登录的华为帐号
 */
public class SignInCenter {

    private static final SignInCenter instance = new SignInCenter();
    private AuthAccount authAccount;

    private SignInCenter() {
    }

    public static SignInCenter get() {
        return instance;
    }

    public void updateAuthAccount(AuthAccount authAccount) {
        this.authAccount = authAccount;
    }
}
