// Stand-in for the game-SDK framework's activity callback: the game activity forwards these.
package com.ym.sdk.listener;

import android.content.Intent;

public class BaseActivityCallback {
    public void onPause() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
