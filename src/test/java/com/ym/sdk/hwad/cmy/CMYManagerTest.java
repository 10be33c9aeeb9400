/*
 * Runs under Robolectric so the code under test has an Android application, activities and
 * SharedPreferences. The first test feeds four payloads in turn through CMYData.served into the
 * shared CMYManager instance. After each payload it checks YMSDK.ydk, the native and full-video
 * config and the "data" preferences, and it records every callback in calls. The second test steps
 * ModeContext through modes and checks the index selectAdSource returns for fixed inputs.
 */
package com.ym.sdk.hwad.cmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.xm.newcmysdk.CMYData;
import com.ym.sdk.YMSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CMYManagerTest {

    /**
     * Grows across all initData calls in one test, so the last assertion checks both which
     * callbacks ran and their order; JUnit gives each test a fresh instance.
     */
    private final StringBuilder calls = new StringBuilder();

    private void initData(String served) {
        // Set before each init so that call sees this payload; null and unparsable text are cases
        // here too.
        CMYData.served = served;
        CMYManager.getInstance().initData(RuntimeEnvironment.getApplication(), new CMYManager.Callback() {
            @Override
            public void success() {
                calls.append("success ");
            }

            @Override
            public void failed() {
                calls.append("failed ");
            }
        });
    }

    @Test
    public void initDataStoresConfigAndCallsBack() {
        CMYManager manager = CMYManager.getInstance();
        initData("{\"gameid\":\"103\",\"data\":{\"y\":{\"adSource\":[\"h\"]},\"cp\":{\"loop\":\"9\"}}}");
        assertEquals("103", YMSDK.ydk);
        // The first payload leaves no native config, so the three calls below must run without
        // one; any exception would fail the test.
        assertNull(manager.getNativeConfigData());
        manager.initAdSource();
        manager.initNativeAd(Robolectric.setupActivity(Activity.class));
        manager.initFullVideoAd(Robolectric.setupActivity(Activity.class));

        initData("{\"gameid\":\"99\",\"data\":{\"y\":{\"adSource\":[\"ks\"]},\"q\":{},\"z\":{}}}");
        assertEquals("[ks]", manager.getNativeConfigData().getAdSource().toString());

        initData(null);
        assertEquals("99", YMSDK.ydk);
        assertEquals("[h, ks, h2]", manager.getNativeConfigData().getAdSource().toString());
        assertEquals(30, manager.getNativeConfigData().getTime());
        assertEquals("b", manager.getFullVideoConfigData().getAdvertisingModel());
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        assertEquals("3", data.getString("cmy_loop", null));
        assertEquals("2", data.getString("cmy_unlock", null));

        // Unparsable text is expected to blank YMSDK.ydk and call failed, while the native config
        // from before stays.
        initData("not json");
        assertEquals("", YMSDK.ydk);
        assertEquals("[h, ks, h2]", manager.getNativeConfigData().getAdSource().toString());
        assertEquals("success success success failed ", calls.toString());
    }

    @Test
    public void modesPickTheNextSource() {
        ModeContext mode = new ModeContext();
        List<String> pp = Arrays.asList("-1", "100");
        // Before any selectMode call the result is 0 for these inputs.
        assertEquals(0, mode.selectAdSource(1, 3, pp, false));
        // With the last argument true, each of the four modes gives 0 here.
        for (String m : new String[]{"a", "b", "c", "d"}) {
            mode.selectMode(m);
            assertEquals(m, 0, mode.selectAdSource(2, 3, pp, true));
        }
        mode.selectMode("a");
        assertEquals(0, mode.selectAdSource(2, 3, pp, false));
        mode.selectMode("b");
        assertEquals(0, mode.selectAdSource(0, 0, pp, false));
        assertEquals(2, mode.selectAdSource(1, 3, pp, false));
        mode.selectMode("d");
        assertEquals(1, mode.selectAdSource(0, 2, pp, false));
        mode.selectMode("x");
        assertEquals(1, mode.selectAdSource(0, 2, pp, false));
        mode.selectMode("c");
        // Mode c is checked only for falling in [0, 3), not for a fixed value.
        int random = mode.selectAdSource(0, 3, pp, false);
        assertTrue(random >= 0 && random < 3);
        mode.selectMode("e");
        assertEquals(0, mode.selectAdSource(1, 3, pp, true));
    }
}
