// Stand-in for Huawei HMS JOS: called when the anti-addiction rules end the player's session.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
