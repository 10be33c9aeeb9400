/*
 * Robolectric tests of the banner and reward-video paths, started through GameStarter with no
 * served config and driven by game messages. The banner frame switches between gone and visible.
 * Reward videos report calls and shows, and the game gets result 11 or 12 depending on whether the
 * video finished and whether it loaded.
 */
package com.ym.sdk.hwad;

import static com.ym.sdk.hwad.GameStarter.logged;
import static com.ym.sdk.hwad.GameStarter.reported;
import static com.ym.sdk.hwad.GameStarter.send;
import static org.junit.Assert.assertEquals;

import android.net.NetworkInfo;
import android.view.View;

import com.huawei.hms.ads.reward.RewardAd;
import com.qiyimao.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannerAndRewardVideoTest {

    @Test
    public void bannerShownAtBottomAndHidden() {
        UnityPlayerActivity game = GameStarter.start(null);
        View frame = game.findViewById(R.id.ad_frame);
        assertEquals(View.GONE, frame.getVisibility());
        send("showBanner");
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, reported("[GAME, Banner, onshow]"));
        send("hideBanner");
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void rewardVideoResults() {
        GameStarter.start(null);
        send("showRewardVideo:revive");
        send("showRewardVideo:BUY");
        // Both requests are reported as calls, and revive is reported as shown.
        assertEquals(2, reported("[CMY, oncall, hw_reward_01_"));
        assertEquals(1, reported("[CMY, onshow, hw_reward_01_revive"));
        RewardAd.showing.close();
        // Closing without finish gives result 11 with the unfinished-video text.
        assertEquals(1, logged("YMSDK", "onResult: 11, 广告未播放完成，奖励领取失败"));

        // With the network cleared, a revive video still plays; finishing and then closing gives
        // result 12, and the count of result 11 stays at one.
        NetworkInfo online = GameStarter.setNetwork(null);
        send("showRewardVideo:revive");
        RewardAd.showing.finish();
        RewardAd.showing.close();
        assertEquals(1, logged("YMSDK", "onResult: 12, "));
        assertEquals(1, logged("YMSDK", "onResult: 11"));

        // The BUY request now fails to load, so a toast appears and result 11 carries the point
        // BUY.
        send("showRewardVideo:BUY");
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("YMSDK", "onResult: 11, BUY"));
        // Restores the earlier network.
        GameStarter.setNetwork(online);
    }
}
