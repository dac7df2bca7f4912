// Stand-in for the Cocos2d-x engine's activity, which can't be had here: no GL view and no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** No GL thread here: the task runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
