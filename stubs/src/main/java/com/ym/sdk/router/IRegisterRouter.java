// Stand-in for the game-SDK framework's registration type, which its router reads.
package com.ym.sdk.router;

public interface IRegisterRouter {
    String getName();

    Integer getLevel();

    String getSdkClass();

    /** JSON object: base interface name to the plug-in class implementing it. */
    String getPluginClass();
}
