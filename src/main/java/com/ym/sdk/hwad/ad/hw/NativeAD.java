/*
 * Loads a Huawei native ad for the position id passed to initAd and shows it as a centred overlay
 * over the activity content. initAd keeps one loader builder, and each loadAd builds a new loader
 * from it, so initAd must come first. When an ad arrives, the loaded callback inflates and fills a
 * NativeView, wraps it in a container and wires the close button. The nativeView and adContainer
 * fields are shared between that callback and hideNativeAdView and are replaced on every load. A
 * close-button tap, hideAd or a click on the ad all report onAdClose and detach the container.
 */
package com.ym.sdk.hwad.ad.hw;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.ym.sdk.hwad.R;
import com.ym.sdk.hwad.ad.IAdListener;
import com.ym.sdk.hwad.ad.IBaseAd;
import com.ym.sdk.hwad.util.ErrorCode;
import com.ym.sdk.hwad.util.UIHandler;
import com.ym.sdk.utils.LogUtil;

public class NativeAD implements IBaseAd {


    private NativeAdLoader.Builder builder;
    private NativeView nativeView;
    private FrameLayout adContainer;
    private ImageView ivClose;

    private IAdListener adListener;


    @Override
    public void initAd(Activity activity, IAdListener adListener, String id) {
        this.adListener = adListener;
        builder = new NativeAdLoader.Builder(activity, id);

        LogUtil.d("hwad", "NativeAD initAd posId: " + id);

        // Asks the SDK to let the app handle "dislike this ad" itself, together with a
        // choices-icon position setting.
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder().setRequestCustomDislikeThisAd(true).setChoicesPosition(4).build();
        builder.setNativeAdOptions(adConfiguration);
        NativeAd.NativeAdLoadedListener listener = new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Ready is reported before the view is built, so a listener reacting to it runs
                // before the overlay is attached.
                adListener.onAdReady("h");
                nativeView = (NativeView) activity.getLayoutInflater().inflate(R.layout.layout_native, null);
                initNativeAdView(nativeAd, nativeView);

                View frameView = View.inflate(activity, R.layout.nativead_frameview, null);
                adContainer = frameView.findViewById(R.id.nativead_frame);
                adContainer.removeAllViews(); // 防止植入广告信息之前先移除控件。
                adContainer.addView(nativeView); // 将广告视图添加到页面广告容器中，以完成广告展示。
                FrameLayout.LayoutParams lParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lParam.gravity = Gravity.CENTER;
                // Attached on top of the content. Hiding later empties this container and takes it
                // out of the view tree.
                activity.addContentView(frameView, lParam);

                ivClose = nativeView.findViewById(R.id.iv_close);
                // A tap on the close icon reports the close first and then tears down the views.
                ivClose.setOnClickListener(v -> {
                    adListener.onAdClose("h");
                    LogUtil.e("hwad", "关闭原生插屏");
                    hideNativeAdView();

                });

            }
        };

        builder.setNativeAdLoadedListener(listener).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                String errorText = ErrorCode.getInstance().getErrorText(errorCode);
                LogUtil.e("hwad", "原生广告加载失败,错误码为 " + errorCode + " 问题为" + errorText);
                adListener.onAdFailed("h", String.valueOf(errorCode), errorText);
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClick("h");
                // A click on the ad fires a click on the close icon, so every click is followed by
                // onAdClose and removal of the overlay; ivClose is set in the loaded callback,
                // which runs before any click on that ad can happen.
                UIHandler.getInstance().post(() -> {
                    ivClose.performClick();
                });
            }

            @Override
            public void onAdImpression() {
                adListener.onAdShow("h");
            }
        });

    }

    @Override
    public void loadAd() {
        LogUtil.d("hwad", "原生 load");
        NativeAdLoader nativeAdLoader = builder.build();
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void showAd() {

    }

    @Override
    public void hideAd() {
        // onAdClose fires even when no ad was ever shown, because hideNativeAdView returns early
        // only after this call.
        adListener.onAdClose("h");
        hideNativeAdView();

    }

    /**
     * 初始化原生广告视图
     */
    private void initNativeAdView(NativeAd nativeAd, NativeView nativeView) {
        // Register and populate the title.
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());

        // Register and populate the media view.
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media));
        // Each child view is registered with the NativeView before it is filled, so the SDK knows
        // which views belong to the ad.
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Register and populate the ad source.
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        // Register and populate the call-to-action button.
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // A missing source or call-to-action is hidden with INVISIBLE, so the layout keeps its
        // space, not GONE.
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);

// Bind the native ad data to the ad view.
        nativeView.setNativeAd(nativeAd);
    }

    /**
     * 隐藏原生广告
     */
    private void hideNativeAdView() {
        // 假如视图为null，则不处理
        if (nativeView == null || adContainer == null) {
            // Both fields stay null until the first ad has loaded, so hiding before that does
            // nothing.
            return;
        }
        // The teardown is posted through UIHandler, so callers on any thread can use it.
        UIHandler.getInstance().post(() -> {

            nativeView.removeAllViews();
            adContainer.removeAllViews();
            // The container is detached from whatever parent holds it, so a later load adds a
            // fresh container without stacking on this one.
            if (adContainer.getParent() != null) ((ViewGroup) adContainer.getParent()).removeView(adContainer);

        });

    }

}
