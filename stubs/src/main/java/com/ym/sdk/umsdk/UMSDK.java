// Stand-in for another plug-in that a registration names: plain, does nothing.
package com.ym.sdk.umsdk;

public class UMSDK {
}
