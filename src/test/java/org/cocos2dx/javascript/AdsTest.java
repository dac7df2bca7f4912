/*
 * Robolectric tests of MyOppoSdk's ads, run through the launched AppActivity. The ad SDK stubs
 * serve only what each test puts in ServedAds. Each test picks the positions to serve, calls one
 * of the SDK's load or show methods, and then checks the views, dialogs, toasts or log lines left
 * behind. MyOppoSdk is a shared singleton, so every test ends by clearing the served ads and
 * destroying the ads it made.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.bannerLayout;
import static org.cocos2dx.javascript.AppActivityTest.launch;
import static org.cocos2dx.javascript.AppActivityTest.logged;
import static org.cocos2dx.javascript.Constans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ddy.ppxkp.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.ServedAds;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MyOppoSdk sdk = MyOppoSdk.getInstance();

    @After
    public void clearAds() {
        // ServedAds is static, so content served here would otherwise still be served in the next
        // test.
        ServedAds.clear();
        sdk.DestroyMyAD();
    }

    @Test
    public void bannerIsShownWithItsViewAndHidden() {
        AppActivity activity = launch();
        ServedAds.serve(AD_BANNER_ID);
        sdk.showBanner();
        assertEquals(View.VISIBLE, bannerLayout(activity).getVisibility());
        // The container must hold a single view once the banner is shown.
        assertEquals(1, bannerLayout(activity).getChildCount());
        sdk.hideBanner();
        assertEquals(View.GONE, bannerLayout(activity).getVisibility());
    }

    @Test
    public void interstitialIsShownWhenServedElseTheFailureIsLogged() {
        launch();
        // Nothing is served yet, so no dialog appears and MyOppoSdk logs the stub's failure
        // message under the tag test.
        sdk.loadMyAD();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logged("test", "onAdFailed:errMsg=no ad at position " + AD_INTERSTIAL_ID));

        ServedAds.serve(AD_INTERSTIAL_ID);
        sdk.loadMyAD();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A destroyAd for the interstitial position must also be logged during these two loads.
        assertTrue(logged("MobAd", "destroyAd " + AD_INTERSTIAL_ID));
    }

    @Test
    public void rewardedVideoTellsTheGameOfTheRewardElseToastsTheFailure() {
        launch();
        // With no video served, the failure reaches the player as a toast.
        sdk.loadVideo();
        assertEquals("视频获取失败", ShadowToast.getTextOfLatestToast());

        ServedAds.serve(VIDEO_POSITION_ID);
        sdk.loadVideo();
        // The reward reaches the game as this script call, which the bridge stub logs instead of
        // evaluating.
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "cc.MyAdCtl._mAndroid.completeVideo()"));
    }

    /**
     * Writes a 4 by 2 PNG to a new temporary file and returns it as a file URL, so image loading
     * has a picture to decode; each call gives a different file.
     */
    private String png() throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private static String text(AppActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdFillsTheCardAndReportsItsImpressionAndClicks() throws Exception {
        AppActivity activity = launch();
        // The parts go in this order: title, description, button text, the logo URL at index 3 and
        // one image URL at index 4.
        ServedAds.serve(AD_NATIVE_ID, "标题", "描述", "下载", png(), png());
        sdk.loadNativeAd();

        View card = activity.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("标题", text(activity, R.id.title_tv));
        assertEquals("描述", text(activity, R.id.desc_tv));
        assertEquals("下载", text(activity, R.id.click_bn));
        assertTrue(logged("MobAd", "impression " + AD_NATIVE_ID));
        ImageView img = activity.findViewById(R.id.img_iv);
        ImageView logo = activity.findViewById(R.id.logo_iv);
        // The images can arrive after loadNativeAd returns, so this polls up to 100 times at 50 ms
        // each, 5 seconds in all, and idles the main looper each time so that posted image updates
        // can run.
        for (int i = 0; i < 100 && (img.getDrawable() == null || logo.getDrawable() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(img.getDrawable());
        assertNotNull(logo.getDrawable());

        activity.findViewById(R.id.click_bn).performClick();
        assertTrue(logged("MobAd", "click " + AD_NATIVE_ID));
        // The log is cleared so the next check proves the card's own click is logged, not the
        // button's earlier click.
        ShadowLog.clear();
        card.performClick();
        assertTrue(logged("MobAd", "click " + AD_NATIVE_ID));
        activity.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, card.getVisibility());

        // The ad is served again with no content parts, so the old native ad must be destroyed and
        // its null title and button text must leave those views empty instead of showing the
        // previous ad.
        ServedAds.clear();
        ServedAds.serve(AD_NATIVE_ID);
        sdk.loadNativeAd();
        assertTrue(logged("MobAd", "destroyAd " + AD_NATIVE_ID));
        assertEquals("", text(activity, R.id.title_tv));
        assertEquals("", text(activity, R.id.click_bn));
    }

    /**
     * Only the interstitial position is served, so the native load fails and the showing dialog
     * proves MyOppoSdk fell back to the interstitial.
     */
    @Test
    public void nativeAdFallsBackToTheInterstitialWhenNoneIsServed() {
        launch();
        ServedAds.serve(AD_INTERSTIAL_ID);
        sdk.loadNativeAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void destroyMyAdDestroysEveryAdMade() {
        launch();
        ServedAds.serve(AD_INTERSTIAL_ID);
        ServedAds.serve(AD_NATIVE_ID);
        sdk.loadMyAD();
        sdk.loadNativeAd();
        sdk.DestroyMyAD();
        // This test never loads the banner or video positions, yet each must still log destroyAd,
        // so DestroyMyAD reaches those ads as well.
        for (String posId : new String[]{AD_INTERSTIAL_ID, AD_BANNER_ID, VIDEO_POSITION_ID, AD_NATIVE_ID}) {
            assertTrue(posId, logged("MobAd", "destroyAd " + posId));
        }
        // InterstitialAd's destroyAd dismissed the dialog that loadMyAD showed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
