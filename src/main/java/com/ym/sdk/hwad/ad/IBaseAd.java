/*
 * Common contract for the ad wrappers; the implementations shown set up, in initAd, the state that
 * loadAd, showAd and hideAd use.
 */
package com.ym.sdk.hwad.ad;

import android.app.Activity;

public interface IBaseAd {

    /**
     * 初始化广告相关数据
     */
    void initAd(Activity activity, IAdListener adListener, String posId);

    void loadAd();

    void showAd();

    void hideAd();
}
