// Stand-in for Huawei HMS Ads: the splash ad view. It shows the slogan while loading, then the ad for
// SHOW_TIME ms, after which it is dismissed; a tap on it is a click.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdServer;

public class SplashView extends FrameLayout {
    public static final long SHOW_TIME = 3000L;
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> displayListener.onAdClick());
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setAudioFocusType(int type) {
    }

    public void setLogo(View logo) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        AdServer.request(getContext(), adId, () -> {
            listener.onAdLoaded();
            setBackgroundColor(Color.DKGRAY);
            displayListener.onAdShowed();
            postDelayed(listener::onAdDismissed, SHOW_TIME);
        }, listener::onAdFailedToLoad);
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
