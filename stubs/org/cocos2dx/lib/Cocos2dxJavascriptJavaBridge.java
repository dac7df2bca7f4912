// Stand-in for the Cocos2d-x JavaScript bridge: no JavaScript engine here, so the script that
// the game would run is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
