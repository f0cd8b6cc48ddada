/*
 * Loads the ad plugin by reflection and forwards the game's ad calls to it. It also registers
 * itself as the plugin's listener and relays every plugin callback to the game object UNITY_OBJECT
 * through UnitySendMessage. A typed event carries its AdsType id as the message, and any other
 * event carries an empty string. adsImplInit must run first: until the plugin is loaded, each
 * forwarding call only logs, and each ready check answers false.
 */
package com.briviro.channel.game.plugin.impl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.briviro.channel.game.callback.ads.AdsListener;
import com.briviro.channel.game.callback.ads.AdsManager;
import com.briviro.channel.game.callback.ads.AdsType;
import com.briviro.channel.game.callback.pack.Parameter;
import com.unity3d.player.UnityPlayer;

/**
 * 广告-代理：把广告插件的每个回调发给游戏
 */

public class AdsImpl implements AdsListener {

    /**
     * The game object that receives every callback of the channel layer (ads and SDK).
     */
    public static final String UNITY_OBJECT = "ChannelCallback";

    /**
     * Created on the first getInstance call; the class lock makes concurrent first calls share one
     * instance.
     */
    private static volatile AdsImpl mInstance;

    public static AdsImpl getInstance() {
        synchronized (AdsImpl.class) {
            if (mInstance == null) {
                mInstance = new AdsImpl();
            }
            return mInstance;
        }
    }

    /**
     * Only initAds reads it, to fetch the ad ids from Parameter.
     */
    private Activity mActivity;
    /**
     * Stays null if the plugin class cannot be found or its getInstance fails. If only the
     * plugin's init throws, the field is already set and later calls still go to the plugin.
     */
    private AdsManager mAdsManager;

    public void adsImplInit(Activity activity, FrameLayout bannerView) {
        mActivity = activity;
        try {
            // The plugin is found by class name, so there is no compile-time dependency on it.
            // getInstance must be a public static no-argument method, and its result must
            // implement AdsManager, or the cast throws.
            Class<?> plugin = Class.forName("com.briviro.channel.game.ads.AdManagerImpl");
            mAdsManager = (AdsManager) plugin.getMethod("getInstance").invoke(null);
            // Passing this as the listener makes every plugin callback come back through the
            // overrides below.
            mAdsManager.init(activity, bannerView, this);
        } catch (Exception e) {
            Log("广告插件初始化失败：" + e);
        }
    }

    public void initAds() {
        // Needs adsImplInit to have run, because the ids are read through mActivity.
        if (isNoPlugin()) return;
        // The app id, key and four unit ids are read from Parameter each time this runs, so a
        // changed value takes effect on the next initAds.
        mAdsManager.initAds(Parameter.getAdsAppID(mActivity), Parameter.getAdsAppKey(mActivity),
                Parameter.getAdsBannerID(mActivity), Parameter.getAdsInterstitialID(mActivity),
                Parameter.getAdsFullScreenID(mActivity), Parameter.getAdsRewardedID(mActivity));
    }

    public void showBanner() {
        if (isNoPlugin()) return;
        mAdsManager.showBanner();
    }

    public void closeBanner() {
        if (isNoPlugin()) return;
        mAdsManager.closeBanner();
    }

    public boolean isInterstitialAdReady() {
        // Short-circuits: with no plugin the answer is false and mAdsManager is never touched.
        return !isNoPlugin() && mAdsManager.isInterstitialAdReady();
    }

    public void showInterstitialAd() {
        if (isNoPlugin()) return;
        mAdsManager.showInterstitialAd();
    }

    public boolean isFullScreenAdReady() {
        return !isNoPlugin() && mAdsManager.isFullScreenAdReady();
    }

    public void showFullScreenAd() {
        if (isNoPlugin()) return;
        mAdsManager.showFullScreenAd();
    }

    public boolean isRewardedVideoAdReady() {
        return !isNoPlugin() && mAdsManager.isRewardedVideoAdReady();
    }

    public void showRewardedVideoAd() {
        if (isNoPlugin()) return;
        mAdsManager.showRewardedVideoAd();
    }

    public void showSplashAd() {
        if (isNoPlugin()) return;
        mAdsManager.showSplashAd();
    }

    public void exitAds() {
        if (isNoPlugin()) return;
        mAdsManager.exit();
    }

    //*******************************************************回调（发给游戏）

    @Override
    public void rewardedLoadFail() {
        // Load failures carry no ad type, so the game gets an empty message.
        send("rewardedLoadFail", "");
    }

    @Override
    public void grantReward() {
        send("grantReward", "");
    }

    @Override
    public void onRewardedCompleted(AdsType type) {
        // The game receives the numeric id as text; for example, a completed rewarded ad arrives
        // as onRewardedCompleted with message "4".
        send("onRewardedCompleted", type);
    }

    @Override
    public void fullScreenLoadFail() {
        send("fullScreenLoadFail", "");
    }

    @Override
    public void onFullScreenCompleted(AdsType type) {
        send("onFullScreenCompleted", type);
    }

    @Override
    public void instenerLoadFail() {
        // UnitySendMessage finds the game method by this exact string, so the game script must use
        // the same spelling.
        send("instenerLoadFail", "");
    }

    @Override
    public void bannerLoadFail() {
        send("bannerLoadFail", "");
    }

    @Override
    public void onAdLoadReady(AdsType type) {
        send("onAdLoadReady", type);
    }

    @Override
    public void onAdShow(AdsType type) {
        send("onAdShow", type);
    }

    @Override
    public void onAdClicked(AdsType type) {
        send("onAdClicked", type);
    }

    @Override
    public void onAdClose(AdsType type) {
        send("onAdClose", type);
    }

    @Override
    public void onAdsSkipped(AdsType type) {
        send("onAdsSkipped", type);
    }

    //*******************************************************【私有】

    private void send(String method, AdsType type) {
        // String.valueOf turns the id into the message, for example 2 becomes "2". A null type
        // throws NullPointerException here.
        send(method, String.valueOf(type.getAdsTypeID()));
    }

    private void send(String method, String message) {
        // All callbacks, ad and SDK alike, go to the same game object, and only a single string
        // can be passed with each.
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, message);
    }

    /**
     * Logs on every call made before the plugin loaded, so each ignored call shows up in the log.
     */
    private boolean isNoPlugin() {
        if (mAdsManager == null) {
            Log("广告插件未初始化");
            return true;
        }
        return false;
    }

    private void Log(String msg) {
        // Writes to standard output rather than android.util.Log; the tests capture this stream to
        // check behaviour.
        System.out.println("AdsImpl------:" + msg);
    }
}
