// Stand-in for OPPO's ad SDK, an ad service that can't be had here.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdShow();

    void onAdReady();

    void onAdClose();

    void onAdFailed(int code, String errMsg);

    void onAdFailed(String errMsg);

    void onAdClick();
}
