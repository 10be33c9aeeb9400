// Stand-in for Huawei HMS Games: the current player, built from the account signed in on this
// device.
package com.huawei.hms.jos.games.player;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class PlayersClientImpl {
    private final Context context;

    public PlayersClientImpl(Context context) {
        this.context = context;
    }

    public Task<Player> getCurrentPlayer() {
        AuthAccount account = AccountAuthManager.getSignedIn(context);
        if (account == null) return Task.forException(new ApiException(AccountAuthService.SIGN_IN_REQUIRED));
        return Task.forResult(new Player(account.getDisplayName(), account.getOpenId()));
    }
}
