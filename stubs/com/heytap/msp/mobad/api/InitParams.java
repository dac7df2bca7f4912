// Stand-in for OPPO's ad SDK: the SDK's settings (no debug output here).
package com.heytap.msp.mobad.api;

public class InitParams {

    public static class Builder {

        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
