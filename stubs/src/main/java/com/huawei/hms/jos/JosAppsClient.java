// Stand-in for Huawei HMS JOS: init keeps the anti-addiction callback; endSession() plays the
// anti-addiction rules ending the player's session.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    private static AntiAddictionCallback antiAddiction;

    public Task<Void> init(AppParams params) {
        antiAddiction = params.callback;
        return Task.forResult(null);
    }

    public static void endSession() {
        antiAddiction.onExit();
    }
}
