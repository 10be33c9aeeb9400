// Stand-in for another plug-in that a registration names: logs each event it receives.
package com.ym.sdk.umsdk;

import com.ym.sdk.base.IStats;
import com.ym.sdk.utils.LogUtil;

import java.util.Arrays;

public class UMSDKStats implements IStats {
    @Override
    public void reportEvent(String... event) {
        LogUtil.d("UMSDKStats", Arrays.toString(event));
    }
}
