/*
 * Registration entry naming "SmallProgramSDK" at level 50, with classes outside the com.ym
 * package. Its plugin JSON maps IUser and IStats to implementation class names.
 */
package com.ym.sdk.register;

public final class SDKRegisterec50ce9f5 implements com.ym.sdk.router.IRegisterRouter {

    @Override
    public String getName() {
        return "SmallProgramSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.xm.smallprogram.SmallProgramSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IUser\":\"com.xm.smallprogram.SmallProgramSDKUser\",\"com.ym.sdk.base.IStats\":\"com.xm.smallprogram.SmallProgramSDKStats\"}";
    }
}
