/*
 * Routes ads for the game through three steps. At app start it initializes the Huawei ads SDK. At
 * game start it reports the launch and prepares banner, reward-video, native and full-screen ads.
 * After that, it turns each text message from the game into a show, hide or load call. Native and
 * full-screen ads each go to CMYManager or LocalManager depending on flags that init sets, so init
 * must run before messages for those ads arrive; until then both flags are false and LocalManager
 * is used.
 */
package com.ym.sdk.hwad;

import android.app.Activity;

import com.huawei.hms.ads.HwAds;
import com.ym.sdk.YMSDK;
import com.ym.sdk.hwad.ad.hw.BannerAD;
import com.ym.sdk.hwad.ad.hw.RewardVideoAD;
import com.ym.sdk.hwad.ad.stay.StayAd;
import com.ym.sdk.hwad.cmy.CMYManager;
import com.ym.sdk.hwad.cmy.LocalManager;
import com.ym.sdk.hwad.cmy.ReportManager;
import com.ym.sdk.utils.LogUtil;

/**
 * 华为广告插件: 游戏启动时初始化各广告, 按游戏发来的消息展示广告
 */
public class HWSDK {
    private static final String TAG = AppConfig.TAG;
    private static final String MSG_SHOW_BANNER = "showBanner";
    private static final String MSG_HIDE_BANNER = "hideBanner";
    /**
     * Prefixes ending in a colon carry an ad point after them; for example
     * "showRewardVideo:revive" passes "revive" on.
     */
    private static final String MSG_SHOW_REWARD_VIDEO = "showRewardVideo:";
    private static final String MSG_SHOW_NATIVE = "showNative:";
    private static final String MSG_SHOW_FULL_SCREEN_VIDEO = "showFullScreenVideo:";

    private final BannerAD bannerAD = new BannerAD();
    private final RewardVideoAD rewardVideoAD = new RewardVideoAD();
    /**
     * Native and full-screen ads go through CMYManager when the config holds their data, else
     * through LocalManager.
     */
    private boolean isCMYNative = false;
    private boolean isCMYFullVideo = false;

    /**
     * The holder class creates the instance the first time getInstance touches it, and class
     * loading makes that creation happen once.
     */
    private static class HWInstance {
        private static final HWSDK INSTANCE = new HWSDK();
    }

    private HWSDK() {
    }

    static HWSDK getInstance() {
        return HWInstance.INSTANCE;
    }

    void appInit() {
        HwAds.init(YMSDK.mainappref);
    }

    public void init(Activity activity) {
        ReportManager.getInstance().reportStartGame(activity);
        bannerAD.initAd(activity);
        rewardVideoAD.initAd(activity);

        CMYManager cmyManager = CMYManager.getInstance();
        // A source counts as CMY when the config returns non-null data for it, and the two flags
        // are set independently of each other.
        isCMYNative = cmyManager.getNativeConfigData() != null;
        isCMYFullVideo = cmyManager.getFullVideoConfigData() != null;
        // Ad sources are set up only for managers that at least one ad type will use: CMY when
        // either flag is true, LocalManager when either is false, so one true and one false flag
        // sets up both.
        if (isCMYNative || isCMYFullVideo) {
            cmyManager.initAdSource();
        }
        if (!isCMYNative || !isCMYFullVideo) {
            LocalManager.getInstance().initAdSource();
        }
        if (isCMYNative) {
            cmyManager.initNativeAd(activity);
        } else {
            LocalManager.getInstance().initNativeAd(activity);
        }
        if (isCMYFullVideo) {
            cmyManager.initFullVideoAd(activity);
        } else {
            LocalManager.getInstance().initFullVideoAd(activity);
        }
    }

    public void userReceiveMessage(String msg) {
        LogUtil.d(TAG, "userReceiveMessage: " + msg);
        if (MSG_SHOW_BANNER.equals(msg)) {
            bannerAD.showAd();
        } else if (MSG_HIDE_BANNER.equals(msg)) {
            bannerAD.closeAd();
        } else if (msg.startsWith(MSG_SHOW_REWARD_VIDEO)) {
            rewardVideoAD.rewardAdShow(msg.substring(MSG_SHOW_REWARD_VIDEO.length()));
        } else if (msg.startsWith(MSG_SHOW_NATIVE)) {
            String adPoint = msg.substring(MSG_SHOW_NATIVE.length());
            if (isCMYNative) {
                CMYManager.getInstance().loadNativeAd(adPoint);
            } else {
                LocalManager.getInstance().loadNativeAd(adPoint);
            }
        } else if (msg.startsWith(MSG_SHOW_FULL_SCREEN_VIDEO)) {
            String adPoint = msg.substring(MSG_SHOW_FULL_SCREEN_VIDEO.length());
            if (isCMYFullVideo) {
                CMYManager.getInstance().loadFullVideoAd(adPoint);
            } else {
                LocalManager.getInstance().loadFullVideoAd(adPoint);
            }
        } else if (StayAd.EVENT_START_LOCK.equals(msg)) {
            // The stay ad is given the SDK's current context as its lock activity before it is
            // shown.
            StayAd.getInstance().setLockActivity(YMSDK.getInstance().getContext());
            StayAd.getInstance().showStayAd();
        } else if (StayAd.EVENT_HIDE_NATIVE.equals(msg) && isCMYNative) {
            CMYManager.getInstance().hideNativeAd();
        }
    }
}
