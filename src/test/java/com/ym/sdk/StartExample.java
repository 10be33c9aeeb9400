/*
 * Runs the whole app as a scripted session under Robolectric and prints every step with the log.
 * The session goes from splash to the screen it opens to the game activity, then a failed sign-in
 * and a retry, banner show and hide, two reward videos (one watched, one closed early), a native
 * ad tap, a full-screen ad and the stay ad. Each step runs its action and then idles the main
 * looper, so delayed work and callbacks finish before the next step.
 */
package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.support.account.AccountAuthManager;
import com.xs.plugin.sdk.Media;
import com.ym.sdk.hwad.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The README's start: launches the app as Android would, under Robolectric, plays the user's part
 * and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /** Prints what happens, does it, then lets the app run for the seconds given. */
    private static void step(String what, long seconds, Runnable action) {
        System.out.println("\n== " + what);
        action.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void send(String message) {
        step("the game sends " + message, 2, () -> YMSDK.getInstance().sendMessage(message));
    }

    private static Activity next(Activity from, long seconds) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The array lets the lambda hand the built activity back, since a lambda can't assign a
        // local variable.
        Activity[] next = new Activity[1];
        // Builds whatever activity the previous one started, with that same intent, so the chain
        // follows the app's own navigation.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        step("opens " + type.getName(), seconds, () -> next[0] = Robolectric.buildActivity(type, intent).setup().get());
        return next[0];
    }

    private static void answerSignInPage(Activity game, int status, String name) {
        ShadowActivity.IntentForResult page = shadowOf(game).getNextStartedActivityForResult();
        step("the player answers the sign-in page: status " + status, 0, () -> {
            try {
                shadowOf(game).receiveResult(page.intent, Activity.RESULT_OK,
                        AccountAuthManager.answerSignInPage(game, status, name));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void start() throws Exception {
        // Sends captured log lines straight to standard output so they appear between the step
        // headers.
        ShadowLog.stream = System.out;
        Activity[] splash = new Activity[1];
        step("the launcher starts " + SplashActivity.class.getName() + "; its splash ad shows for 3 s", 3,
                () -> splash[0] = Robolectric.buildActivity(SplashActivity.class,
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        // The inner next opens the screen the splash started and idles two seconds so that screen
        // can start the game; the outer next opens the game.
        Activity game = next(next(splash[0], 2), 0);

        // Status 2012 ends the first sign-in as failed, so LoginAgain is sent before a successful
        // answer with a player name.
        answerSignInPage(game, 2012, null);
        send("LoginAgain");
        answerSignInPage(game, 0, "Player One");

        send("showBanner");
        send("hideBanner");
        send("showRewardVideo:BUY");
        // finish marks this video as watched before close; the later video is closed without
        // finish.
        step("the player watches the video to its end and closes it", 0, () -> {
            RewardAd.showing.finish();
            RewardAd.showing.close();
        });
        send("showRewardVideo:revive");
        step("the player closes the video early", 0, () -> RewardAd.showing.close());
        send("showNative:level_end");
        // Taps the native ad's call-to-action view, then idles one second.
        step("the player taps the native ad", 1, () -> game.findViewById(R.id.ad_call_to_action).performClick());
        send("showFullScreenVideo:pause");
        step("the player closes the full-screen ad", 0, () -> InterstitialAd.showing.close());
        send("startLockActivity");
        step("the player closes the stay ad", 1, () -> Media.showing.close());
    }
}
