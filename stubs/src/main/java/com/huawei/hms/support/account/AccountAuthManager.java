// Stand-in for Huawei HMS Account: the account signed in on this device (kept in the app's
// preferences). The user answers the sign-in page through answerSignInPage.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthManager {
    private static final String PREFS = "hms_account";

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService(getSignedIn(context));
    }

    public static AuthAccount getSignedIn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = prefs.getString("openId", null);
        return openId == null ? null : new AuthAccount(prefs.getString("displayName", ""), openId);
    }

    /**
     * The sign-in page's answer: status 0 signs displayName in. Returns the page's result data.
     */
    public static Intent answerSignInPage(Context context, int statusCode, String displayName) throws JSONException {
        JSONObject result = new JSONObject().put("status", new JSONObject().put("statusCode", statusCode));
        if (statusCode == 0) {
            String openId = Integer.toHexString(displayName.hashCode());
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("displayName", displayName).putString("openId", openId).apply();
            result.put("account", new JSONObject().put("displayName", displayName).put("openId", openId));
        }
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", result.toString());
    }
}
