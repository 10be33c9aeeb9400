/*
 * Registration entry naming "UMSDK" at level 50. Its plugin JSON maps three interfaces, IApp,
 * IUser and IStats, to implementation class names in the umsdk package.
 */
package com.ym.sdk.register;

public final class SDKRegister1b4748b08 implements com.ym.sdk.router.IRegisterRouter {

    @Override
    public String getName() {
        return "UMSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.umsdk.UMSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IApp\":\"com.ym.sdk.umsdk.UMSDKApp\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.umsdk.UMSDKUser\",\"com.ym.sdk.base.IStats\":\"com.ym.sdk.umsdk.UMSDKStats\"}";
    }
}
