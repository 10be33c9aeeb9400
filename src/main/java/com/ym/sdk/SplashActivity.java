/*
 * Shows the launcher icon as a placeholder, then, after the base class's permission step, reports
 * app start, loads remote configuration and, on either outcome, shows a full-screen splash ad
 * before moving to the next screen. A main-looper handler holds a 5-second timeout message, and a
 * loaded ad cancels it. Load failure, dismissal and timeout all end in startActivity(), which
 * clears and nulls the handler, so only the first of them navigates. The splash id chosen by
 * orientation is shared by every report call in the ad listeners.
 */
package com.ym.sdk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.HwHealthActivity;
import com.ym.sdk.hwad.R;
import com.ym.sdk.hwad.ad.ADManager;
import com.ym.sdk.hwad.cmy.CMYManager;
import com.ym.sdk.hwad.cmy.ReportManager;
import com.ym.sdk.hwad.util.ErrorCode;
import com.ym.sdk.splash.BaseSplashActivity;
import com.ym.sdk.utils.LogUtil;

public class SplashActivity extends BaseSplashActivity implements Handler.Callback {
    /**
     * Built with this activity as its callback so the TIME_OUT message reaches handleMessage;
     * startActivity() sets it to null to mark that navigation has already happened.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Used both as the message code and as the delay in milliseconds for the splash timeout.
     */
    private static final int TIME_OUT = 5000;
    public static final String TAG = "hwad";
    public SharedPreferences.Editor editor;
    private ImageView imageView;
    private String splashId;

    @Override
    public void requestPermissionResultCallback(boolean isGranted) {
    }

    @Override
    public void requestPermissionBefore() {
        // Runs before permissions resolve, so the screen shows the app's launcher icon while
        // configuration and the ad are being fetched.
        setContentView(R.layout.activity_splash);
        imageView = findViewById(R.id.ad_logo);
        int resId = getApplicationInfo().icon;
        imageView.setImageResource(resId);
    }

    @Override
    public void requestPermissionAfter() {
        ReportManager.getInstance().reportStartApp(this);
        // Both callbacks start the ad, so a configuration failure does not block the splash. The
        // extra plugin is initialized only on success with ydk equal to "99", and only after
        // initAd has been called.
        CMYManager.getInstance().initData(SplashActivity.this, new CMYManager.Callback() {
            @Override
            public void success() {
                initAd();
                if(AppConfig.YDK_99.equals(YMSDK.ydk)){
                    ADManager.initKsPlugin(SplashActivity.this);
                }
            }

            @Override
            public void failed() {
                initAd();
            }
        });
    }

    /**
     * Returns true only when the stored mark is not "1", and in that case writes "1" with apply(),
     * so every later call returns false. Example: a fresh install reads the default "0", returns
     * true and stores "1".
     */
    private boolean isFirstGame() {
        SharedPreferences sharedPreferences = getSharedPreferences("isFirst", MODE_PRIVATE);
        String mark = sharedPreferences.getString("mark", "0");
        //标记为1说明配置文件已存在,否则需对配置文件作初始化
        if (!(mark.equals("1"))) {
            editor = sharedPreferences.edit();
            editor.putString("mark", "1");
            editor.apply();
        }
        return !(mark.equals("1"));
    }

    /**
     * Recreates a plain handler only when startActivity() has already nulled it. The ad is then
     * shown through runOnUiThread because SplashView is a view and must be used on the UI thread.
     */
    private synchronized void initAd() {
        LogUtil.d(TAG,"符合条件");
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG,"开始进入开屏");
                showSplashAd();
            }
        });
    }

    /**
     * 显示开屏广告。
     */
    private void showSplashAd() {
        //AdParam是广告请求参数。
        int orientation = getRequestedOrientation();
        // Orientation is read once here and drives the slogan image, the splash id and the load
        // call below. Any value other than landscape is treated as portrait.
        AdParam adParam = new AdParam.Builder().build();

        //开屏广告加载监听。
        SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // A loaded ad cancels the pending timeout so it is not cut off at 5 s. Leaving the
                // splash then depends on onAdDismissed or onAdFailedToLoad. After the timeout the
                // handler is already cleared.
                if (handler != null) handler.removeCallbacksAndMessages(null);
                LogUtil.d(TAG,"开屏加载成功");
                ReportManager.getInstance().reportAdEvent("onload", splashId, "showSplash", "splash_h");
            }

            @Override
            public void onAdFailedToLoad(final int errorCode) {
                LogUtil.d(TAG,"广告获取失败, 错误码 = " + errorCode + ", msg: " + ErrorCode.getInstance().getErrorText(errorCode));
                // 拉取广告失败,启动首页
                startActivity();
                // startActivity() runs before this report, so if the timeout has already navigated
                // it returns at once and the failure is still reported.
                ReportManager.getInstance().reportAdEvent("RR", splashId, "showSplash", String.valueOf(errorCode));
            }

            @Override
            public void onAdDismissed() {
                LogUtil.d(TAG,"广告展示完毕");
                // Dismissal is the normal exit after a loaded ad, because onAdLoaded removed the
                // timeout message.
                startActivity();
                ReportManager.getInstance().reportAdEvent("closed", splashId, "showSplash", "splash_h");
            }
        };
        SplashView splashView = findViewById(R.id.splash_ad_view);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            splashView.setSloganResId(R.drawable.default_landscape);
        } else {
            splashView.setSloganResId(R.drawable.default_portrait);
        }
        splashView.setAudioFocusType(1);
        splashView.setLogo(findViewById(R.id.logo));
        // splashId must be set before load, because every report call in the listeners reads it.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
            splashId = AppConfig.SPLASHID_LANDSCAPE;
        } else {
            splashId = AppConfig.SPLASHID_PORTRAIT;
        }
        // Click and exposure events from the display listener attached next go to the same
        // reporter, tagged with the splashId chosen above.
        splashView.load(splashId, orientation, adParam, splashAdLoadListener);
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            // 广告点击时调用。
            @Override
            public void onAdClick() {
                ReportManager.getInstance().reportAdEvent("onclick", splashId, "showSplash", "splash_h");
            }

            // 广告曝光时调用。
            @Override
            public void onAdShowed() {
                ReportManager.getInstance().reportAdEvent("onshow", splashId, "showSplash", "splash_h");
            }
        });
        // 超时后跳转
        handler.sendEmptyMessageDelayed(TIME_OUT, TIME_OUT);
    }

    /**
     * Single exit point for timeout, load failure and dismissal. The null check turns repeat calls
     * into no-ops, and clearing the queue stops a pending TIME_OUT from navigating a second time.
     */
    private void startActivity() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
        LogUtil.d(TAG,"跳过开屏广告");
        // For this game name the game activity opens directly; startGameActivity() finishes the
        // splash itself, so the return skips the finish() below.
        if (AppConfig.LITTLE_REPAIRMAN.equals(AppConfig.GAME_NAME)) {
            startGameActivity();
            return;
        }

        // getIdentifier returns 0 when this package has no string resource named HEALTH_CLASS, so
        // a positive id selects the health activity.
        int id = getResources().getIdentifier("HEALTH_CLASS", "string", getPackageName());
        if (id > 0) {//如果有这个ID说明是健康版
            startActivity(new Intent(this, HwHealthActivity.class));
        } else {//反之跳转到游戏首页
            startGameActivity();
        }
        finish();
    }

    /**
     * 跳转游戏首页
     */
    private void startGameActivity() {
        try {
            // A PROJECT_NAME parameter that contains "crack" selects the alternate Unity activity
            // class. If the class cannot be loaded, the exception is printed and the splash stays
            // open without navigating.
            Class<?> gameActivity = Class.forName(YMSDK.getParams(AppConfig.PROJECT_NAME).contains(AppConfig.CRACK) ?
                    AppConfig.CRACK_UNITY_ACTIVITY : AppConfig.UNITY_ACTIVITY);
            startActivity(new Intent(this, gameActivity));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        LogUtil.d(TAG,"即将跳转");
        switch (msg.what) {
            case TIME_OUT:
                // 广告超时未响应，跳转
                startActivity();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d(TAG,"开屏start");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d(TAG,"开屏Restart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG,"开屏resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG,"开屏pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d(TAG,"开屏stop");
    }
}
