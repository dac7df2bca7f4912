// Stand-in for OPPO's ad SDK, an ad service that can't be had here: why a native ad failed.
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
    public final int code;
    public final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
