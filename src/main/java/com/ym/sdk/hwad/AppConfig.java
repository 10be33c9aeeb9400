/*
 * Holds constants and startup parameters for the ad and game-launch code. Interface fields are
 * implicitly static and final, so every YMSDK.getParams call here runs once, when the interface is
 * first initialized. YMSDK parameters must therefore be loaded before any field is first read, and
 * later changes are not seen.
 */
package com.ym.sdk.hwad;

import com.ym.sdk.YMSDK;

public interface AppConfig {
    String TAG = "hwad";
    String APPROVE = "国新出审[2020]2224号";
    String PUBLICATION = "ISBN 978-7-498-08216-9";
    String PUBLICATION_COMPANY = "吉林音像出版社有限责任公司";
    String LITTLE_REPAIRMAN = "littlerepairman";
    String CRACK = "crack";
    String YDK_99 = "99";
    String YDK_103 = "103";
    String PROJECT_NAME = "projectName";
    String CRACK_UNITY_ACTIVITY = "com.ym.crackgame.UnityPlayerActivity";
    String UNITY_ACTIVITY = "com.qiyimao.UnityPlayerActivity";
    String GAME_NAME = YMSDK.getParams("gameName");
    //应用id
    String APPID = YMSDK.getParams("HMS_AppID");
    // 广告id
    String SPLASHID_LANDSCAPE = YMSDK.getParams("HMS_SPLASHID");//横屏显示开屏广告用此id
    /**
     * Both splash ids read the same HMS_SPLASHID parameter, so SplashActivity's orientation choice
     * yields the same id either way.
     */
    String SPLASHID_PORTRAIT = YMSDK.getParams("HMS_SPLASHID");//竖屏显示开屏广告用此id
    String REWARDID = YMSDK.getParams("HMS_REWARDID");//激励广告
    String NATIVEID = YMSDK.getParams("HMS_NATIVEID");//原生广告
    String INSERTID = YMSDK.getParams("HMS_INSERTID");//插屏广告
    String BANNERID = YMSDK.getParams("HMS_BANNERID");//Banner广告
    /**
     * An empty KS parameter falls back to "1". Each parameter is read twice, once for the test and
     * once for the value.
     */
    String KS_APP_ID = "".equals(YMSDK.getParams("KSAppID")) ? "1" : YMSDK.getParams("KSAppID");
    String KS_SPLASH_ID = "".equals(YMSDK.getParams("KSSplashID")) ? "1" : YMSDK.getParams("KSSplashID");//开屏广告
    String KS_BANNER_ID = "".equals(YMSDK.getParams("KSBannerID")) ? "1" : YMSDK.getParams("KSBannerID");
    String KS_FEED_ID = "".equals(YMSDK.getParams("KSFeedID")) ? "1" : YMSDK.getParams("KSFeedID");
    String KS_VIDEO_ID = "".equals(YMSDK.getParams("KSVideoID")) ? "1" : YMSDK.getParams("KSVideoID");
    String KS_FULL_VIDEO_ID = "".equals(YMSDK.getParams("KSFullVideoID")) ? "1" : YMSDK.getParams("KSFullVideoID");
}
