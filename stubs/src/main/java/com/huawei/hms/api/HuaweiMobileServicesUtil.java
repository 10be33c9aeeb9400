// Stand-in for Huawei HMS Core: the services' start with the application.
package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
        Log.d("HMS", "setApplication " + application.getPackageName());
    }
}
