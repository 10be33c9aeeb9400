// Stand-in for Huawei HMS Ads: the SDK's start with the application.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.d("HwAds", "init " + context.getPackageName());
    }
}
