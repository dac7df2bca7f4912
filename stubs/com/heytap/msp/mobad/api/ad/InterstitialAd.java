// Stand-in for OPPO's ad SDK: an interstitial, shown as a dialog.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StandInAd {
    private IInterstitialAdListener listener;
    private Dialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        super(activity, posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (served()) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(noAd());
        }
    }

    /**
     * Shows an empty Dialog, unlike OPPO's SDK, which shows the ad's content.
     */
    public void showAd() {
        dialog = new Dialog(activity);
        dialog.show();
        listener.onAdShow();
    }

    @Override
    public void destroyAd() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.destroyAd();
    }
}
