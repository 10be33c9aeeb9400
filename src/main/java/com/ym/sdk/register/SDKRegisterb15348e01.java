/*
 * Registration entry naming "ReportHWSDK" at level 50. Its plugin JSON maps IUser and IStats to
 * implementation class names in the report_hw package.
 */
package com.ym.sdk.register;

public final class SDKRegisterb15348e01 implements com.ym.sdk.router.IRegisterRouter {

    @Override
    public String getName() {
        return "ReportHWSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.report_hw.ReportHWSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.report_hw.ReportHWSDKUser\",\"com.ym.sdk.base.IStats\":\"com.ym.sdk.report_hw.ReportHWSDKStats\"}";
    }
}
