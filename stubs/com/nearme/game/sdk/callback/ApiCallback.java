// Stand-in for OPPO's game-centre SDK, which can't be had here: the answer to a request.
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
