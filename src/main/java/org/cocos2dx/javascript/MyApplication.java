/*
 * At process start, the Application sets up both OPPO SDKs through MyOppoSdk: first the
 * game-centre SDK, then the ad SDK.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MyOppoSdk.getInstance().initSDkInApp(this);
        MyOppoSdk.getInstance().initOppoAdSdk(this);
    }
}
