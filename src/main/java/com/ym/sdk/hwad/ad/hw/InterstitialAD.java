/*
 * Wraps a Huawei interstitial ad behind IBaseAd and forwards its SDK callbacks to IAdListener with
 * type "h". loadAd only requests an ad, and the loaded callback then shows it at once, so a load
 * acts as load-and-show.
 */
package com.ym.sdk.hwad.ad.hw;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.ad.IAdListener;
import com.ym.sdk.hwad.ad.IBaseAd;
import com.ym.sdk.hwad.util.ErrorCode;

public class InterstitialAD implements IBaseAd {

    private Activity mActivity;
    private InterstitialAd interstitialAd;
    private IAdListener adListener;

    @Override
    public void initAd(Activity activity, IAdListener adListener, String posId) {
        this.mActivity = activity;
        this.adListener = adListener;
        interstitialAd = new InterstitialAd(activity);
        // 设置插屏广告id
        interstitialAd.setAdId(AppConfig.INSERTID);
        // Every SDK callback maps one to one onto the IAdListener method of the same meaning;
        // numeric error codes are turned into strings together with ErrorCode text.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adListener.onAdReady("h");
                // Showing straight from the loaded callback means isLoaded is true at that point,
                // so the else branch of showInterstitialAd is not taken here.
                showInterstitialAd();
            }

            @Override
            public void onAdFailed(int error) {
                String errorText = ErrorCode.getInstance().getErrorText(error);
                adListener.onAdFailed("h", String.valueOf(error), errorText);
            }

            @Override
            public void onAdImpression() {
                adListener.onAdShow("h");
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClick("h");
            }

            @Override

            public void onAdClosed() {
                adListener.onAdClose("h");
            }
        });
    }


    @Override
    public void loadAd() {
        loadInterstitialAd();
    }

    @Override
    public void showAd() {

    }

    @Override
    public void hideAd() {

    }
    public void loadInterstitialAd(){
        AdParam adParams = new AdParam.Builder().build();
// 加载插屏广告。
        interstitialAd.loadAd(adParams);
    }
    public void showInterstitialAd () {
        // With no instance or no loaded ad, failure is reported with the literal code string
        // "null" instead of showing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
// 展示插屏广告。
            interstitialAd.show(mActivity);
        } else {
            adListener.onAdFailed("h", "null", "Ad did not load");
        }

    }
}
