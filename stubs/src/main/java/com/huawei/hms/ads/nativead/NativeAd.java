// Stand-in for Huawei HMS Ads: a loaded native ad.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    final AdListener adListener;
    private final String adId;

    NativeAd(String adId, AdListener adListener) {
        this.adId = adId;
        this.adListener = adListener;
    }

    /**
     * Built from the ad id here; the real ad returns its delivered title.
     */
    public String getTitle() {
        return "Huawei ad " + adId;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public String getAdSource() {
        return "HUAWEI Ads";
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
