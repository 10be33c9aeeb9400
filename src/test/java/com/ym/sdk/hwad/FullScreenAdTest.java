/*
 * Checks that a full-screen request is refused, with no new call reported, while a full-screen ad
 * is on screen or while CMYManager marks the game as stopped. It also checks that a later request
 * with no served config shows from the ks source under id 9001005.
 */
package com.ym.sdk.hwad;

import static com.ym.sdk.hwad.GameStarter.reported;
import static com.ym.sdk.hwad.GameStarter.send;
import static org.junit.Assert.assertEquals;

import com.huawei.hms.ads.InterstitialAd;
import com.ym.sdk.hwad.cmy.CMYManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

    @Test
    public void refusedWhileShowingOrStopped() {
        GameStarter.start(null);
        send("showFullScreenVideo:pause");
        assertEquals(1, reported("[CMY, onshow, hw_insert_01_pause, fullScreenVideo_h]"));
        send("showFullScreenVideo:pause");
        assertEquals(1, reported("[CMY, oncall, "));
        InterstitialAd.showing.close();

        CMYManager.getInstance().setIsStopGame(true);
        send("showFullScreenVideo:pause");
        assertEquals(1, reported("[CMY, oncall, "));
        CMYManager.getInstance().setIsStopGame(false);
        send("showFullScreenVideo:over");
        assertEquals(1, reported("[CMY, onshow, 9001005_over, fullScreenVideo_ks]"));
    }
}
