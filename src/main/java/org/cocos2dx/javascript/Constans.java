package org.cocos2dx.javascript;

/**
 * OPPO ids of the game. The values here are placeholders: replace them with the ids
 * issued by OPPO's game-centre and ad consoles.
 */
public class Constans {
    /**
     * SDK_APPID goes to the game-centre init and AD_APPID to the ad init; the startup test checks
     * both in the log.
     */
    public static final String SDK_APPID = "your-game-center-app-id";
    public static final String AD_APPID = "your-ad-app-id";
    public static final String AD_BANNER_ID = "your-banner-position-id";
    /**
     * The tests serve and find ads by position id, so each id must differ from the others.
     */
    public static final String AD_INTERSTIAL_ID = "your-interstitial-position-id";
    public static final String VIDEO_POSITION_ID = "your-reward-video-position-id";
    public static final String AD_NATIVE_ID = "your-native-position-id";
}
