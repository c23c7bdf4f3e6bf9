/*
 * Routes script calls to native code. sdkInit stores the activity and installs a single JsbBridge
 * callback. That callback looks up the method name in a static map of handlers and passes the data
 * string on. Names are registered for the rewarded video, short and long vibration, and logging.
 * Until sdkInit runs, vibration logs an error and returns; after it, unregistered names are logged
 * and ignored.
 */
package com.zalnolor.sdk;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.HashMap;
import java.util.Map;

public class SmJsbHelper {
    private static final String TAG = "SmJsbHelper";
    private static AppActivity appActivity;
    private static JsbBridgeWrapper jbw = JsbBridgeWrapper.getInstance();
    /**
     * Keyed by the method name the script sends; registering a key again replaces the earlier
     * handler.
     */
    private static final Map<String, IJsbCallback> jsbCallbackMap = new HashMap<>();

    // 函数式JS回调
    public interface IJsbCallback {
        void callback(String data);
    }

    // 注册js函数
    private static void addJsbCallback(String key, IJsbCallback callback) {
        jsbCallbackMap.put(key, callback);
    }

    // 游戏已启动
    private static boolean gameStarted;
    public static void onGameStarted() {
        gameStarted = true;
    }


    // ----------------------- 记录日志
    public static void stat(String msg) {
        try {
            Log.d("apk-stat", "stat: " + msg);
        } catch(Exception e) {
            Log.d(TAG, "stat: " + e);
        }
    }

    // 短震动-JS调用 15毫秒
    public static void vibrateShort() {
        vibrate(15);
    }

    // 长震动-JS调用 400毫秒
    public static void vibrateLong() {
        vibrate(400);
    }
    /**
     * Duration is in milliseconds and needs the activity that sdkInit stores.
     */
    private static void vibrate(int duration) {
        if (appActivity == null) {
            Log.e(TAG, "AppActivity is null, cannot vibrate");
            return;
        }
        try {
            Vibrator vibrator = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) {
                Log.e(TAG, "Device does not support vibration");
                return;
            }
            // API 26 and above use a one-shot effect at default amplitude; older devices take the
            // plain duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(duration);
            }
        } catch (Exception error) {
            Log.e(TAG, "Vibrate error: " + error.getMessage());
        }
    }

    public static void passPrivacyPolicy() {
        Log.i(TAG, "### passPrivacyPolicy");
    }

    // 初始化
    public static void sdkInit(AppActivity activity) {
        Log.i(TAG, "sdkInit");
        appActivity = activity;

        // 函数式接口调用
        JsbBridge.setCallback((method, data) -> {
            Log.d(TAG, "调用 安卓sdk接口: " + method + " data:" + data);
            IJsbCallback callback = jsbCallbackMap.get(method);
            if (callback == null) {
                Log.e(TAG, "安卓sdk层未注册调用接口: " + method);
                return;
            }
            callback.callback(data);
        });
        // These handlers ignore the data string.
        addJsbCallback("rewardVideoAd", s -> {
            rewardVideoAd();
        });
        addJsbCallback("vibrateShort", s -> {
            vibrateShort();
        });
        addJsbCallback("vibrateLong", s -> {
            vibrateLong();
        });
        // The script's data string becomes the logged message.
        addJsbCallback("stat", SmJsbHelper::stat);
    }

    // --------------------------- 激励视频广告
    public static void rewardVideoAd() {
        Log.i(TAG, "rewardVideoAd - 调用");
        // The result reaches script through AdRewardVideoHelper, not through this class's handler
        // map.
        AdRewardVideoHelper.showRewardAd();
    }
}
