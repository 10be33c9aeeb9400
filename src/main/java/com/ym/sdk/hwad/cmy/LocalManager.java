/*
 * Fallback ad handling that shows Huawei native and interstitial ads with fixed ids and needs no
 * remote settings. It has no source list, retry or rescheduling; each controller only loads its
 * single ad and reports every lifecycle event through ReportManager. The calls must follow the
 * order initAdSource, then the native and full-video init calls, then load. Until initAdSource
 * runs, each manager method does nothing because of the null checks.
 */
package com.ym.sdk.hwad.cmy;

import android.app.Activity;

import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.ad.IAdListener;
import com.ym.sdk.hwad.ad.hw.InterstitialAD;
import com.ym.sdk.hwad.ad.hw.NativeAD;
import com.ym.sdk.utils.LogUtil;

public class LocalManager {

    /**
     * Wraps one NativeAD that is created in init, so init must run before loadAd uses it.
     */
    static class LocalNativeAdControl implements IAdListener {

        private NativeAD nativeAD;
        private String adPoint;

        public void init(Activity activity) {
            nativeAD = new NativeAD();
            nativeAD.initAd(activity, this, AppConfig.NATIVEID);
        }

        public void loadAd(String adPoint) {
            // Stored so that later callbacks report under the ad point of the last load.
            this.adPoint = adPoint;
            nativeAD.loadAd();
            reportEvent("oncall");
        }

        @Override
        public void onAdReady(String adName) {
            reportEvent("onload");
        }

        @Override
        public void onAdShow(String adName) {
            reportEvent("onshow");
        }

        @Override
        public void onAdFailed(String adName, String errCode, String errMsg) {
            // A failure is only reported, and only when the code is not the string "null"; nothing
            // is reloaded.
            if (!"null".equals(errCode)) {
                ReportManager.getInstance().reportAdEvent("RR", AppConfig.NATIVEID, adPoint, errCode);
            }
        }

        @Override
        public void onAdClose(String adName) {
            reportEvent("closed");
        }

        @Override
        public void onAdClick(String adName) {
            reportEvent("onclick");
        }

        private void reportEvent(String event) {
            // The id and scene are fixed, because this controller only ever holds the Huawei
            // native ad.
            ReportManager.getInstance().reportAdEvent(event, AppConfig.NATIVEID, adPoint, "native_h");
        }
    }

    /**
     * Full-video counterpart that wraps one InterstitialAD, initialised with an empty id string.
     */
    static class LocalFullVideoAdControl implements IAdListener {

        private static final String TAG = "hwad-q";
        private InterstitialAD interstitialAD;
        private String adPoint;

        public void init(Activity activity) {
            interstitialAD = new InterstitialAD();
            interstitialAD.initAd(activity, this, "");
        }

        public void loadAd(String adPoint) {
            this.adPoint = adPoint;
            interstitialAD.loadAd();
            reportEvent("oncall");
        }

        @Override
        public void onAdReady(String adName) {
            LogUtil.d(TAG, adName + " onAdReady");
            reportEvent("onload");
        }

        @Override
        public void onAdShow(String adName) {
            LogUtil.d(TAG, adName + " onAdShow");
            reportEvent("onshow");
        }

        @Override
        public void onAdFailed(String adName, String errCode, String errMsg) {
            LogUtil.d(TAG, adName + " onAdFailed, errCode: " + errCode + ", errMsg: " + errMsg);
            if (!"null".equals(errCode)) {
                // A failure is reported under the interstitial id and is not retried.
                ReportManager.getInstance().reportAdEvent("RR", AppConfig.INSERTID, adPoint, errCode);
            }
        }

        @Override
        public void onAdClose(String adName) {
            reportEvent("closed");
        }

        @Override
        public void onAdClick(String adName) {
            reportEvent("onclick");
        }

        private void reportEvent(String event) {
            ReportManager.getInstance().reportAdEvent(event, AppConfig.INSERTID, adPoint, "fullScreenVideo_h");
        }
    }

    /**
     * Eager singleton; the controllers stay null until initAdSource runs.
     */
    private static final LocalManager instance = new LocalManager();
    private LocalNativeAdControl nativeAdControl;
    private LocalFullVideoAdControl fullVideoAdControl;

    private LocalManager() {
    }

    public static LocalManager getInstance() {
        return instance;
    }

    /**
     * Replaces both controllers, so each call drops ads that an earlier init created.
     */
    public void initAdSource() {
        LogUtil.e("hwad", "本地广告初始化");
        nativeAdControl = new LocalNativeAdControl();
        fullVideoAdControl = new LocalFullVideoAdControl();
    }

    public void initNativeAd(Activity activity) {
        if (nativeAdControl != null) {
            nativeAdControl.init(activity);
        }
    }

    public void loadNativeAd(String adPoint) {
        if (nativeAdControl != null) {
            nativeAdControl.loadAd(adPoint);
        }
    }

    public void initFullVideoAd(Activity activity) {
        if (fullVideoAdControl != null) {
            fullVideoAdControl.init(activity);
        }
    }

    public void loadFullVideoAd(String adPoint) {
        if (fullVideoAdControl != null) {
            fullVideoAdControl.loadAd(adPoint);
        }
    }
}
