// Stand-in for Huawei HMS Ads: an interstitial ad. The one on screen is `showing`; the user closes or clicks
// it through close() and click().
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    public static InterstitialAd showing;

    private final Context context;
    private String adId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        loaded = false;
        AdServer.request(context, adId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, adListener::onAdFailed);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        showing = this;
        adListener.onAdImpression();
    }

    public void click() {
        adListener.onAdClicked();
    }

    public void close() {
        showing = null;
        adListener.onAdClosed();
    }
}
