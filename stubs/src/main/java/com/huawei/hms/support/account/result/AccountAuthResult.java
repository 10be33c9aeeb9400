// Stand-in for Huawei HMS Account: the sign-in page's answer, as JSON:
// {"status":{"statusCode":0},"account":{"displayName":"…","openId":"…"}}.
package com.huawei.hms.support.account.result;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        status = new Status(object.getJSONObject("status").getInt("statusCode"));
        JSONObject a = object.optJSONObject("account");
        account = a == null ? null : new AuthAccount(a.optString("displayName"), a.optString("openId"));
        return this;
    }

    public String toJson() throws JSONException {
        JSONObject object = new JSONObject().put("status", new JSONObject().put("statusCode", status.getStatusCode()));
        if (account != null) {
            object.put("account", new JSONObject().put("displayName", account.getDisplayName()).put("openId", account.getOpenId()));
        }
        return object.toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }
}
