/*
 * Robolectric tests of the splash and health screens that count reports logged under UMSDKStats. A
 * dismissed splash ad opens the health screen exactly once. A timeout message or a failed load
 * also opens it. The health screen shows the approval texts and then opens the game after two
 * seconds.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.qiyimao.UnityPlayerActivity;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.HwHealthActivity;
import com.ym.sdk.hwad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Counts every matching line, so these asserts also catch duplicate reports.
     */
    private static long reports(String key) {
        return ShadowLog.getLogsForTag("UMSDKStats").stream().filter(l -> l.msg.contains(key)).count();
    }

    @Test
    public void splashAdDismissedOpensHealthScreenOnce() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // PFSG is reported at the first launch. The same count after the second launch below shows
        // it is not reported again.
        assertEquals(1, reports("PFSG"));
        assertEquals(1, reports("onshow, hw_splash_01_showSplash"));
        // Nothing starts while the ad shows; after three idle seconds the ad closes, the health
        // screen starts and one close is reported.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HwHealthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, reports("closed, hw_splash_01_showSplash"));
        // A timeout message (what 5000) arriving after the dismissal must not start a second
        // screen.
        splash.handleMessage(Message.obtain(null, 5000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(1, reports("PFSG"));
    }

    @Test
    public void timeoutOpensNextScreen() {
        // The activity is only created, so the timeout message alone opens the next screen. Idling
        // afterwards still reports onload but starts nothing more.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.handleMessage(Message.obtain(null, 5000));
        assertEquals(HwHealthActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, reports("onload, hw_splash_01_showSplash"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedLoadOpensNextScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the load fails with code 2, which is reported as RR and opens the
        // next screen at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(1, reports("RR, hw_splash_01_showSplash, 2"));
        assertEquals(HwHealthActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void healthScreenShowsApprovalThenOpensGame() {
        HwHealthActivity health = Robolectric.setupActivity(HwHealthActivity.class);
        String info = ((TextView) health.findViewById(R.id.tv_health_info)).getText().toString();
        assertEquals(true, info.contains(AppConfig.APPROVE) && info.contains(AppConfig.PUBLICATION)
                && info.contains(AppConfig.PUBLICATION_COMPANY));
        // Two seconds matches the health screen's delay before the game opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(health).getNextStartedActivity().getComponent().getClassName());
    }
}
