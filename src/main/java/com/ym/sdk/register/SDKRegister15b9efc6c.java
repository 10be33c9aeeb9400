/*
 * Registration entry naming "HWMobileSDK" at level 50. It gives the SDK class as a name string and
 * a JSON object that maps the IApp and IUser interfaces to implementation class names.
 */
package com.ym.sdk.register;

public final class SDKRegister15b9efc6c implements com.ym.sdk.router.IRegisterRouter {

    @Override
    public String getName() {
        return "HWMobileSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.hwad.HWMobileSDK";
    }

    @Override
    public String getPluginClass() {
        // JSON keys are interface names and values are implementation class names, all given as
        // strings rather than class references.
        return "{\"com.ym.sdk.base.IApp\":\"com.ym.sdk.hwad.HWMobileSDKApp\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.hwad.HWMobileSDKUser\"}";
    }
}
