/*
 * Shows a rewarded video through SDKUtils and reports one outcome to script per showing, either
 * "videoSuccess" or "videoFailed". showRewardAd clears the static resultSent flag and then
 * registers a listener whose events go to onVideoSuccess or onVideoFailed. Whichever of these runs
 * first sets the flag, and later events are dropped until the next showRewardAd call.
 */
package com.zalnolor.sdk;

import android.util.Log;

import com.android.common.SDKUtils;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.JsbBridge;

/**
 * 直接和js交互，不从SmJsbHelper中透传
 */
public class AdRewardVideoHelper {
    public static String TAG = "AdRewardVideoHelper";
    /**
     * Set by the first reported outcome and cleared only in showRewardAd.
     */
    private static boolean resultSent = false;//给一个回调就完事了

    private static void onVideoSuccess() {
        if (resultSent) {
            return;
        }
        resultSent = true;
        String callStr = "videoSuccess();";
        // The message is posted to the Cocos game thread rather than sent from the listener's
        // thread.
        CocosHelper.runOnGameThread(() -> {
            // callStr is only logged; the script receives the bare name.
            Log.i("MetaAdApi-Video", "#### 视屏播放成功调用js代码:" + callStr);
            JsbBridge.sendToScript("videoSuccess");
        });
    }

    private static void onVideoFailed() {
        if (resultSent) {
            return;
        }
        resultSent = true;
        String callStr = "videoFailed();";
        CocosHelper.runOnGameThread(() -> {
            Log.i("MetaAdApi-Video", "#### 视屏播放失败调用js代码:" + callStr);
            JsbBridge.sendToScript("videoFailed");
        });
    }

    //播放激励视频广告
    public static void showRewardAd() {
        // Must be cleared before showing, or the earlier outcome's flag would drop every event of
        // this showing.
        resultSent = false;
        Log.d(TAG, "###AdRewardVideoHelper showRewardAd" + resultSent);
        SDKUtils.showRewardedVideo(new SDKUtils.IRewardVideoListener() {
            @Override
            public void onRewardLoaded() {

            }

            @Override
            public void onRewardLoadedFail() {
                onVideoFailed();
            }

            @Override
            public void onRewardClicked() {
                // A click alone counts as success.
                onVideoSuccess();
            }

            // Closing counts as failure only if nothing came first; e.g. onReward then
            // onRewardHidden sends just videoSuccess.
            @Override
            public void onRewardHidden() {
                onVideoFailed();
            }

            @Override
            public void onReward() {
                onVideoSuccess();
            }
        });
    }
}
