/*
 * Connects a Cocos2d-x activity to the game-center SDK for login, user info, role report, age
 * check and exit, and to the mobile ad SDK for banner, interstitial, rewarded video and native
 * ads. initSDkInApp and initOppoAdSdk initialise the two SDKs with a Context. setAdActivity then
 * stores the activity in the static ADContext, builds the video ad and native overlay, builds the
 * banner if a time gate passes, and starts login. The ad, login and exit methods all rely on that
 * activity being set, and the single shared instance keeps the ad objects and views between calls.
 * A rewarded video reaches back to JavaScript through the Cocos2d-x bridge on the GL thread, and a
 * failed native load falls back to an interstitial.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.ddy.ppxkp.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOppoSdk {
    /**
     * Static, so every callback and method reaches the same activity. It is null until
     * setAdActivity runs, and the toast, ad and exit calls below use it directly.
     */
    private static Cocos2dxActivity ADContext;
    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取奖励";

    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取奖励";
    private static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取奖励";
    private static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取奖励";
    private String mRewardTips;
    private static MyOppoSdk instance;

    /**
     * Creates the instance on the first call and returns the same object afterward, so ad and view
     * fields persist across calls from the game layer.
     */
    public static MyOppoSdk getInstance() {
        if (instance == null) {
            instance = new MyOppoSdk();
        }
        return instance;
    }

    public void initSDkInApp(Context ctx) {
        // Must run before the GameCenterSDK.getInstance() calls used by login, verification and
        // exit.
        GameCenterSDK.init(Constans.SDK_APPID, ctx);

        //  关闭弹窗
        closeAndroidPDialog();
    }

    /*
    主动调用退出哟个弹窗
     */
    public void exitGame() {
        // Hands exit to the game-center SDK. Only when its callback fires does the ad SDK exit and
        // then the process end, in that order, so the ad SDK is shut down while the activity still
        // exists.
        GameCenterSDK.getInstance().onExit(ADContext, new GameExitCallback() {

            @Override
            public void exitGame() {
                exitMyAD();
                AppUtil.exitGameProcess(ADContext);
            }
        });
    }


    public void moreGame() {
        Log.e("test", "moreGame");
        // There is no callback, so the game gets no result from this jump.
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }


    public void setAdActivity(Cocos2dxActivity ctx) {

        // Must be called before any ad or login method: they use ADContext, and mRewardVideoAd is
        // only created in initVideo here. When the time gate fails, bannerLayout stays null, and
        // showBanner and hideBanner do nothing.
        ADContext = ctx;
        initVideo();
        initNativeLayout();
        //支持插屏或者banner
        if (getIsTomorrow()) {
            initBanner();
        }

        gameLogin();

    }

    /*
    根据时间控制广告展示
     */
    public boolean getIsTomorrow() {
        // Returns true only when the current epoch-millisecond time is strictly greater than the
        // fixed threshold. At exactly that millisecond, or earlier, it returns false and
        // setAdActivity skips the banner.
        Long currentTime = System.currentTimeMillis();
        Long desTime = 1656134282596L;
        if (currentTime > desTime) {
            return true;
        } else {
            return false;
        }
    }

    private void closeAndroidPDialog() {
        try {
            // Uses reflection on the hidden ActivityThread. It gets the current instance through
            // the static currentActivityThread method, then sets its mHiddenApiWarningShown field
            // to true, so the platform treats its hidden-API warning dialog as already shown.
            Class aClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = aClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录游戏中心，获取用户信息。登陆状态改变以回调的形式通知
     */
    public void gameLogin() {
        // The login result arrives only through this callback. Success triggers the token/ssoid
        // lookup and the role report, and failure is ignored. The verification check below is
        // issued right after this request, without waiting for the login callback.
        GameCenterSDK.getInstance().doLogin(ADContext, new ApiCallback() {

            @Override
            public void onSuccess(String s) {
                doGetTokenAndSsoid();
                sendRoleInfo();

            }

            @Override
            public void onFailure(String s, int i) {

            }
        });
        // 检查用户是否实名认证以及判断是否成年
        getVerifiedInfo();

    }

    /**
     * 获取用户信息
     *
     * @param token
     * @param ssoid
     */
    private void doGetUserInfoByCpClient(String token, String ssoid) {
        // Receives the token and ssoid parsed in doGetTokenAndSsoid; both outcomes of the request
        // are ignored.
        GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String s, int i) {

            }
        });

    }

    public void doGetTokenAndSsoid() {

        // The success string is parsed as JSON. getString throws JSONException if "token" or
        // "ssoid" is absent; that is caught and printed, and the user-info request is then
        // skipped.
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {

            @Override
            public void onSuccess(String s) {

                try {
                    JSONObject object = new JSONObject(s);
                    String token = object.getString("token");
                    String ssoid = object.getString("ssoid");
                    doGetUserInfoByCpClient(token, ssoid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String s, int i) {

            }
        });

    }


    /**
     * 上报角色信息
     */
    private void sendRoleInfo() {
        // Reports a role built from fixed values: "default" strings, the number 0 and a null last
        // argument. Both callbacks are empty.
        GameCenterSDK.getInstance().doReportUserGameInfoData(new ReportUserGameInfoParam(
                        "default",
                        "default",
                        0,
                        "default",
                        "default",
                        "default",
                        null),
                new ApiCallback() {
                    @Override
                    public void onFailure(String resultMsg, int resultCode) {

                    }

                    @Override
                    public void onSuccess(String resultMsg) {

                    }
                });
    }


    /**
     * 防沉迷信息。
     */
    private void getVerifiedInfo() {
        // On success the result string is read as an age. On failure, only one result code forces
        // an exit.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String s) {

                try {
                    // A non-numeric string throws NumberFormatException here, which is caught
                    // below, so no toast appears. Example: "17" shows the under-18 toast, and "18"
                    // shows the adult one.
                    final int age = Integer.parseInt(s);
                    if (age < 18) {
                        Toast.makeText(ADContext, "已实名但未成年，CP开始处理防沉迷", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ADContext, "已实名且已成年，尽情玩游戏吧~", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {

                // Any other failure code is ignored, and play continues.
                if (resultCode == 1013) {
                    // 明确表示未成年，进行限制

                    Toast.makeText(ADContext, resultMsg, Toast.LENGTH_SHORT).show();
                    //  做CP防沉迷
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after a 1000 ms delay so the toast above can appear before the
                            // process ends. The Handler posts to the looper of the thread running
                            // this callback.
                            AppUtil.exitGameProcess(ADContext);
                        }
                    }, 1000);

                }
            }
        });


    }

    /************************OPPO广告sdk***********************/

    public void initOppoAdSdk(Context ctx) {

        //初始化SDK
        InitParams initParams = new InitParams.Builder().setDebug(true).build();
        // Starts the ad SDK with its debug flag on. Like initSDkInApp, this also sets the
        // hidden-API flag; setting it a second time has no extra effect.
        MobAdManager.getInstance().init(ctx, Constans.AD_APPID, initParams);

        // 关闭
        closeAndroidPDialog();
    }


    /**************************banner广告***************************/
    private BannerAd mBannerAd;
    /**
     * Inner row that holds the banner view. Show and hide toggle this row, not the outer
     * container. Stays null unless initBanner ran.
     */
    private LinearLayout bannerLayout;

    public void initBanner() {

        // Outer horizontal container, pinned to the bottom centre of the activity content and
        // sized to its content.
        LinearLayout adContainer = new LinearLayout(ADContext);
        adContainer.setOrientation(LinearLayout.HORIZONTAL);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ADContext.addContentView(adContainer, layoutParams);

        bannerLayout = new LinearLayout(ADContext);
        bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        adContainer.addView(bannerLayout);


        mBannerAd = new BannerAd(ADContext, Constans.AD_BANNER_ID);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdClick() {

            }
        });

        // The ad view may be null. Then nothing is attached, but loadAd still runs.
        View bannerView = mBannerAd.getAdView();
        if (bannerView != null) {
            bannerLayout.addView(bannerView);
        }
        // Loads at once, but the row is hidden right after, so the banner stays invisible until
        // showBanner.
        mBannerAd.loadAd();

        //隐藏
        hideBanner();

    }

    /**
     * Does nothing when initBanner never ran. Each call makes the row visible and also requests a
     * fresh banner ad.
     */
    public void showBanner() {
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.VISIBLE);
            mBannerAd.loadAd();
        }
    }

    public void hideBanner() {
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }
    }


    /********************插屏广告********************/
    private InterstitialAd mInterstitialAd;

    /**
     * Each call destroys the previous interstitial and builds a new one, so only one exists at a
     * time. The listener shows it as soon as it is ready, so loading means showing. The native-ad
     * failure path also calls this as a fallback.
     */
    public void loadMyAD() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        mInterstitialAd = new InterstitialAd(ADContext, Constans.AD_INTERSTIAL_ID);
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdReady() {
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdFailed(String s) {
                // A null message is logged as an empty string.
                Log.e("test", "onAdFailed:errMsg=" + (s == null ? "" : s));

            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdClick() {

            }
        });
        mInterstitialAd.loadAd();

    }


    /********************视频广告********************/
    private RewardVideoAd mRewardVideoAd;

    private void initVideo() {

        // Created once in setAdActivity, and every loadVideo request reuses this object. Showing
        // is driven from onAdSuccess, so a successful load leads straight to playback.
        mRewardVideoAd = new RewardVideoAd(ADContext, Constans.VIDEO_POSITION_ID, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // Shows only if the ad is ready; otherwise the user sees the same toast as for a
                // load error.
                if (mRewardVideoAd.isReady()) {
                    mRewardVideoAd.showAd();
                } else {
                    Toast.makeText(ADContext, "视频获取失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onAdFailed(String s) {
                Log.e("test", "onVideoPlayError" + s);

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onVideoPlayError(String s) {
                Log.e("test", "onVideoPlayError" + s);
                Toast.makeText(ADContext, "视频播放失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoPlayClose(long l) {

            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.e("test", "onVideoPlayError" + s);
                //这里视频加载失败
                Toast.makeText(ADContext, "视频获取失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onReward(Object... objects) {
                // Cocos2d-x JavaScript must be evaluated on the GL thread, not on the ad SDK's
                // callback thread, so the reward notice is queued there. completeVideo() is called
                // only from this reward callback, not on play complete or close.
                ADContext.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // 通知JS层发放奖励
                        Cocos2dxJavascriptJavaBridge.evalString("cc.MyAdCtl._mAndroid.completeVideo()");

                    }
                });

            }

            @Override
            public void onAdClick(long l) {

            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {

            }
        });

    }

    public void loadVideo() {
        RewardVideoAdParams.Builder builder = new RewardVideoAdParams.Builder();
        // Sets a 3000 ms fetch timeout for each request. Calling this before setAdActivity fails,
        // because mRewardVideoAd is still null.
        builder.setFetchTimeout(3000);
        RewardVideoAdParams rewardVideoAdParams = builder.build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);

    }

    /*****************原生广告*************************/
    private LinearLayout adMiniLayout;

    private void initNativeLayout() {

        // Vertical overlay centred on screen and 60 percent of the display width. For example, a
        // 1080 px wide display gives (int)(1080 * 0.6) = 648 px, and the height wraps its content.
        adMiniLayout = new LinearLayout(ADContext);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ADContext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.6)
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        ADContext.addContentView(adMiniLayout, layoutParams);


        //获取布局
        View nativeLayout = ADContext.getLayoutInflater().inflate(R.layout.activity_native_text_img_640_320, null);
        // The layout was inflated with a null parent. Attaching it to adMiniLayout, which is
        // already in the activity content, lets the activity-wide findViewById calls reach its
        // children.
        adMiniLayout.addView(nativeLayout);
        nativeLayout = ADContext.findViewById(R.id.native_ad_container);
        // The ad container stays hidden until showNativeAd makes it visible.
        nativeLayout.setVisibility(View.GONE);

    }

    private NativeAd mNativeAd;
    private INativeAdData mINativeAdData;
    private AQuery mAQuery;

    private void initNative() {
        // 注意：一定要先初始化ImageLoader
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(ADContext);
        ImageLoader.getInstance().init(config);

        mAQuery = new AQuery(ADContext);

        // The old native ad is destroyed before it is replaced, so each load uses a fresh object.
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
        mNativeAd = new NativeAd(ADContext, Constans.AD_NATIVE_ID, new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {

                // Only the first entry is used. A null or empty list shows nothing.
                if (list != null && list.size() > 0) {
                    // 同一次请求的广告数据都是不一样的，以下这段代码要写在拉取广告成功的回调中
                    mINativeAdData = list.get(0);
                    showNativeAd();
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                // A failed load falls back to an interstitial, which shows itself when ready.
                loadMyAD();
            }

            // Errors on a single ad item are ignored.
            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {

            }
        });

    }

    public void loadNativeAd() {
        // initNative always assigns mNativeAd, so the load runs after every init.
        initNative();
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    private void showImage(String url, ImageView imgIv) {
        ImageLoader.getInstance().displayImage(url, imgIv);
    }

    private void showNativeAd() {
        // Shows nothing if the ad data is missing or no longer valid.
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {

            View view = ADContext.findViewById(R.id.native_ad_container);
            view.setVisibility(View.VISIBLE);


            // Only the first image is displayed, in img_iv. The logo goes to logo_iv when present.
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                showImage(mINativeAdData.getImgFiles().get(0).getUrl(), (ImageView) ADContext.findViewById(R.id.img_iv));
            }

            if (mINativeAdData.getLogoFile() != null) {
                showImage(mINativeAdData.getLogoFile().getUrl(), (ImageView) ADContext.findViewById(R.id.logo_iv));
            }

            // A null title or description becomes empty text, so the view is cleared instead of
            // keeping the previous ad's text.
            mAQuery.id(R.id.title_tv).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            mAQuery.id(R.id.desc_tv).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");


            // Close only hides the container; the native ad object is not destroyed.
            mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ADContext.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });


            // Both the button and the whole container pass clicks to the ad data, so the SDK
            // handles the click. Each show replaces the listeners set by the previous one.
            mAQuery.id(R.id.click_bn).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mINativeAdData.onAdClick(view);
                }
            });

            mAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mINativeAdData.onAdClick(view);
                }
            });

            // Reports the impression to the SDK for the container, after it has been made visible
            // and filled.
            mINativeAdData.onAdShow(ADContext.findViewById(R.id.native_ad_container));
        }

    }


    //销毁
    public void DestroyMyAD() {
        // Destroys each ad object that exists and skips nulls. The fields keep their references
        // afterward.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
    }

    //退出
    public void exitMyAD() {
        // Shuts down the ad SDK using the stored activity. exitGame calls this just before ending
        // the process.
        MobAdManager.getInstance().exit(ADContext);
    }


}
