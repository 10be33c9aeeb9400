/*
 * Provides two helpers for placing ad views. One turns a comma-separated config param into four
 * margin values. The other inflates the Kuaishou native-ad layout and adds it to the activity with
 * the given margins.
 */
package com.ym.sdk.hwad.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ym.sdk.YMSDK;
import com.ym.sdk.hwad.R;

public class UIUtils {

    /**
     * Reads "left,top,right,bottom" from the param; a missing param gives no margins.
     */
    public static int[] getMarginArray(String paramKey) {
        int[] margins = new int[4];
        String value = YMSDK.getParams(paramKey);
        if (value != null) {
            String[] parts = value.split(",");
            // Parts beyond four are ignored and missing ones stay 0, so "10, 20" gives [10, 20, 0,
            // 0]. A part that isn't an integer throws NumberFormatException.
            for (int i = 0; i < margins.length && i < parts.length; i++) {
                margins[i] = Integer.parseInt(parts[i].trim());
            }
        }
        return margins;
    }

    /**
     * 添加快手信息流广告容器到页面, 初始隐藏
     */
    public static View newNativeView(Activity activity, int left, int top, int right, int bottom) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_ks_native, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        // addContentView adds the view on top of the activity's existing content, at full width
        // and wrapped height.
        activity.addContentView(view, params);
        return view;
    }
}
