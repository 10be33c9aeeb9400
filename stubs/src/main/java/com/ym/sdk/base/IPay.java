// Stand-in for the game-SDK framework's payment plug-in type; nothing pays here.
package com.ym.sdk.base;

public interface IPay {
}
