/*
 * Robolectric tests of the game activity's Huawei services, checked through log lines captured by
 * ShadowLog under fixed tags. They cover sign-in page results and the LoginAgain retry, the exit
 * dialog, skipping init for an overseas game name, the float window following resume and pause,
 * the plug-in order RegisterRouter loads, and one ad event reaching every stats plug-in.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.qiyimao.UnityPlayerActivity;
import com.ym.sdk.hwad.HWMobileSDKApp;
import com.ym.sdk.hwad.HWMobileSDKUser;
import com.ym.sdk.hwad.cmy.ReportManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HwGameServicesTest {

    /**
     * Returns true when at least one captured line under tag contains the text, so it can't tell
     * one occurrence from several.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Answers the sign-in page that the game activity opened; returns whether it opened one again. */
    private static boolean answerPage(Activity game, int status, String name) throws Exception {
        ShadowActivity shadow = shadowOf(game);
        ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        // Every sign-in page must be started with request code 3000. Its answer comes back as
        // RESULT_OK with data built from status and name.
        assertEquals(3000, page.requestCode);
        shadow.receiveResult(page.intent, Activity.RESULT_OK, AccountAuthManager.answerSignInPage(game, status, name));
        // peek leaves the next page queued, so a following answerPage call can still take it.
        return shadow.peekNextStartedActivityForResult() != null;
    }

    @Test
    public void signInPageResultsAndLoginAgain() throws Exception {
        UnityPlayerActivity game = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Status 7021 makes the game open the sign-in page again, while 2012 ends the attempt with
        // result 4, LOGIN_FAIL, and no new page.
        assertTrue(answerPage(game, 7021, null));
        assertTrue(!answerPage(game, 2012, null));
        assertTrue(logged("YMSDK", "onResult: 4, LOGIN_FAIL"));

        // LoginAgain opens a fresh page, and status 0 with a name signs in and fetches the current
        // player.
        YMSDK.getInstance().sendMessage("LoginAgain");
        assertTrue(!answerPage(game, 0, "Alice"));
        assertTrue(logged("hwad", "getCurrentPlayer onSuccess: display:Alice"));

        // A second LoginAgain after a success logs signIn success without opening any page.
        YMSDK.getInstance().sendMessage("LoginAgain");
        assertTrue(logged("hwad", "signIn success"));
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    @Test
    public void antiAddictionExitDialogReportsAndExits() {
        UnityPlayerActivity game = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Ending the session brings up a dialog that can't be cancelled; its positive button
        // reports an exit event and finishes the game.
        JosAppsClient.endSession();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(!shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted before the report and the finish are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("UMSDKStats", "[AS, EXIT, 退出按钮, "));
        assertTrue(game.isFinishing());
    }

    @Test
    public void overseasGameSkipsJosInit() {
        // This game name makes init log that it skips the service and never log HWMobileSDK init.
        YMSDK.params.setProperty("gameName", "Repair Hero");
        Robolectric.setupActivity(UnityPlayerActivity.class);
        assertTrue(logged("hwad", "海外游戏不初始化华为联运服务: Repair Hero"));
        assertTrue(!logged("hwad", "HWMobileSDK init"));
    }

    @Test
    public void floatWindowShownOnResumeHiddenOnPause() {
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        assertTrue(logged("hwad", "HWMobileSDK init"));
        assertTrue(logged("HMS", "float window shown"));
        assertTrue(!logged("HMS", "float window hidden"));
        game.pause();
        assertTrue(logged("HMS", "float window hidden"));
    }

    @Test
    public void routerLoadsRegistrationsByLevel() {
        Map<String, List<Object>> plugins = RegisterRouter.load();
        // Keys keep load order, so this string checks both which plug-ins register and their
        // sequence. HWMobileSDK lists its app hook before its user hook.
        assertEquals("[Allot, HWMobileSDK, UMSDK, TrackSDK, ReportHWSDK, HWSDK, SmallProgramSDK]",
                new ArrayList<>(plugins.keySet()).toString());
        assertTrue(plugins.get("HWMobileSDK").get(0) instanceof HWMobileSDKApp);
        assertTrue(plugins.get("HWMobileSDK").get(1) instanceof HWMobileSDKUser);
        assertEquals(3, plugins.get("UMSDK").size());
        assertEquals(2, plugins.get("Allot").size());
    }

    @Test
    public void reportedAdEventReachesEveryStatsPlugin() {
        // One CMY ad event must reach all four stats plug-ins, with ad id and point joined as
        // a1_p2.
        ReportManager.getInstance().reportAdEvent("onshow", "a1", "p2", "native_h");
        for (String stats : new String[]{"UMSDKStats", "TrackSDKStats", "ReportHWSDKStats", "SmallProgramSDKStats"}) {
            assertTrue(stats, logged(stats, "[CMY, onshow, a1_p2, native_h]"));
        }
    }
}
