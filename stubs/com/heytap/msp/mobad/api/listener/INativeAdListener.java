// Stand-in for OPPO's ad SDK.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
    void onAdSuccess(List<INativeAdData> list);

    void onAdFailed(NativeAdError nativeAdError);

    void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData);
}
