/*
 * Serves a config whose native section lists sources h2, h3 and h, and checks how native requests
 * step through them.
 */
package com.ym.sdk.hwad;

import static com.ym.sdk.hwad.GameStarter.reported;
import static com.ym.sdk.hwad.GameStarter.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;

import com.qiyimao.UnityPlayerActivity;
import com.ym.sdk.hwad.util.ScheduledManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeWaterfallTest {

    private static final String CONFIG = "{\"gameid\":\"99\",\"data\":{\"y\":{\"adSource\":[\"h2\",\"h3\",\"h\"],"
            + "\"parameters\":[\"\",\"\",\"\"],\"advertisingModel\":\"a\",\"time\":3600},\"q\":{},\"cp\":{}}}";

    @Test
    public void failuresStepToNextSourceThenSchedule() {
        GameStarter.start(CONFIG);
        NetworkInfo online = GameStarter.setNetwork(null);
        // Offline, each of the three sources is tried and reported as a call. Two are reported as
        // RR with code 1 and one with code 2, after which a native retry is scheduled.
        send("showNative:menu");
        assertEquals(3, reported("[CMY, oncall, "));
        assertEquals(2, reported("[CMY, RR, hw_native_01_menu, 1]"));
        assertEquals(1, reported("[CMY, RR, hw_native_01_menu, 2]"));
        assertTrue(ScheduledManager.hasScheduleNative);

        GameStarter.setNetwork(online);
        // Back online, a new game activity shows level from source h after three more calls, and a
        // repeated request adds no call.
        Robolectric.setupActivity(UnityPlayerActivity.class);
        send("showNative:level");
        assertEquals(6, reported("[CMY, oncall, "));
        assertEquals(1, reported("[CMY, onshow, hw_native_01_level, native_h]"));
        send("showNative:level");
        assertEquals(6, reported("[CMY, oncall, "));
    }
}
