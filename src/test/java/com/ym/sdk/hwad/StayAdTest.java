/*
 * Tests the stay ad through the log line YMSDK writes when no NBSDK plug-in takes a message. It
 * covers the ad showing on startLockActivity, a click finishing the lock, and the back-off after
 * no-fill failures.
 */
package com.ym.sdk.hwad;

import static com.ym.sdk.hwad.GameStarter.idle;
import static com.ym.sdk.hwad.GameStarter.reported;
import static com.ym.sdk.hwad.GameStarter.send;
import static org.junit.Assert.assertEquals;

import com.qiyimao.UnityPlayerActivity;
import com.xs.plugin.sdk.Media;
import com.ym.sdk.hwad.ad.stay.StayAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StayAdTest {

    private static long nbsdk(String message) {
        return GameStarter.logged("YMSDK", "no plug-in NBSDK for message " + message);
    }

    @Test
    public void lockMessageStartsPluginThenShowsAndClickFinishesLock() {
        // Hides the shared StayAd's native view and idles before a new game activity starts, so
        // the lock message begins from that state.
        StayAd.getInstance().hideNative();
        idle(1);
        Robolectric.setupActivity(UnityPlayerActivity.class);
        send("startLockActivity");
        assertEquals(1, reported("[CMY, onshow, 9001003_stayEvent, native_ks]"));
        assertEquals(1, nbsdk("recoverShowStay"));
        Media.showing.click();
        assertEquals(1, reported("[CMY, onclick, 9001003_stayEvent, native_ks]"));
        assertEquals(1, nbsdk("finishLockActivity"));
    }

    @Test
    public void noFillBacksOffThirtyFiveSecondsFourTimesThenAnHour() {
        StayAd stayAd = StayAd.getInstance();
        // Each no-fill (40003) sends stopShowStay and finishLockActivity at once, and
        // recoverShowStay only after a delay. That delay is 35 s for the first four failures,
        // checked at 34 and 35 s. The fifth failure waits until 3634 s have passed.
        for (int failure = 1; failure <= 5; failure++) {
            stayAd.onAdFailed("ks", "40003", "no fill");
            assertEquals(failure, nbsdk("stopShowStay"));
            assertEquals(failure, nbsdk("finishLockActivity"));
            idle(34);
            assertEquals(failure - 1, nbsdk("recoverShowStay"));
            idle(failure < 5 ? 1 : 3600);
            assertEquals(failure, nbsdk("recoverShowStay"));
        }
        // A shown ad lets the next no-fill recover after 35 s again. A different code (50001)
        // sends stopShowStay once more.
        stayAd.onAdShow("ks");
        stayAd.onAdFailed("ks", "40003", "no fill");
        idle(35);
        assertEquals(7, nbsdk("recoverShowStay"));
        stayAd.onAdFailed("ks", "50001", "other");
        assertEquals(6, nbsdk("stopShowStay"));
    }
}
