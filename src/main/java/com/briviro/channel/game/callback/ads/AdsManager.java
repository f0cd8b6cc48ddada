/*
 * Declares what an ad plugin must offer to the channel layer. AdsImpl calls init first, with the
 * activity, the banner container and itself as listener. It calls initAds later with the app
 * credentials and the four ad-unit ids. Each ad kind then has load, ready-check and show calls.
 */
package com.briviro.channel.game.callback.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 广告-管理
 */

public interface AdsManager {
    void init(Activity activity, FrameLayout bannerView, AdsListener adsListener);

    void initAds(String adAppId, String adAppKey, String bannerID, String interstitialID, String fullScreenID, String rewardedID);

    void bannerLoad();

    void showBanner();

    void closeBanner();

    void intenerstitialLoad();

    boolean isInterstitialAdReady();

    void showInterstitialAd();

    void fullScreenLoad();

    boolean isFullScreenAdReady();

    void showFullScreenAd();

    void rewardedLoad();

    boolean isRewardedVideoAdReady();

    void showRewardedVideoAd();

    void showSplashAd();

    void exit();
}
