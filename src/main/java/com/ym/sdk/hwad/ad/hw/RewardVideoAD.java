/*
 * Loads and shows a Huawei rewarded video and reports each stage to ReportManager under the
 * current ad spot. The outcome goes to YMSDK.onResult, with code 12 on a reward and 11 on failure.
 * initAd creates the ad and preloads it. rewardAdShow shows it when loaded and then starts the
 * next load at once, or, when it is not loaded, starts a load and reports failure. The CMYManager
 * show flag is set when a video opens and cleared when it closes, and while set it makes further
 * show calls return early. isRewarded carries the reward from onRewarded to onRewardAdClosed, so a
 * close without a reward counts as failure.
 */
package com.ym.sdk.hwad.ad.hw;

import android.app.Activity;
import android.widget.Toast;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.ym.sdk.YMSDK;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.cmy.CMYManager;
import com.ym.sdk.hwad.cmy.ReportManager;
import com.ym.sdk.hwad.util.ErrorCode;
import com.ym.sdk.utils.LogUtil;

public class RewardVideoAD {

    private static final String AD_SPOT_BUY = "BUY";
    private Activity act;
    private RewardAd rewardAd;
    /**
     * Cleared only when a rewarded video closes, so it never carries over into the next show.
     */
    private boolean isRewarded = false;
    /**
     * Set by each rewardAdShow call; load reports use whichever spot was set last, which is null
     * before the first show.
     */
    private String adPoint;//广告位置
    public void initAd(Activity activity) {
        this.act = activity;
        rewardAd = new RewardAd(activity, AppConfig.REWARDID);
        loadRewardAd();
    }

    public void loadRewardAd() {
        // Recreates the ad if initAd has not set it, using the stored activity.
        if (rewardAd == null) {
            rewardAd = new RewardAd(act, AppConfig.REWARDID);
        }
        RewardAdLoadListener adLoadListener = new RewardAdLoadListener() {
            // 激励广告加载成功的回调。
            @Override
            public void onRewardedLoaded() {
                reportEvent("onload");
            }

            // 激励广告加载失败的回调。
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                String errorText = ErrorCode.getInstance().getErrorText(errorCode);
                LogUtil.e("hwad", "激励广告加载失败,错误码为 " + errorCode + " 问题为" + errorText);
                ReportManager.getInstance().reportAdEvent("RR", AppConfig.REWARDID, adPoint, String.valueOf(errorCode));

            }
        };
        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, adLoadListener);
    }


    public void rewardAdShow(final String adSpot) {
        this.adPoint = adSpot;
        reportEvent("oncall");
        // While a video is flagged as showing, the call ends after the "oncall" report and sends
        // no result to the caller.
        if (CMYManager.isShowVideoAd()) {
            return;
        }

        if (rewardAd.isLoaded()) {
            rewardAd.show(act, new RewardAdStatusListener() {
                // 激励广告打开的回调。
                @Override
                public void onRewardAdOpened() {
                    reportEvent("onshow");
                    CMYManager.setIsShowVideoAd(true);
                }

                // 激励广告打开失败的回调。
                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    rewardFailed(adSpot, "广告未播放完成，奖励领取失败");
                    String errorText = ErrorCode.getInstance().getErrorText(errorCode);
                    LogUtil.e("hwad", "激励广告加载失败,错误码为 " + errorCode + " 问题为" + errorText);
                    ReportManager.getInstance().reportAdEvent("RR", AppConfig.REWARDID, adPoint, String.valueOf(errorCode));

                }

                // 激励广告关闭的回调。
                @Override
                public void onRewardAdClosed() {
                    reportEvent("closed");
                    CMYManager.setIsShowVideoAd(false);
                    // Closing without onRewarded sends failure; after a reward, the success is
                    // already sent, so only the flag is reset.
                    if (!isRewarded) {
                        rewardFailed(adSpot, "广告未播放完成，奖励领取失败");
                        LogUtil.e("hwad", "激励广告中途关闭");
                    } else {
                        isRewarded = false;
                        LogUtil.e("hwad", "激励广告关闭");
                    }
                }

                // 激励广告奖励达成的回调。
                @Override
                public void onRewarded(Reward reward) {
                    isRewarded = true;

                    rewardSuccess(adSpot, "");
                    LogUtil.e("hwad", "广告播放成功");

                }
            });

            // The next ad is requested right after show is called, without waiting for this video
            // to close.
            loadRewardAd();


        } else {
            // The load is started before the failure is sent, so a later call may find an ad
            // ready.
            loadRewardAd();
            rewardFailed(adSpot, "广告加载失败");

            LogUtil.e("hwad", "激励视频没准备好");

        }
    }


    /**
     * 奖励广告失败
     */
    private void rewardFailed(String adSpot, String msg) {
        // For the "BUY" spot, msg is shown as a toast and the spot itself is the result payload;
        // every other spot gets msg as the payload.
        if (AD_SPOT_BUY.equals(adSpot)) {
            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            YMSDK.getInstance().onResult(11, adSpot);
        } else {
            YMSDK.getInstance().onResult(11, msg);
        }

    }

    /**
     * 奖励广告成功
     */
    private void rewardSuccess(String adSpot, String msg) {
        if (AD_SPOT_BUY.equals(adSpot)) {
            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            YMSDK.getInstance().onResult(12, adSpot);
        } else {
            // For spots other than "BUY", the success payload is msg, which rewardAdShow passes as
            // an empty string.
            YMSDK.getInstance().onResult(12, msg);
        }
    }

    /**
     * 上报广告
     */
    private void reportEvent(String adEvent) {
        // Every rewarded-video event uses the fixed reward id and the "rewardVideo_h" tag; only
        // the event name and spot change.
        ReportManager.getInstance().reportAdEvent(adEvent, AppConfig.REWARDID, adPoint, "rewardVideo_h");
    }
}
