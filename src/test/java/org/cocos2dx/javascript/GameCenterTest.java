/*
 * Robolectric tests of MyOppoSdk's game-centre flow: sign-in at launch, the real-name age check,
 * exit and the leisure page. The GameCenterSDK stub decides each answer from the static player
 * that setPlayer sets. So each test sets the player before launching, and the @After step resets
 * it, because that state outlives a test.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.launch;
import static org.cocos2dx.javascript.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nearme.game.sdk.GameCenterSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    @After
    public void signOut() {
        GameCenterSDK.setPlayer(null, null, null, 0);
    }

    @Test
    public void loginAtStartGetsTheUserInfoAndReportsTheRole() {
        launch();
        // Nobody is signed in, so login fails and no user-info request is made.
        assertFalse(logged("GameCenterSDK", "user info of token tok, ssoid sso"));

        GameCenterSDK.setPlayer("tok", "sso", "20", 0);
        // A second launch creates a new activity, so sign-in runs again with the player set above.
        launch();
        assertTrue(logged("GameCenterSDK", "user info of token tok, ssoid sso"));
        // The role is reported with fixed values: default names and ids, level 0 and null extra
        // data.
        assertTrue(logged("GameCenterSDK", "role reported [default, default, 0, default, default, default, null]"));
    }

    private static AppActivity launchVerified(String answer, int failureCode) {
        GameCenterSDK.setPlayer("tok", "sso", answer, failureCode);
        return launch();
    }

    @Test
    public void ageCheckTellsAdultsAndMinorsAndEndsTheGameOn1013() {
        // Ages on either side of 18 must give different toasts.
        launchVerified("18", 0);
        assertEquals("已实名且已成年，尽情玩游戏吧~", ShadowToast.getTextOfLatestToast());
        launchVerified("17", 0);
        assertEquals("已实名但未成年，CP开始处理防沉迷", ShadowToast.getTextOfLatestToast());

        // An answer that is not a number, and any failure code other than 1013, must show no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        launchVerified("not a number", 0);
        launchVerified("other failure", 1012);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Code 1013 shows its message and ends the game only after a delay: the activity is not
        // finishing yet, and it is finishing once the looper's clock moves on by a second.
        AppActivity activity = launchVerified("未成年", 1013);
        assertEquals("未成年", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitGameEndsTheGameAndTheAdSdk() {
        AppActivity activity = launch();
        // The stub's onExit confirms at once, so the activity is finished within this call.
        MyOppoSdk.getInstance().exitGame();
        assertTrue(activity.isFinishing());
        assertTrue(logged("MobAdManager", "exit"));
        List<String> tags = ShadowLog.getLogs().stream().map(item -> item.tag).toList();
        // The ad SDK's exit must be logged before AppUtil's end of the game.
        assertTrue(tags.lastIndexOf("MobAdManager") < tags.lastIndexOf("AppUtil"));
    }

    @Test
    public void moreGameOpensTheLeisurePage() {
        launch();
        MyOppoSdk.getInstance().moreGame();
        // The stub only logs this request.
        assertTrue(logged("GameCenterSDK", "jumpLeisureSubject"));
    }
}
