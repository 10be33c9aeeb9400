// Stand-in for the game-SDK framework's user plug-in type: started with the game activity and
// receiving messages.
package com.ym.sdk.base;

import android.app.Activity;

public interface IUser {
    void init(Activity activity);

    void userReceiveMessage(String msg);
}
