// Stand-in for OPPO's ad SDK: why a native ad failed.
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
}
