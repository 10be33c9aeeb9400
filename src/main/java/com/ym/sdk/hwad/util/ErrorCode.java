/*
 * Maps Huawei ad error codes 0 to 8 to Chinese descriptions through a shared singleton; any other
 * code, negatives included, falls to a generic request-failed text.
 */
package com.ym.sdk.hwad.util;

/**
 * 华为广告错误码说明
 */
public class ErrorCode {

    private static final ErrorCode instance = new ErrorCode();

    private ErrorCode() {
    }

    public static ErrorCode getInstance() {
        return instance;
    }

    /**
     * For example, code 3 gives the text for a successful request with no ad returned, and code 9
     * gives the default text.
     */
    public String getErrorText(int errorCode) {
        switch (errorCode) {
            case 0:
                return "内部错误";
            case 1:
                return "无效的请求, 例如未设置广告位ID";
            case 2:
                return "网络连接错误";
            case 3:
                return "广告请求成功, 但没有广告返回";
            case 4:
                return "广告正在加载中";
            case 5:
                return "API版本不支持";
            case 6:
                return "Banner广告已过期";
            case 7:
                return "Banner广告任务被移除";
            case 8:
                return "HMS Core版本过低, 不支持设置AppInfo";
            default:
                return "请求广告失败";
        }
    }
}
