// Stand-in for Huawei HMS Games: the game's float window (buoy), logged as it is shown and hidden.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    public void showFloatWindow() {
        Log.d("HMS", "float window shown");
    }

    public void hideFloatWindow() {
        Log.d("HMS", "float window hidden");
    }
}
