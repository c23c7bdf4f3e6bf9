// Stand-in for the Cocos engine's bridge between the game's script and Java; the engine itself is not here.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public interface ICallback {
        void onScript(String method, String data);
    }

    private static ICallback callback;

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    /** The script side's call: hands the method name and data to the registered callback. */
    public static void callFromScript(String method, String data) {
        if (callback != null) {
            callback.onScript(method, data);
        }
    }

    public static void sendToScript(String arg) {
        Log.i("JsbBridge", arg);
    }
}
