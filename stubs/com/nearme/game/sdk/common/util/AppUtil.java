// Stand-in for OPPO's game-centre SDK: finishes the game's activity and logs
// the end (the host's process is not killed).
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.util.Log;

public class AppUtil {

    public static void exitGameProcess(Activity activity) {
        activity.finish();
        Log.i("AppUtil", "exitGameProcess");
    }
}
