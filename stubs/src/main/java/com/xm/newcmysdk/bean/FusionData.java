// Stand-in for the CMY ad-config service: one entry of the config.
package com.xm.newcmysdk.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FusionData {
    private final List<String> adSource;
    private final List<String> parameters;
    private final String advertisingModel;
    private final List<String> proportionalModeParameters;
    private final long time;
    private final String loop;
    private final String unlock;

    public FusionData(JSONObject json) {
        adSource = list(json.optJSONArray("adSource"));
        parameters = list(json.optJSONArray("parameters"));
        advertisingModel = json.optString("advertisingModel");
        proportionalModeParameters = list(json.optJSONArray("proportionalModeParameters"));
        time = json.optLong("time");
        loop = json.optString("loop");
        unlock = json.optString("unlock");
    }

    private static List<String> list(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public List<String> getAdSource() {
        return adSource;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public String getAdvertisingModel() {
        return advertisingModel;
    }

    public List<String> getProportionalModeParameters() {
        return proportionalModeParameters;
    }

    public long getTime() {
        return time;
    }

    public String getLoop() {
        return loop;
    }

    public String getUnlock() {
        return unlock;
    }

    @Override
    public String toString() {
        return adSource + " " + advertisingModel + " " + time + "s";
    }
}
