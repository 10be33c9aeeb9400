package com.ym.sdk.hwad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.qiyimao.UnityPlayerActivity;
import com.xm.newcmysdk.CMYData;
import com.ym.sdk.SplashActivity;
import com.ym.sdk.YMSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the game as the app does: the splash screen fetches the served config and loads the
 * Kuaishou plug-in, then the game activity starts the plug-ins.
 */
final class GameStarter {

    static UnityPlayerActivity start(String config) {
        CMYData.served = config;
        Robolectric.setupActivity(SplashActivity.class);
        return Robolectric.setupActivity(UnityPlayerActivity.class);
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void send(String message) {
        YMSDK.getInstance().sendMessage(message);
        idle(2);
    }

    /** How many reported events (as a Stats plug-in receives them) contain text. */
    static long reported(String text) {
        return logged("UMSDKStats", text);
    }

    static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    /** Sets the network; returns the one before. */
    static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        return before;
    }
}
