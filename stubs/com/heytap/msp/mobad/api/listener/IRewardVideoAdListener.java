// Stand-in for OPPO's ad SDK.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String errMsg);

    void onAdFailed(int code, String errMsg);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errMsg);

    void onVideoPlayClose(long currentPosition);

    void onReward(Object... objects);

    void onAdClick(long currentPosition);

    void onLandingPageOpen();

    void onLandingPageClose();
}
