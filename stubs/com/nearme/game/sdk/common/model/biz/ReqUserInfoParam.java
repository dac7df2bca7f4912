// Stand-in for OPPO's game-centre SDK: a request for the player's info.
package com.nearme.game.sdk.common.model.biz;

public class ReqUserInfoParam {
    public final String token;
    public final String ssoid;

    public ReqUserInfoParam(String token, String ssoid) {
        this.token = token;
        this.ssoid = ssoid;
    }
}
