/*
 * Puts a Huawei banner at the bottom of the activity and switches it between shown and hidden.
 * initAd builds the BannerView, wraps it in an inflated frame and attaches that frame over the
 * activity content. It must run before loadAd, showAd or closeAd, because those use the view
 * fields it fills. showAd starts a fresh load every time it is called, while closeAd only sets the
 * frame to GONE, so the view stays attached. The SDK listener only logs and reports events;
 * nothing is passed on to an IAdListener.
 */
package com.ym.sdk.hwad.ad.hw;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.ym.sdk.YMSDK;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.R;
import com.ym.sdk.hwad.cmy.ReportManager;
import com.ym.sdk.hwad.util.ErrorCode;
import com.ym.sdk.utils.LogUtil;

public class BannerAD {
    private Activity activity;

    private View bannerLayout;

    private BannerView bannerView;


    private FrameLayout adFrameLayout;


    /**
     * A successful load is reported as the "onshow" event, since the frame is already visible when
     * showAd triggered the load.
     */
    private AdListener adListener = new AdListener() {

        @Override
        public void onAdFailed(int errorCode) {
            super.onAdFailed(errorCode);
            LogUtil.e("hwad", "Banner广告获取失败,错误码为 " + errorCode + " 问题为" + ErrorCode.getInstance().getErrorText(errorCode));
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            YMSDK.getInstance().reportEvent("GAME", "Banner", "onshow");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            LogUtil.e("hwad", "banner关闭了");
        }

        @Override
        public void onAdClicked() {
            // Clicks go to ReportManager with the fixed banner id and a "banner_h" tag.
            ReportManager.getInstance().reportAdEvent("onclick", AppConfig.BANNERID, "showBanner", "banner_h");
        }
    };

    public void initAd(Activity activity) {
        this.activity = activity;
        // 2. 创建Banner实例
        bannerView = new BannerView(activity);

// 3. 设置广告位ID
        bannerView.setAdId(AppConfig.BANNERID);

// 4. 设置广告尺寸
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);

// 5. 设置广告状态监听
        bannerView.setAdListener(adListener);

        // Inflated with no parent, so the layout params attached below come only from
        // getLayoutParams.
        bannerLayout = activity.getLayoutInflater().inflate(R.layout.banner, null);
        adFrameLayout = bannerLayout.findViewById(R.id.ad_frame);
        adFrameLayout.addView(bannerView);

        activity.addContentView(bannerLayout, getLayoutParams());

    }


    public void loadAd() {
        // 6. 加载广告
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);

// 7. 设置自动刷新
        bannerView.setBannerRefresh(60);
    }

    public void closeAd() {
        LogUtil.e("hwad", "隐藏banner");
        // Visibility changes are posted to the UI thread because Android views may only be changed
        // there, and callers may not be on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adFrameLayout.setVisibility(View.GONE);
            }
        });

    }


    public void showAd() {
        LogUtil.e("hwad", "展示banner");
        // Each show issues a new load request before making the frame visible.
        loadAd();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adFrameLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    private FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params;
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value gets a wrap-content width; every other
        // requested orientation, sensor landscape included, gets a full-width banner.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return params;
    }


}
