/*
 * Reads ad and analytics settings from the app's manifest meta-data. getInstance returns one
 * shared object and overwrites the static context on every call, so each getter reads through
 * whichever Context was passed last. getInstance must therefore be called with a Context before
 * any getter runs. Each getter reads one meta-data key through getManifest and falls back to a
 * fixed default when the entry is missing or empty, except getSDKAppID and getSDKAppKey, which
 * return null.
 */
package com.briviro.channel.game.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 广告-数据
 */

public class YAdsTypeInfo {
    /**
     * Single shared instance, created lazily inside getInstance.
     */
    private static volatile YAdsTypeInfo mInstance;
    /**
     * Replaced on each getInstance call and used by getManifest, so it is null until the first
     * call.
     */
    private static Context mContext;

    public static YAdsTypeInfo getInstance(Object context) {
        synchronized (YAdsTypeInfo.class) {
            if (mInstance == null) {
                synchronized (YAdsTypeInfo.class) {
                    if (mInstance == null) {
                        mInstance = new YAdsTypeInfo();
                    }
                }
            }
            // The argument is cast here, so anything other than a Context throws
            // ClassCastException.
            mContext = (Context) context;
            return mInstance;
        }
    }

    /**
     * Limits are returned as text. With no entry, banners get "5" and the interstitial,
     * full-screen and rewarded limits get "20".
     */
    public String getLimitShowBanner() {
        String value = getManifest("briviro_banner_no");
        if (TextUtils.isEmpty(value)) value = "5";
        return value;
    }

    public String getLimitShowInterstitial() {
        String value = getManifest("briviro_interstitial_no");
        if (TextUtils.isEmpty(value)) value = "20";
        return value;
    }

    public String getLimitShowFullScreen() {
        String value = getManifest("briviro_fullscreen_no");
        if (TextUtils.isEmpty(value)) value = "20";
        return value;
    }

    public String getLimitShowRewarded() {
        String value = getManifest("briviro_rewarded_no");
        if (TextUtils.isEmpty(value)) value = "20";
        return value;
    }

    public String getTDAppID() {
        String value = getManifest("briviro_td_app_id");
        if (TextUtils.isEmpty(value)) value = "YOUR_TD_APP_ID";
        return value;
    }

    public String getTDChannelID() {
        String value = getManifest("briviro_td_app_name");
        if (TextUtils.isEmpty(value)) value = "穿山甲";
        return value;
    }

    public String getSDKAppID() {
        String value = getManifest("briviro_sdk_id");
        // An empty value becomes null, so callers get null rather than an empty string.
        if (TextUtils.isEmpty(value)) value = null;
        return value;
    }

    public String getSDKAppKey() {
        String value = getManifest("briviro_sdk_key");
        if (TextUtils.isEmpty(value)) value = null;
        return value;
    }

    public String getAdsAppID() {
        String value = getManifest("briviro_ads_id");
        if (TextUtils.isEmpty(value)) value = "YOUR_ADS_APP_ID";
        return value;
    }

    public String getAdsAppKey() {
        String value = getManifest("briviro_ads_key");
        if (TextUtils.isEmpty(value)) value = "王者召唤";
        return value;
    }

    public String getAdsSplashID() {
        String value = getManifest("briviro_splash_id");
        if (TextUtils.isEmpty(value)) value = "YOUR_SPLASH_ID";
        return value;
    }

    public String getAdsBannerID() {
        String value = getManifest("briviro_banner_id");
        if (TextUtils.isEmpty(value)) value = "YOUR_BANNER_ID";
        return value;
    }

    public String getAdsInterstitialID() {
        String value = getManifest("briviro_interstitial_id");
        if (TextUtils.isEmpty(value)) value = "YOUR_INTERSTITIAL_ID";
        return value;
    }

    public String getAdsFullScreenID() {
        String value = getManifest("briviro_fullscreen_id");
        if (TextUtils.isEmpty(value)) value = "YOUR_INTERSTITIAL_ID";
        return value;
    }

    public String getAdsRewardedID() {
        String value = getManifest("briviro_rewarded_id");
        if (TextUtils.isEmpty(value)) value = "YOUR_REWARDED_ID";
        return value;
    }

    /**
     * Looks the key up in the application's meta-data bundle and returns only String and Integer
     * entries. An Integer comes back as its decimal text, so an entry stored as 20 yields "20".
     * Any other type, a missing bundle, a missing key or a failed lookup yields null.
     */
    public String getManifest(String key) {
        String value = null;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // GET_META_DATA is required here, because without that flag the metaData bundle is not
            // filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle bundle = applicationInfo.metaData;
                if (null != bundle) {
                    Object obj = bundle.get(key);
                    if (obj instanceof String) {
                        value = (String) obj;
                    } else if (obj instanceof Integer) {
                        value = "" + obj;
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only printed; the caller then sees null and uses its default.
            e.printStackTrace();
        }
        return value;
    }

}
