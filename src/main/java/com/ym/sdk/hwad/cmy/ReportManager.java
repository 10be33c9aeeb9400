/*
 * Sends ad and launch events through YMSDK's reportEvent, each under a fixed category string. Ad
 * events carry the app id and ad point joined into one key. The two start reports each store a "1"
 * flag in the private "AndroidGameConfig" preferences file before reporting, so each fires once
 * until that data is cleared. A single eagerly built instance is shared through getInstance.
 */
package com.ym.sdk.hwad.cmy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;

public class ReportManager {

    public static final String KEY_NAME_SHOW = "onshow";
    public static final String KEY_NAME_CLICK = "onclick";
    public static final String KEY_NAME_CLOSE = "closed";
    public static final String KEY_NAME_CALL = "oncall";
    public static final String KEY_NAME_ERROR = "RR";
    public static final String KEY_NAME_LOAD = "onload";

    public static final String AD_TYPE_BANNER = "banner";
    public static final String AD_TYPE_NATIVE = "native";
    public static final String AD_TYPE_FULL_SCREEN_VIDEO = "fullScreenVideo";
    public static final String AD_TYPE_REWARD_VIDEO = "rewardVideo";
    public static final String AD_TYPE_SPLASH = "splash";

    private static final String REPORT_TYPE_CMY = "CMY";

    /**
     * Both first-start flags live in this one file under separate keys, so the app flag and the
     * game flag are tracked independently of each other.
     */
    private static final String CONFIG_FILE_NAME = "AndroidGameConfig";
    private static final String KEY_START_APP = "isFirstStartApp";
    private static final String KEY_START_GAME = "isSplashFirstStartGame";


    //自己初始化对象,要用到全局单例
    private static final ReportManager INSTANCE = new ReportManager();

    //从外层获取对象
    public static ReportManager getInstance(){
        return INSTANCE;
    }

    private ReportManager(){
    }


    public void reportAdEvent(String keyname,String appId,String adPoint,String originalID){
        LogUtil.e("reportManager","keyname: "+keyname+", appId: "+appId+", adPoint: "+adPoint+", originalID"+originalID);
        // Example: appId "A1" and adPoint "3" give "A1_3". A null part is concatenated as the text
        // "null", as in "null_3".
        String ydk = appId + "_" + adPoint;
        // The combined key goes as the third argument, with the raw keyname and originalID passed
        // through unchanged.
        YMSDK.getInstance().reportEvent(REPORT_TYPE_CMY,keyname,ydk,originalID);
    }

    //仅在首次启动应用时上报一次
    public void reportStartApp(Context ctx){
        // An empty string means the flag has never been stored, so a missing key counts as a
        // first start.
        SharedPreferences preferences =ctx.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        String value = preferences.getString(KEY_START_APP, "");
        if("".equals(value)) {
            // The flag is stored before the event is sent. apply() updates the in-memory
            // preferences at once and writes to disk later, so a second call in the same process
            // already sees "1" and skips.
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(KEY_START_APP,"1");
            edit.apply();
            // Device model and OS release are joined with "_" as the last argument.
            YMSDK.getInstance().reportEvent("AS","PFSG","ff_Local",Build.MODEL+"_"+Build.VERSION.RELEASE);
        }
    }


    //仅在首次进入游戏时上报一次
    public void reportStartGame(Context ctx){
        SharedPreferences preferences =ctx.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        String value = preferences.getString(KEY_START_GAME, "");
        // Same once-only pattern as reportStartApp, but under its own key, so the first game start
        // is reported whether or not the app start has been.
        if("".equals(value)) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(KEY_START_GAME,"1");
            edit.apply();
            YMSDK.getInstance().reportEvent("AS","SGA","ff_Local",Build.MODEL+"_"+Build.VERSION.RELEASE);
        }
    }
}
