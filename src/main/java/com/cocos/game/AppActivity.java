/*
 * Initialises the SDK helper with the activity each time the game activity is created.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import com.zalnolor.sdk.SmJsbHelper;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmJsbHelper.sdkInit(this);
    }
}
