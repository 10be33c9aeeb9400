/*
 * Shows the approval number, publication number and publisher text from AppConfig, then opens the
 * game activity after a fixed delay and finishes itself.
 */
package com.ym.sdk.hwad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ym.sdk.YMSDK;

/**
 * 健康游戏忠告页, 展示后跳转游戏首页
 */
public class HwHealthActivity extends Activity {

    private static final long SHOW_TIME = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        TextView info = findViewById(R.id.tv_health_info);
        info.setText("审批文号: " + AppConfig.APPROVE + "\n出版物号: " + AppConfig.PUBLICATION
                + "\n出版单位: " + AppConfig.PUBLICATION_COMPANY);
        // The task runs on the main looper SHOW_TIME (2000 ms) after onCreate, so the game opens
        // two seconds after this screen is created.
        new Handler(Looper.getMainLooper()).postDelayed(this::startGameActivity, SHOW_TIME);
    }

    /**
     * 跳转游戏首页, 规则同 SplashActivity
     */
    private void startGameActivity() {
        try {
            // The game class depends on whether the project-name param contains AppConfig.CRACK.
            // Any exception from the lookup, class loading or start is printed, finish is skipped,
            // and the screen stays open.
            Class<?> gameActivity = Class.forName(YMSDK.getParams(AppConfig.PROJECT_NAME).contains(AppConfig.CRACK) ?
                    AppConfig.CRACK_UNITY_ACTIVITY : AppConfig.UNITY_ACTIVITY);
            startActivity(new Intent(this, gameActivity));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
