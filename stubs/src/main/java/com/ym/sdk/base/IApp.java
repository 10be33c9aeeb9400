// Stand-in for the game-SDK framework's application plug-in type.
package com.ym.sdk.base;

import android.app.Application;

public interface IApp {
    void onCreate(Application application);
}
