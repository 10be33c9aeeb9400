// Stand-in for the game-SDK framework's statistics plug-in type: receives every reported event.
package com.ym.sdk.base;

public interface IStats {
    void reportEvent(String... event);
}
