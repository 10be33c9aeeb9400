// Stand-in for the CMY ad-config service: its answer.
package com.xm.newcmysdk.callback;

import com.xm.newcmysdk.bean.FusionData;

import java.util.HashMap;

public interface SchemeCallBack {
    void getData(HashMap<String, FusionData> source, String gameid);

    void getFailed(String message, String gameid);
}
