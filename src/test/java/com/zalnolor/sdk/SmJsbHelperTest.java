/*
 * Robolectric tests that start AppActivity, deliver script calls through JsbBridge and check what
 * comes back. Replies to the script are read from the log under the JsbBridge tag, and they appear
 * only after the main looper has run its queued tasks. Ad availability is a static switch on
 * SDKUtils that a test may clear and that is restored after every test.
 */
package com.zalnolor.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.android.common.SDKUtils;
import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class SmJsbHelperTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        // Taking the activity through setup runs onCreate, so the SDK helper is initialised before
        // any test sends a call.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void restoreAd() {
        // The switch is static, so without this reset a test that clears it would leave later
        // tests without ads.
        SDKUtils.adAvailable = true;
    }

    /** Delivers a script call, runs the game thread and returns all that the script has received. */
    private static List<String> call(String method, String data) {
        JsbBridge.callFromScript(method, data);
        shadowOf(getMainLooper()).idle();
        // The log keeps every message since the test began, not just this call's replies.
        return logs("JsbBridge");
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void appSetsUpSdkAndGameRegistersRewardedVideo() {
        assertTrue(activity.getApplication() instanceof MyApp);
        // The hidden event that follows the reward is dropped.
        assertEquals(List.of("videoSuccess"), call("rewardVideoAd", ""));
    }

    @Test
    public void noAdFailsOnceOnGameThreadAndNextShowReportsAgain() {
        SDKUtils.adAvailable = false;
        JsbBridge.callFromScript("rewardVideoAd", "");
        // Nothing reaches the script before the looper runs, so the failure comes from a queued
        // task.
        assertEquals(List.of(), logs("JsbBridge"));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("videoFailed"), logs("JsbBridge"));
        SDKUtils.adAvailable = true;
        // The earlier failure stays in the log, and the next show succeeds once ads are back.
        assertEquals(List.of("videoFailed", "videoSuccess"), call("rewardVideoAd", ""));
    }

    @Test
    public void vibrateShortAndLong() {
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        call("vibrateShort", "");
        assertEquals(15, vibrator.getMilliseconds());
        call("vibrateLong", "");
        assertEquals(400, vibrator.getMilliseconds());
    }

    @Test
    public void noVibratorLogsErrorAndDoesNotVibrate() {
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        // Without a vibrator the call must not vibrate but must log an error.
        vibrator.setHasVibrator(false);
        call("vibrateShort", "");
        assertFalse(vibrator.isVibrating());
        assertTrue(logs("SmJsbHelper").contains("Device does not support vibration"));
    }

    @Test
    public void statLogsMessage() {
        call("stat", "hello");
        assertEquals(List.of("stat: hello"), logs("apk-stat"));
    }

    @Test
    public void unknownCallIsLoggedAndIgnored() {
        assertEquals(List.of(), call("nosuch", ""));
        assertTrue(logs("SmJsbHelper").contains("安卓sdk层未注册调用接口: nosuch"));
    }

    @Test
    public void passPrivacyPolicyLogs() {
        // Called directly rather than through the bridge.
        SmJsbHelper.passPrivacyPolicy();
        assertTrue(logs("SmJsbHelper").contains("### passPrivacyPolicy"));
    }
}
