/*
 * With a served config whose sections hold no ad data, native and full-screen messages show Huawei
 * ads, reported with the native_h and fullScreenVideo_h sources.
 */
package com.ym.sdk.hwad;

import static com.ym.sdk.hwad.GameStarter.reported;
import static com.ym.sdk.hwad.GameStarter.send;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalAdTest {

    @Test
    public void configWithoutAdDataShowsLocalHuaweiAds() {
        GameStarter.start("{\"gameid\":\"103\",\"data\":{\"a\":{},\"b\":{},\"cp\":{}}}");
        send("showNative:menu");
        assertEquals(1, reported("[CMY, onshow, hw_native_01_menu, native_h]"));
        send("showFullScreenVideo:pause");
        assertEquals(1, reported("[CMY, onshow, hw_insert_01_pause, fullScreenVideo_h]"));
    }
}
