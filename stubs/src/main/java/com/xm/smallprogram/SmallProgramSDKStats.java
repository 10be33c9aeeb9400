// Stand-in for another plug-in that a registration names: logs each event it receives.
package com.xm.smallprogram;

import com.ym.sdk.base.IStats;
import com.ym.sdk.utils.LogUtil;

import java.util.Arrays;

public class SmallProgramSDKStats implements IStats {
    @Override
    public void reportEvent(String... event) {
        LogUtil.d("SmallProgramSDKStats", Arrays.toString(event));
    }
}
