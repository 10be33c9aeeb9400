// Stand-in for Huawei HMS Ads: its ad server. A request with an ad id is filled; one without fails with code
// 1 (invalid request), one without a network with code 2. The answer comes on the main thread.
package com.huawei.hms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public final class AdServer {
    private AdServer() {
    }

    public static void request(Context context, String adId, Runnable filled, IntConsumer failed) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                failed.accept(1);
            } else if (network == null || !network.isConnected()) {
                failed.accept(2);
            } else {
                filled.run();
            }
        });
    }
}
