// Stand-in for OPPO's ad SDK: native ads, made from the content that a test served, with their
// impressions and clicks written to the log.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.ServedAds;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends StandInAd {
    private final INativeAdListener listener;

    public NativeAd(Activity activity, String posId, INativeAdListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    /**
     * Builds one data item per served entry, in serve order, and answers within this call, unlike
     * OPPO's SDK, which fetches native ads from its ad network.
     */
    public void loadAd() {
        List<INativeAdData> ads = new ArrayList<>();
        for (String[] content : ServedAds.at(posId)) {
            ads.add(new Data(content));
        }
        if (ads.isEmpty()) {
            listener.onAdFailed(new NativeAdError());
        } else {
            listener.onAdSuccess(ads);
        }
    }

    /** Content as ServedAds.serve takes it. */
    private class Data implements INativeAdData {
        private final String[] content;

        Data(String[] content) {
            this.content = content;
        }

        private String part(int i) {
            return i < content.length ? content[i] : null;
        }

        public boolean isAdValid() {
            return true;
        }

        public List<INativeAdFile> getImgFiles() {
            List<INativeAdFile> files = new ArrayList<>();
            for (int i = 4; i < content.length; i++) {
                String url = content[i];
                files.add(() -> url);
            }
            return files;
        }

        public INativeAdFile getLogoFile() {
            String url = part(3);
            return url == null ? null : () -> url;
        }

        public String getTitle() {
            return part(0);
        }

        public String getDesc() {
            return part(1);
        }

        public String getClickBnText() {
            return part(2);
        }

        /**
         * Only writes the impression to the log, unlike OPPO's SDK, which reports it.
         */
        public void onAdShow(View view) {
            Log.i("MobAd", "impression " + posId);
        }

        public void onAdClick(View view) {
            Log.i("MobAd", "click " + posId);
        }
    }
}
