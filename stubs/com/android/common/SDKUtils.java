// Stand-in for the ad SDK: no ad is fetched; a show plays out a watched ad as its listener events.
package com.android.common;

import android.content.Context;

public class SDKUtils {
    public interface IRewardVideoListener {
        void onRewardLoaded();

        void onRewardLoadedFail();

        void onRewardClicked();

        void onRewardHidden();

        void onReward();
    }

    /** When false no ad is to be had, and a show reports a load failure. Only tests set it. */
    public static boolean adAvailable = true;
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void showRewardedVideo(IRewardVideoListener listener) {
        if (context == null || !adAvailable) {
            listener.onRewardLoadedFail();
            return;
        }
        listener.onRewardLoaded();
        listener.onReward();
        listener.onRewardHidden();
    }
}
