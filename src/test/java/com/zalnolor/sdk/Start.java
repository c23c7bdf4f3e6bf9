/*
 * Runs the app under Robolectric and delivers each script call listed in the calls system
 * property. After each call it prints what the script received and how long the device vibrated.
 */
package com.zalnolor.sdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

/** The example start: runs the app and delivers each script call given in -Dcalls. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        // An empty property splits into one empty token, which is skipped.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            // The limit keeps colons in the data: stat:a:b gives method stat and data a:b, and a
            // token with no colon gets empty data.
            String[] parts = call.split(":", 2);
            // Counting first lets only this call's replies be printed.
            int seen = ShadowLog.getLogsForTag("JsbBridge").size();
            JsbBridge.callFromScript(parts[0], parts.length > 1 ? parts[1] : "");
            shadowOf(getMainLooper()).idle();
            List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("JsbBridge");
            System.out.println(">> " + call + ": script received "
                    + sent.subList(seen, sent.size()).stream().map(item -> item.msg).toList()
                    + ", vibrated " + (vibrator.isVibrating() ? vibrator.getMilliseconds() : 0) + " ms");
            // Advances the main looper's clock by one second before the next call.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
