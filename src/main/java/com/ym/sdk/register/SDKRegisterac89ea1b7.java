/*
 * Registration entry naming "TrackSDK" at level 50, whose plugin JSON maps only the IStats
 * interface to an implementation class name.
 */
package com.ym.sdk.register;

public final class SDKRegisterac89ea1b7 implements com.ym.sdk.router.IRegisterRouter {

    @Override
    public String getName() {
        return "TrackSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.track.TrackSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IStats\":\"com.ym.sdk.track.TrackSDKStats\"}";
    }
}
