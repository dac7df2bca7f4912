// Stand-in for OPPO's ad SDK: what its ads share. No ad network here: an ad is there only
// where a test has put one in ServedAds.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ServedAds;

abstract class StandInAd {
    static final int NO_AD = -1;
    final Activity activity;
    final String posId;

    StandInAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    boolean served() {
        return !ServedAds.at(posId).isEmpty();
    }

    String noAd() {
        return "no ad at position " + posId;
    }

    public void destroyAd() {
        Log.i("MobAd", "destroyAd " + posId);
    }
}
