/*
 * Wraps the Huawei account, games and update APIs as a lazily created singleton bound to one
 * activity; init() must run first because every later call uses the stored activity. init()
 * registers lifecycle hooks on YMSDK, then tries silent sign-in and starts the games service. The
 * hooks hide the floating buoy on pause, show it on resume, retry sign-in on a new intent and
 * route sign-in results. A failed silent sign-in opens the interactive sign-in screen, whose
 * result returns through onActivityResult to handleSignInResult. hasInit and hasLogin are shared
 * flags that skip repeat initialization and repeat sign-in.
 */
package com.ym.sdk.hwad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.hwad.util.SignInCenter;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.utils.LogUtil;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class HWMobileSDK {
    private static final String TAG = AppConfig.TAG;
    private Activity mActivity;
    /**
     * Request code matched in onActivityResult to recognize the result of the sign-in screen.
     */
    private static final int SIGN_IN_INTENT = 3000;//登陆请求码
    /**
     * Set once huaweiMobileInit passes the game-name check; while it is false,
     * showFloatWindowNewWay calls initialization again.
     */
    private boolean hasInit = false;
    private boolean hasLogin = false;
    /**
     * Holder idiom: the instance is built on the first getInstance() call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class HWMobileInstance {
        private static final HWMobileSDK INSTANCE = new HWMobileSDK();
    }
    private HWMobileSDK() {
    }

    static HWMobileSDK getInstance() {
        return HWMobileInstance.INSTANCE;
    }

    void appInit() {
        HuaweiMobileServicesUtil.setApplication(YMSDK.mainappref);
    }

    /**
     * Filled by the success callback in getCurrentPlayer; null until a player has been fetched.
     */
    private String playerId;

    public void init(final Activity activity) {
        // Stored first because signIn, the lifecycle hooks and huaweiMobileInit all read
        // mActivity.
        mActivity = activity;
        YMSDK.getInstance().setActivityCallback(new BaseActivityCallback() {
            @Override
            public void onPause() {
                super.onPause();
                hideFloatWindowNewWay();
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                // 未登陆则登陆
                if (!hasLogin) signIn();
            }

            @Override
            public void onResume() {
                super.onResume();
                showFloatWindowNewWay();
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // Only results carrying SIGN_IN_INTENT, sent by signInNewWay, are parsed; other
                // request codes are just logged.
                if (SIGN_IN_INTENT == requestCode) {
                    // 处理登陆页面返回的结果
                    handleSignInResult(data);
                } else {
                    LogUtil.d(TAG, "unknown requestCode in onActivityResult");
                }
            }
        });
        signIn();
        huaweiMobileInit(activity);
    }

    private void huaweiMobileInit(Activity activity) {
        String gameName = YMSDK.getParams("gameName");
        // 海外游戏不初始化华为联运服务
        String regex = ".*[a-zA-Z]+.*";
        // matches() needs the whole name to fit, so any name with at least one ASCII letter counts
        // as overseas. Example: "abc游戏" returns here, while "游戏" continues.
        Matcher m = Pattern.compile(regex).matcher(gameName);
        if (m.matches()) {
            LogUtil.d(TAG, "海外游戏不初始化华为联运服务: " + gameName);
            return;
        }
        LogUtil.d(TAG,"HWMobileSDK init: "+gameName);
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity);
        ResourceLoaderUtil.setmContext(activity);
        // The callback given to AppParams is the anti-addiction hook, and it shows the exit
        // dialog.
        appsClient.init(new AppParams(authParams, () -> {
            // 防沉迷设置
            LogUtil.d(TAG, "在此处实现游戏防沉迷功能");
            showExitDialog();
        })).addOnSuccessListener(aVoid -> LogUtil.d(TAG, "onSuccess")
        ).addOnFailureListener(e -> {
            // 7401, where the user declined the privacy agreement, shows the exit dialog.
            // 907135003, logged as a cancelled HMS Core install, calls this method again, which
            // repeats the whole init and the update check. Other codes are ignored.
            if (e instanceof ApiException) {
                int rtnCode = ((ApiException) e).getStatusCode();
                switch (rtnCode) {
                    case 7401:
                        LogUtil.d(TAG, "错误码为7401时表示用户未同意华为联运隐私协议");
                        showExitDialog();
                        break;
                    case 907135003:
                        // 再尝试调用一次init方法
                        LogUtil.d(TAG, "取消安装 HMSCore 服务: " + rtnCode);
                        huaweiMobileInit(mActivity);
                        break;
                    default:
                        break;
                }
            }
        });
        // Set as soon as init is requested, not when it succeeds, so a failed init is not retried
        // from onResume.
        hasInit = true;
        checkUpdate();
    }

    private void checkUpdate() {
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(mActivity);
        appUpdateClient.checkAppUpdate(mActivity, new UpdateCallBack(mActivity));
    }

    /**
     * Static nested class, so it holds only the activity passed in and no reference to the outer
     * singleton.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        private Activity apiActivity;

        private UpdateCallBack(Activity apiActivity) {
            this.apiActivity = apiActivity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            // Only an ApkUpgradeInfo extra leads to the update dialog; a null intent or any other
            // extra is just logged.
            if (intent != null) {
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // 判断info对象是否为ApkUpgradeInfo对象。
                if (info instanceof ApkUpgradeInfo) {
                    LogUtil.d(TAG, "check update success");
                    JosApps.getAppUpdateClient(apiActivity).showUpdateDialog(apiActivity, (ApkUpgradeInfo) info, false);
                } else {
                    LogUtil.d(TAG, "check update failed");
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            LogUtil.d(TAG, "check update failed,info not instanceof ApkUpgradeInfo");
        }

        @Override
        public void onMarketStoreError(int responseCode) {
            LogUtil.d(TAG, "check update failed,onMarketStoreError: " + responseCode);
        }

        @Override
        public void onUpdateStoreError(int responseCode) {
            LogUtil.d(TAG, "check update failed,onUpdateStoreError: " + responseCode);
        }
    }

    public void signIn() {
        AccountAuthParams params = getHuaweiIdParams();
        // Silent sign-in needs no UI. Any ApiException failure falls through to the interactive
        // screen, while other exception types are ignored.
        Task<AuthAccount> task = AccountAuthManager.getService(mActivity, params).silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                hasLogin = true;
                LogUtil.d(TAG,"signIn success");
                String display = authAccount.getDisplayName();
                LogUtil.d(TAG, "display:" + display);
                SignInCenter.get().updateAuthAccount(authAccount);
                // 获取用户信息
                getCurrentPlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    int rtnCode = ((ApiException) e).getStatusCode();
                    LogUtil.d(TAG,"signIn failed:" + rtnCode);
                    LogUtil.d(TAG, "中国大陆玩家未实名认证 start getSignInIntent");
                    signInNewWay();
                }
            }
        });
    }

    // 打开登陆页面进行登陆，结果在onActivityResult中处理。
    public void signInNewWay() {
        // The result comes back to the activity's onActivityResult, which the hook registered in
        // init forwards to handleSignInResult.
        AccountAuthParams authParams =
                new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                        .createParams();
        AccountAuthService authService = AccountAuthManager.getService(mActivity, authParams);
        Intent intent = authService.getSignInIntent();
        mActivity.startActivityForResult(intent, SIGN_IN_INTENT);
    }

    public AccountAuthParams getHuaweiIdParams() {
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                .createParams();
    }

    /**
     * Parses the JSON extra into AccountAuthResult, where status 0 means success. 7021, cancelled
     * real-name verification, reopens the sign-in screen. 2012, cancelled sign-in, reports code 4
     * with "LOGIN_FAIL" to YMSDK. Other codes are only logged. Null data, an empty extra or bad
     * JSON return without changing hasLogin.
     */
    private void handleSignInResult(Intent data) {
        if (null == data) {
            LogUtil.d(TAG, "signIn intent is null");
            return;
        }

        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            LogUtil.d(TAG, "SignIn result is empty");
            return;
        }
        try {
            AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
            if (0 == signInResult.getStatus().getStatusCode()) {
                hasLogin = true;
                LogUtil.d(TAG, "Sign in success.");
                LogUtil.d(TAG, "Sign in result: " + signInResult.toJson());
                SignInCenter.get().updateAuthAccount(signInResult.getAccount());
                // 获取用户信息
                getCurrentPlayer();
            } else {
                LogUtil.d(TAG, "Sign in failed: " + signInResult.getStatus().getStatusCode());
                switch (signInResult.getStatus().getStatusCode()) {
                    case 7021:
                        LogUtil.d(TAG, "取消了实名认证，您需要禁止玩家进入游戏。");
                        // 中国大陆玩家未实名认证
                        signInNewWay();
                        break;
                    case 2012:
                        LogUtil.d(TAG, "取消了登陆,发送消息改变登陆状态。");
                        YMSDK.getInstance().onResult(4, "LOGIN_FAIL");
                        break;
                }
            }
        } catch (JSONException je) {
            LogUtil.d(TAG,"Failed to convert json from signInResult.");
        }
    }

    /**
     * 取消登陆状态再次登陆
     */
    public void userReceiveMessage(String msg) {
        // Only the exact message "LoginAgain" restarts silent sign-in; any other message is
        // ignored.
        if ("LoginAgain".equals(msg)) {
            LogUtil.d(TAG, "取消了登陆,再次登陆。");
            signIn();
        }
    }


    /**
     * 获取用户信息
     */
    public void getCurrentPlayer() {
        // Called here from both sign-in success paths. The success callback logs the player's
        // fields and keeps only playerId.
        Task<Player> task = Games.getPlayersClient(mActivity).getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                StringBuilder msgStr = new StringBuilder();
                String display = player.getDisplayName();
                msgStr.append("display:").append(display).append("\n");
                String playerId = player.getPlayerId();
                msgStr.append("playerId:").append(playerId).append("\n");
                int playerLevel = player.getLevel();
                msgStr.append("playerLevel:").append(playerLevel).append("\n");
                String timestamp = player.getSignTs();
                msgStr.append("timestamp:").append(timestamp).append("\n");
                String playerSign = player.getPlayerSign();
                msgStr.append("playerSign:").append(playerSign);
                LogUtil.d(TAG, "getCurrentPlayer onSuccess: " + msgStr.toString());
                // Qualified with HWMobileSDK.this because the local playerId shadows the field.
                HWMobileSDK.this.playerId = playerId;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    LogUtil.d(TAG, "getCurrentPlayer onFailure: rtnCode:" + ((ApiException) e).getStatusCode());
                }
            }
        });
    }

    private void showFloatWindowNewWay() {
        // For an overseas game name, huaweiMobileInit returns before setting hasInit, so this
        // check runs again on every resume while the buoy is still shown.
        if (!hasInit) huaweiMobileInit(mActivity);
        LogUtil.d(TAG,"显示游戏浮标");
        Games.getBuoyClient(mActivity).showFloatWindow();
    }

    private void hideFloatWindowNewWay() {
        Games.getBuoyClient(mActivity).hideFloatWindow();
    }

    /**
     * 弹出退出确认对话框，确认后上报并退出游戏。
     */
    private static void showExitDialog() {
        // Uses YMSDK's context because this method is static and cannot reach mActivity. With
        // cancel disabled and only a positive button, the user can only confirm, which reports an
        // exit event and then exits the app.
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("确认要退出吗？");
        builder.setCancelable(false);
        builder.setPositiveButton("确认", (dialog, which) -> {
            YMSDK.getInstance().reportEvent("AS", "EXIT", "退出按钮", Build.MODEL + "_" + Build.VERSION.RELEASE);
            YMSDK.getInstance().exitApp();
        });
        builder.show();
    }
}
