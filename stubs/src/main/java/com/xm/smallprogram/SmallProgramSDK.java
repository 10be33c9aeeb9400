// Stand-in for another plug-in that a registration names: plain, does nothing.
package com.xm.smallprogram;

public class SmallProgramSDK {
}
