/*
 * Registration entry naming "HWSDK" at level 50. Its plugin JSON maps IApp and IUser to
 * implementation class names in the hwad package.
 */
package com.ym.sdk.register;

public final class SDKRegisterb3c0b3e3f implements com.ym.sdk.router.IRegisterRouter {

    @Override
    public String getName() {
        return "HWSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.hwad.HWSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IApp\":\"com.ym.sdk.hwad.HWSDKApp\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.hwad.HWSDKUser\"}";
    }
}
