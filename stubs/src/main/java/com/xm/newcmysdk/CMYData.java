// Stand-in for the CMY ad-config service: answers with the config its server would serve, read from the
// data file DATA_FILE in the assets, or from `served` when that is set.
// The file: {"gameid": "…", "data": {"<key>": {adSource, parameters, advertisingModel,
// proportionalModeParameters, time, loop, unlock}, …}}. A missing or bad file is getFailed.
package com.xm.newcmysdk;

import android.content.Context;

import com.xm.newcmysdk.bean.FusionData;
import com.xm.newcmysdk.callback.SchemeCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

public class CMYData {
    public static final String DATA_FILE = "cmy_config.json";
    public static final Companion Companion = new Companion();
    private static final CMYData instance = new CMYData();
    /** The served config's text; null serves DATA_FILE. */
    public static String served;

    public static final class Companion {
        public CMYData getInstance() {
            return instance;
        }
    }

    public void initData(Context context, SchemeCallBack callBack) {
        try {
            JSONObject config = new JSONObject(served != null ? served : read(context));
            JSONObject data = config.getJSONObject("data");
            HashMap<String, FusionData> source = new HashMap<>();
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String key = it.next();
                source.put(key, new FusionData(data.getJSONObject(key)));
            }
            callBack.getData(source, config.optString("gameid"));
        } catch (IOException | JSONException e) {
            callBack.getFailed(e.toString(), "");
        }
    }

    private static String read(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
