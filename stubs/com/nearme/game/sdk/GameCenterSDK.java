// Stand-in for OPPO's game-centre SDK, a sign-in service that can't be had here. Nobody is signed
// in, and nobody passes the real-name check, until a test's own call to setPlayer.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONObject;

import java.util.Map;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final int NOT_SIGNED_IN = -1;
    private static GameCenterSDK instance;
    private static String token;
    private static String ssoid;
    private static String verifiedAnswer;
    private static int verifiedFailureCode;

    /**
     * For a test's own call only: the one signed-in player (a null token: nobody), and the answer of
     * its real-name check: an age when verifiedFailureCode is 0, else a failure message with that code.
     */
    public static void setPlayer(String token, String ssoid, String verifiedAnswer, int verifiedFailureCode) {
        GameCenterSDK.token = token;
        GameCenterSDK.ssoid = ssoid;
        GameCenterSDK.verifiedAnswer = verifiedAnswer;
        GameCenterSDK.verifiedFailureCode = verifiedFailureCode;
    }

    public static void init(String appId, Context context) {
        Log.i(TAG, "init " + appId);
        instance = new GameCenterSDK();
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    private static boolean signedIn(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("nobody is signed in", NOT_SIGNED_IN);
        }
        return token != null;
    }

    public void doLogin(Context context, ApiCallback callback) {
        if (signedIn(callback)) {
            callback.onSuccess("signed in");
        }
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (signedIn(callback)) {
            callback.onSuccess(new JSONObject(Map.of("token", token, "ssoid", ssoid)).toString());
        }
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        Log.i(TAG, "user info of token " + param.token + ", ssoid " + param.ssoid);
        if (token != null && token.equals(param.token) && ssoid.equals(param.ssoid)) {
            callback.onSuccess(ssoid);
        } else {
            callback.onFailure("unknown token or ssoid", NOT_SIGNED_IN);
        }
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        Log.i(TAG, "role reported " + param);
        callback.onSuccess("reported");
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        if (!signedIn(callback)) {
            return;
        }
        if (verifiedFailureCode != 0) {
            callback.onFailure(verifiedAnswer, verifiedFailureCode);
        } else {
            callback.onSuccess(verifiedAnswer);
        }
    }

    /** Stands for the exit dialog: the player confirms. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    /** No game-centre app to open here: the request is written to the log. */
    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject");
    }
}
