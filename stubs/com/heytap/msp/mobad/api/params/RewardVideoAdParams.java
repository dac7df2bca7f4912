// Stand-in for OPPO's ad SDK: a rewarded video's request (its timeout is not kept).
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {

    public static class Builder {

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
