// Stand-in for Huawei HMS Account: silent sign-in with the account signed in on this device, and
// the sign-in page's intent.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    /** Status of a silent sign-in with no account signed in. */
    public static final int SIGN_IN_REQUIRED = 2002;

    private final AuthAccount account;

    public AccountAuthService(AuthAccount account) {
        this.account = account;
    }

    public Task<AuthAccount> silentSignIn() {
        return account != null ? Task.forResult(account) : Task.forException(new ApiException(SIGN_IN_REQUIRED));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
