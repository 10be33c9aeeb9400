/*
 * Loads remote ad settings through CMYData into a static map keyed by ad type, then runs native
 * and full-screen video ads through two controllers that each keep an ordered list of ad sources
 * and a current index. The order of calls matters: initData sets YMSDK.ydk and fills the settings,
 * initAdSource builds the source maps and controllers, initNativeAd and initFullVideoAd bind the
 * configured sources to an activity, and only then do the load calls work. When an ad fails, the
 * controller moves to the next source through ModeContext and retries through this manager, and
 * once the retry limit is reached a scheduled thread reloads later. Closing an ad also schedules a
 * reload. The isStopGame and isShowVideoAd flags stop loads before they reach a controller.
 */
package com.ym.sdk.hwad.cmy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.xm.newcmysdk.CMYData;
import com.xm.newcmysdk.bean.FusionData;
import com.xm.newcmysdk.callback.SchemeCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.ad.IAdListener;
import com.ym.sdk.hwad.ad.IBaseAd;
import com.ym.sdk.hwad.ad.hw.InterstitialAD;
import com.ym.sdk.hwad.ad.hw.NativeAD;
import com.ym.sdk.hwad.ad.ks.KsFullVideoAd;
import com.ym.sdk.hwad.ad.ks.KsNativeAd;
import com.ym.sdk.hwad.util.FullScreenThread;
import com.ym.sdk.hwad.util.NativeThread;
import com.ym.sdk.hwad.util.ScheduledManager;
import com.ym.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 负责管理广告的加载和展示
 */
public class CMYManager {
    /**
     * Keys under which saveStayData writes the loop and unlock values of the cp entry into the
     * "data" preferences.
     */
    private static final String CMY_LOOP = "cmy_loop";
    private static final String CMY_UNLOCK = "cmy_unlock";

    public static final String AD_NAME_HUAWEI = "h";
    public static final String AD_NAME_KUAISHOU = "ks";
    /**
     * Read once from the SDK params when the class loads; hideNativeAd acts only when this is
     * exactly "true".
     */
    private static final String isHideNativeByScreen = YMSDK.getParams("isHideNativeByScreen");

    /**
     * Created eagerly, so every caller shares one manager, its controllers and its flags.
     */
    private static final CMYManager instance = new CMYManager();

    public static CMYManager getInstance() {
        return instance;
    }

    /**
     * 后台配置中的数据类型
     */
    private static final String KEY_NATIVE = "y";
    private static final String KEY_FULL = "q";
    /**
     * Key of the entry whose loop and unlock values are persisted; it has no ad controller.
     */
    private static final String KEY_CP = "cp";

    /**
     * While true, every native and full-video load entry point returns without loading.
     */
    private boolean isStopGame = false;

    /**
     * Static flag, set on full-video show and cleared on close; while it is true, both
     * loadFullVideoAd overloads refuse to load.
     */
    private static boolean isShowVideoAd = false;

    /**
     * Native ad controller: builds an ordered source list from one config entry, loads the source
     * at the current index and moves that index on failure or close.
     */
    static class NativeAdControl implements IAdListener {

        private static final String TAG = "hwad";
        /**
         * Index into both adSources and adSourceNames, which are always appended together, so one
         * index names the same source in both.
         */
        private int currAdSourceIndex = 0;
        private final ModeContext mode = new ModeContext();
        private final List<IBaseAd> adSources = new ArrayList<>();
        private final List<String> adSourceNames = new ArrayList<>();
        private FusionData data;
        private String adPoint;

        /**
         * Replaced in init by the shared map from adSourceMap, so exact-name entries are the same
         * ad objects that loadAdByName uses.
         */
        private HashMap<String, IBaseAd> nativeAdSources = new HashMap<>();

        /**
         * Counts retries after consecutive failures; only onAdShow resets it.
         */
        private int retryCount = 0;
        /**
         * Static, so it is shared by every instance; while it is true, both load methods refuse to
         * load.
         */
        private static boolean isShowAd = false;

        public void init(Activity activity, FusionData data) {
            this.data = data;
            nativeAdSources = getInstance().getNativeAdSource();
            mode.selectMode(this.data.getAdvertisingModel());
            // Pairs each configured name with its position so it can look up the matching entry in
            // getParameters; for example ["h","ks2"] becomes {0:"h",1:"ks2"}.
            this.data.getAdSource().stream()
                    .collect(HashMap<Integer, String>::new, (map, s) -> map.put(map.size(), s), HashMap::putAll)
                    .forEach((index, s) -> {
                        // An exact key match reuses the shared instance and always uses the fixed
                        // native id, not the per-position parameter.
                        if (nativeAdSources.containsKey(s)) {
                            adSourceNames.add(s);
                            adSources.add(nativeAdSources.get(s));
                            Objects.requireNonNull(nativeAdSources.get(s)).initAd(activity, this, AppConfig.NATIVEID);
                        } else {
                            // Strips every digit, so "ks2" becomes "ks"; a name that still has no
                            // key after this is skipped silently.
                            String name = s.replaceAll("[0-9]", "");
                            if (nativeAdSources.containsKey(name)) {
                                try {
                                    // Creates a new object of the same class through its no-arg
                                    // constructor, so each numbered entry has its own ad; if
                                    // reflection fails, the stack trace is printed and the entry
                                    // is skipped.
                                    IBaseAd baseAd = Objects.requireNonNull(nativeAdSources.get(name)).getClass().newInstance();
                                    // The stripped name is stored, so "ks1" and "ks2" both report
                                    // as "ks".
                                    adSourceNames.add(name);
                                    adSources.add(baseAd);
                                    // Uses the parameter at the same position as the name, so the
                                    // parameters list must run in parallel with the source list.
                                    baseAd.initAd(activity, this, this.data.getParameters().get(index));
                                } catch (IllegalAccessException | InstantiationException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
            LogUtil.d(TAG, "adSourceNames: " + adSourceNames);
            LogUtil.d(TAG, "adSources: " + adSources);
        }

        public void loadAd(String adPoint) {
            if (isShowAd) {
                LogUtil.e(TAG, "have one native is showing : y");
                return;
            }
            // Saved before loading so callbacks that arrive later report under this ad point.
            this.adPoint = adPoint;
            // False when no source matched the config or init was skipped, and then nothing loads
            // and nothing is reported.
            if (checkIndexRange()) {
                adSources.get(currAdSourceIndex).loadAd();
                reportEvent("oncall", adSourceNames.get(currAdSourceIndex));
            }
        }

        /**
         * Looks up the shared map by name, so it never reaches the numbered copies that init
         * creates.
         */
        public void loadAdByName(String name, String adPoint) {
            if (isShowAd) {
                LogUtil.e(TAG, "have one native is showing");
                return;
            }
            this.adPoint = adPoint;
            if (nativeAdSources.containsKey(name)) {
                nativeAdSources.get(name).loadAd();
                reportEvent("oncall", name);
            }
        }

        public void hideAd() {
            // Hides whichever source the index points to at the time of the call.
            if (checkIndexRange()) {
                adSources.get(currAdSourceIndex).hideAd();
            }
        }

        private boolean checkIndexRange() {
            LogUtil.d(TAG, "checkIndexRange: " + currAdSourceIndex + "," + adSources.size());
            return currAdSourceIndex < adSources.size();
        }

        @Override
        public void onAdReady(String adName) {
            LogUtil.d(TAG, adName + " onAdReady");
            reportEvent("onload", adName);
        }

        @Override
        public void onAdShow(String adName) {
            LogUtil.d(TAG, adName + " onAdShow");
            reportEvent("onshow", adName);
            // Blocks further native loads until onAdFailed or onAdClose clears it.
            isShowAd = true;
            retryCount = 0;
        }

        @Override
        public void onAdFailed(String adName, String errCode, String errMsg) {
            LogUtil.d(TAG, adName + " onAdFailed, errCode: " + errCode + ", errMsg: " + errMsg);
            // An error code equal to the string "null" is not reported as RR, but the failover
            // below still runs.
            if (!"null".equals(errCode)) {
                ReportManager.getInstance().reportAdEvent("RR", getParameterIdByName(KEY_NATIVE, adName), adPoint, errCode);
            }
            isShowAd = false;
            // The mode's next step, usually (i+1)%n: with 3 sources, index 1 becomes 2, and 2
            // wraps to 0.
            currAdSourceIndex = mode.selectAdSource(currAdSourceIndex, adSources.size(), data.getProportionalModeParameters(), true);
            // With 3 sources there are 2 retries, so three attempts in all, before a reload is
            // scheduled; retryCount stays at the limit, so later failures schedule at once until a
            // show resets it.
            if (retryCount < adSources.size() - 1) {
                retryCount++;
                // Goes back through the manager, so the stop-game flag and the ydk routing apply
                // to each retry.
                getInstance().loadNativeAd(adPoint);
            } else {
                ScheduledManager.getInstance().scheduleNative(new NativeThread());
            }
        }

        @Override
        public void onAdClose(String adName) {
            LogUtil.d(TAG, adName + " onAdClose");
            reportEvent("closed", adName);
            isShowAd = false;
            // 广告关闭后重新定时循环触发
            ScheduledManager.getInstance().scheduleNative(new NativeThread());
            // Also advances after a close, so the next scheduled load uses another source.
            currAdSourceIndex = mode.selectAdSource(currAdSourceIndex, adSources.size(), data.getProportionalModeParameters(), true);
        }

        @Override
        public void onAdClick(String adName) {
            LogUtil.d(TAG, adName + " onAdClick");
            reportEvent("onclick", adName);
        }

        private void reportEvent(String event, String adName) {
            // The scene string is "native_" plus the ad name, for example "native_h".
            ReportManager.getInstance().reportAdEvent(event, getParameterIdByName(KEY_NATIVE, adName), adPoint, "native_" + adName);
        }
    }

    /**
     * Full-video counterpart of the native controller; config names must match a key exactly, and
     * it relies on the manager's isShowVideoAd flag rather than a flag of its own.
     */
    static class FullVideoAdControl implements IAdListener {

        private static final String TAG = "hwad-q";
        private int currAdSourceIndex = 0;
        private final ModeContext mode = new ModeContext();
        private final List<IBaseAd> adSources = new ArrayList<>();
        private final List<String> adSourceNames = new ArrayList<>();
        private FusionData data;
        private String adPoint;

        private HashMap<String, IBaseAd> fullVideoAdSources = new HashMap<>();

        private int retryCount = 0;

        public void init(Activity activity, FusionData data) {
            this.data = data;
            fullVideoAdSources = getInstance().getFullVideoAdSource();
            mode.selectMode(this.data.getAdvertisingModel());
            // Names without a key are skipped, so adSources can be shorter than the config list.
            for (String s : this.data.getAdSource()) {
                if (fullVideoAdSources.containsKey(s)) {
                    adSourceNames.add(s);
                    adSources.add(fullVideoAdSources.get(s));
                    // Each full-video source is initialised with an empty id string.
                    Objects.requireNonNull(fullVideoAdSources.get(s)).initAd(activity, this, "");
                }
            }
        }

        public void loadAd(String adPoint) {
            this.adPoint = adPoint;
            if (checkIndexRange()) {
                adSources.get(currAdSourceIndex).loadAd();
                reportEvent("oncall", adSourceNames.get(currAdSourceIndex));
            }
        }

        public void loadAdByName(String name, String adPoint) {
            this.adPoint = adPoint;
            if (fullVideoAdSources.containsKey(name)) {
                fullVideoAdSources.get(name).loadAd();
                reportEvent("oncall", name);
            }
        }

        @Override
        public void onAdReady(String adName) {
            LogUtil.d(TAG, adName + " onAdReady");
            reportEvent("onload", adName);
        }

        @Override
        public void onAdShow(String adName) {
            LogUtil.d(TAG, adName + " onAdShow");
            reportEvent("onshow", adName);
            retryCount = 0;
            // From here until onAdClose, both manager load methods return without loading.
            setIsShowVideoAd(true);
        }

        @Override
        public void onAdFailed(String adName, String errCode, String errMsg) {
            LogUtil.d(TAG, adName + " onAdFailed, errCode: " + errCode + ", errMsg: " + errMsg);
            if (!"null".equals(errCode)) {
                ReportManager.getInstance().reportAdEvent("RR", getParameterIdByName(KEY_FULL, adName), adPoint, errCode);
            }
            // 选择下一个广告源
            currAdSourceIndex = mode.selectAdSource(currAdSourceIndex, adSources.size(), data.getProportionalModeParameters(), true);
            // Same limit as the native controller: n sources give n-1 retries before a reload is
            // scheduled.
            if (retryCount < adSources.size() - 1) {
                retryCount++;
                getInstance().loadFullVideoAd(adPoint);
            } else {
                // 所有广告源都失败后, 定时重新加载
                ScheduledManager.getInstance().scheduleFullVideo(new FullScreenThread());
            }
        }

        @Override
        public void onAdClose(String adName) {
            LogUtil.d(TAG, adName + " onAdClose");
            reportEvent("closed", adName);
            // 广告关闭后重新定时循环触发
            ScheduledManager.getInstance().scheduleFullVideo(new FullScreenThread());
            currAdSourceIndex = mode.selectAdSource(currAdSourceIndex, adSources.size(), data.getProportionalModeParameters(), true);

            setIsShowVideoAd(false);
        }

        @Override
        public void onAdClick(String adName) {
            LogUtil.d(TAG, adName + " onAdClick");
            reportEvent("onclick", adName);
        }

        private boolean checkIndexRange() {
            return currAdSourceIndex < adSources.size();
        }

        private void reportEvent(String event, String adName) {
            ReportManager.getInstance().reportAdEvent(event, getParameterIdByName(KEY_FULL, adName), adPoint, "fullScreenVideo_" + adName);
        }
    }

    private FusionData cpData;
    private NativeAdControl nativeAdControl;
    private FullVideoAdControl fullVideoAdControl;
    /**
     * Filled by initData and keyed by ad type ("y", "q", "cp"); it is static, so the settings are
     * shared by every use of the manager.
     */
    private static HashMap<String, FusionData> dataHashMap = new HashMap<>();
    /**
     * Maps "y" and "q" to a map from ad name to a shared ad object, and is rebuilt by each
     * initAdSources call.
     */
    private static HashMap<String, HashMap<String, IBaseAd>> adSourceMap = new HashMap<>();

    private CMYManager() {
    }

    public void initData(Context context, Callback callback) {
        // The callback is asynchronous, and it sets YMSDK.ydk, which later decides whether
        // Kuaishou sources exist; initAdSource should run only after this callback.
        CMYData.Companion.getInstance().initData(context, new SchemeCallBack() {
            @Override
            public void getData(HashMap<String, FusionData> source, String gameid) {
                LogUtil.d("hwad", "ydk = " + gameid);
                YMSDK.ydk = gameid;
                LogUtil.d("hwad", "初始化数据: " + source.toString());
                // Settings are stored only when more than two entries arrive: a map holding just
                // "y" and "q" is ignored, yet success is still reported, and the later init calls
                // then find no config.
                if (source.size() > 2) {
                    dataHashMap.putAll(source);
                    if (source.containsKey(KEY_CP)) {
                        cpData = source.get(KEY_CP);
                    }
                    // Preferences are written only when a cp entry exists.
                    if (cpData != null) saveStayData(context);
                }
                callback.success();
            }

            @Override
            public void getFailed(String message, String gameid) {
                LogUtil.e("hwad", "ydk = " + gameid);
                // The game id is recorded even on failure, so the routing by ydk still works.
                YMSDK.ydk = gameid;
                callback.failed();
            }
        });
    }

    /**
     * Creates new controllers each time, which drops any source lists an earlier init built, so
     * the native and full-video init calls must follow it.
     */
    public void initAdSource() {
        initAdSources();
        initAdControl();
    }

    private void saveStayData(Context context) {
        String loop = cpData.getLoop();
        String unlock = cpData.getUnlock();

        SharedPreferences info = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = info.edit();
        editor.putString(CMY_LOOP, loop);
        editor.putString(CMY_UNLOCK, unlock);
        // apply writes asynchronously and does not report errors.
        editor.apply();
    }

    private void initAdSources() {
        HashMap<String, IBaseAd> nativeAdMap = new HashMap<>();
        HashMap<String, IBaseAd> fullVideoAdMap = new HashMap<>();

        nativeAdMap.put(AD_NAME_HUAWEI, new NativeAD());
        fullVideoAdMap.put(AD_NAME_HUAWEI, new InterstitialAD());

        // Kuaishou sources are registered only for this ydk; otherwise each map holds only the
        // Huawei entry.
        if (AppConfig.YDK_99.equals(YMSDK.ydk)) {
            nativeAdMap.put(AD_NAME_KUAISHOU, new KsNativeAd());
            fullVideoAdMap.put(AD_NAME_KUAISHOU, new KsFullVideoAd());
        }

        adSourceMap.put(KEY_NATIVE, nativeAdMap);
        adSourceMap.put(KEY_FULL, fullVideoAdMap);
    }

    private void initAdControl() {
        nativeAdControl = new NativeAdControl();
        fullVideoAdControl = new FullVideoAdControl();
    }

    /**
     * Returns null when the key is absent or lists no source; init is then skipped.
     */
    private FusionData getAdDataConfig(String key, String adType) {
        FusionData data = dataHashMap.get(key);
        if (data == null || data.getAdSource().isEmpty()) {
            LogUtil.e("hwad", "后台未配置 " + adType + " 广告数据!!!");
            return null;
        }
        return data;
    }

    public void setIsStopGame(boolean isStopGame) {
        this.isStopGame = isStopGame;
    }

    public boolean isStopGame() {
        return isStopGame;
    }

    public static void setIsShowVideoAd(boolean isShow) {
        isShowVideoAd = isShow;
    }

    public static boolean isShowVideoAd() {
        return isShowVideoAd;
    }

    /**
     * For native and full keys, "h" gives the Huawei id and any other name gives the Kuaishou id;
     * other keys such as "cp" give an empty string.
     */
    public static String getParameterIdByName(String key, String adName) {
        switch (key) {
            case KEY_NATIVE:
                return adName.equals(AD_NAME_HUAWEI) ? AppConfig.NATIVEID : AppConfig.KS_FEED_ID;
            case KEY_FULL:
                return adName.equals(AD_NAME_HUAWEI) ? AppConfig.INSERTID : AppConfig.KS_FULL_VIDEO_ID;
        }
        return "";
    }

    public void initNativeAd(Activity activity) {
        FusionData data = getNativeConfigData();
        // Needs initAdSource first, because nativeAdControl is null until then.
        if (data != null) nativeAdControl.init(activity, data);
    }

    public void loadNativeAd(String adPoint) {
        if (isStopGame) {
            LogUtil.d("hwad", "is stop game, not show native : " + KEY_NATIVE);
            return;
        }
        // Outside YDK_99 the index rotation is bypassed and only the Huawei source is loaded by
        // name.
        if (!AppConfig.YDK_99.equals(YMSDK.ydk)) {
            loadNativeAd(AD_NAME_HUAWEI, adPoint);
        } else {
            nativeAdControl.loadAd(adPoint);
        }
    }

    public void loadNativeAd(String name, String adPoint) {
        if (isStopGame) {
            LogUtil.d("hwad", "is stop game, not show native : " + KEY_NATIVE);
            return;
        }
        // "ks" is mapped to "h" outside YDK_99 because no Kuaishou object is registered there.
        if (!AppConfig.YDK_99.equals(YMSDK.ydk) && AD_NAME_KUAISHOU.equals(name)) {
            name  = AD_NAME_HUAWEI;
        }
        nativeAdControl.loadAdByName(name, adPoint);
    }

    public void hideNativeAd() {
         // Hides only under YDK_99 and when the param is "true"; otherwise the call does nothing.
         if (AppConfig.YDK_99.equals(YMSDK.ydk) && "true".equals(isHideNativeByScreen)) {
             nativeAdControl.hideAd();
         }
    }

    public HashMap<String, IBaseAd> getNativeAdSource() {
        return adSourceMap.get(KEY_NATIVE);
    }

    public FusionData getNativeConfigData() {
        return getAdDataConfig(KEY_NATIVE, "native");
    }

    public void initFullVideoAd(Activity activity) {
        FusionData data = getFullVideoConfigData();
        // Skipped when no full-video config was stored, leaving the controller with an empty
        // source list.
        if (data != null) fullVideoAdControl.init(activity, data);
    }

    public void loadFullVideoAd(String adPoint) {
        if (isStopGame || isShowVideoAd) {
            LogUtil.e("hwad", "is stop game or showing video, not show video : " + KEY_FULL);
            return;
        }
        // Same routing as native: outside YDK_99 only the Huawei source loads.
        if (!AppConfig.YDK_99.equals(YMSDK.ydk)) {
            loadFullVideoAd(AD_NAME_HUAWEI, adPoint);
        }else {
            fullVideoAdControl.loadAd(adPoint);
        }
    }

    public void loadFullVideoAd(String name, String adPoint) {
        if (isStopGame || isShowVideoAd) {
            LogUtil.e("hwad", "is stop game or showing video, not show video : " + KEY_FULL);
            return;
        }
        // Same "ks" to "h" mapping as the native path, for the same reason.
        if (!AppConfig.YDK_99.equals(YMSDK.ydk) && AD_NAME_KUAISHOU.equals(name)) {
            name = AD_NAME_HUAWEI;
        }
        fullVideoAdControl.loadAdByName(name, adPoint);
    }

    public HashMap<String, IBaseAd> getFullVideoAdSource() {
        return adSourceMap.get(KEY_FULL);
    }

    public FusionData getFullVideoConfigData() {
        return getAdDataConfig(KEY_FULL, "fullVideo");
    }

    /**
     * success is called whenever data arrives, even when it was too small to store.
     */
    public interface Callback {
        void success();

        void failed();
    }
}
