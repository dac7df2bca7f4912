// Stand-in for OPPO's ad SDK: what the ad network would serve
// (not part of OPPO's SDK). Nothing is served until a test's own call puts an ad at a position.
package com.heytap.msp.mobad.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServedAds {
    private static final Map<String, List<String[]>> ADS = new HashMap<>();

    /**
     * Puts an ad at a position id; a native ad's content, each part optional: title, description,
     * button text, logo URL, then image URLs.
     */
    public static void serve(String posId, String... content) {
        ADS.computeIfAbsent(posId, id -> new ArrayList<>()).add(content);
    }

    public static List<String[]> at(String posId) {
        return ADS.getOrDefault(posId, List.of());
    }

    public static void clear() {
        ADS.clear();
    }
}
