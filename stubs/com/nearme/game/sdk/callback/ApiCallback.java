// Stand-in for OPPO's game-centre SDK: the answer to a request.
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
