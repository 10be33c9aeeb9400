/*
 * Registration entry naming "Allot", whose plugin JSON maps IUser and IPay to implementation class
 * names.
 */
package com.ym.sdk.register;

public final class SDKRegisterc8e28b4e2 implements com.ym.sdk.router.IRegisterRouter {

    @Override
    public String getName() {
        return "Allot";
    }

    @Override
    public Integer getLevel() {
        // Integer.MAX_VALUE, unlike the 50 returned by the other registration entries here.
        return Integer.MAX_VALUE;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.allot.AllotSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.allot.AllotUser\",\"com.ym.sdk.base.IPay\":\"com.ym.sdk.allot.AllotPay\"}";
    }
}
