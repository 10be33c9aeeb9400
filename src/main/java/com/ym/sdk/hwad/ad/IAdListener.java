package com.ym.sdk.hwad.ad;

/**
 * Callbacks shared by every ad format. In the shown implementations, type is always "h", and
 * errorCode arrives as a string.
 */
public interface IAdListener {
    /**
     * 广告准备就绪
     * @param type 广告类型： h 华为广告
     */
    void onAdReady(String type);

    /**
     * 广告展示
     * @param type 广告类型： h 华为广告
     */
    void onAdShow(String type);

    /**
     * 广告失败
     * @param type 广告类型： h 华为广告
     * @param errorCode 错误码
     * @param errorMessage 错误码描述
     */
    void onAdFailed(String type, String errorCode, String errorMessage);

    /**
     * 广告关闭
     * @param type 广告类型： h 华为广告
     */
    void onAdClose(String type);

    /**
     * 广告点击
     * @param type 广告类型： h 华为广告
     */
    void onAdClick(String type);

}
