// Stand-in for Huawei HMS Ads: a reward video. The one on screen is `showing`; the user watches it to its
// end through finish() and closes it through close().
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdServer;

public class RewardAd {
    public static RewardAd showing;

    private final Context context;
    private final String adId;
    private boolean loaded;
    private RewardAdStatusListener statusListener;

    public RewardAd(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        AdServer.request(context, adId, () -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, listener::onRewardAdFailedToLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        statusListener = listener;
        showing = this;
        listener.onRewardAdOpened();
    }

    public void finish() {
        statusListener.onRewarded(new Reward());
    }

    public void close() {
        showing = null;
        statusListener.onRewardAdClosed();
    }
}
