/*
 * Launches the game the way Android does, from the manifest's launcher intent. Also provides the
 * helpers the other tests share: launching, a log lookup, and the banner container's place in the
 * view tree. Its own test checks that the manifest's Application set up both SDKs before any
 * activity, and that both ad views start hidden.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ddy.ppxkp.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The launcher activity of the manifest, with the manifest's Application. */
    static AppActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails unless the manifest's launcher entry is AppActivity, so a renamed or moved
        // activity shows up here first.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the work done in onCreate is finished
        // when this returns.
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    static boolean logged(String tag, String msg) {
        // The whole message must match exactly under that tag; a partial match does not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    /** The banner's container, at the bottom, after the native-ad card. */
    static ViewGroup bannerLayout(AppActivity activity) {
        // Depends on child order under the content view: the ad container is child 1 and the
        // banner is its child 0, so reordering these views breaks every banner check.
        ViewGroup adContainer = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        return (ViewGroup) adContainer.getChildAt(0);
    }

    @Test
    public void startsFromTheManifestWithBothSdksAndTheAdViews() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // These lines were already logged by MyApplication.onCreate, which Robolectric runs before
        // the test.
        assertTrue(logged("GameCenterSDK", "init " + Constans.SDK_APPID));
        assertTrue(logged("MobAdManager", "init " + Constans.AD_APPID));

        AppActivity activity = launch();

        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, bannerLayout(activity).getVisibility());
    }
}
