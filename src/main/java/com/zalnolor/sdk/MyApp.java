/*
 * Initializes SDKUtils with this Application when the process starts, before any activity.
 */
package com.zalnolor.sdk;

import android.app.Application;

import com.android.common.SDKUtils;

public class MyApp extends Application {
   @Override
   public void onCreate() {
       super.onCreate();
        SDKUtils.init(this);
   }
}
