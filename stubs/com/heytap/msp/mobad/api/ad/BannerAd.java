// Stand-in for OPPO's ad SDK: a banner, drawn in its ad view.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StandInAd {
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(activity, posId);
        // A blank View, unlike OPPO's SDK, whose ad view shows the banner.
        adView = new View(activity);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        if (served()) {
            listener.onAdReady();
            listener.onAdShow();
        } else {
            listener.onAdFailed(NO_AD, noAd());
        }
    }
}
