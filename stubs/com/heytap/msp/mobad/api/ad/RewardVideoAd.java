// Stand-in for OPPO's ad SDK: a rewarded video, played at once.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StandInAd {
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        ready = served();
        if (ready) {
            listener.onAdSuccess();
        } else {
            listener.onAdFailed(NO_AD, noAd());
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays no video, unlike OPPO's SDK: it fires start, complete, reward and close at once.
     */
    public void showAd() {
        ready = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(0);
    }
}
