// Stand-in for OPPO's ad SDK: its set-up and its end, written to the log.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.i("MobAdManager", "init " + appId);
    }

    public void exit(Context context) {
        Log.i("MobAdManager", "exit");
    }
}
