/*
 * Gives other modules the ad and analytics settings without a compile-time link to the ads
 * package. Each public method passes its own name to getInfo. getInfo loads YAdsTypeInfo by class
 * name, calls its getInstance with the context, then calls the getter with the same name and no
 * arguments and returns its text. Any failure returns null.
 */
package com.briviro.channel.game.callback.pack;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 参数公共类
 */

public class Parameter {

    //**************************************************广告

    public static String getLimitShowBanner(Context context) {
        return getInfo("getLimitShowBanner", context);
    }

    public static String getLimitShowInterstitial(Context context) {
        return getInfo("getLimitShowInterstitial", context);
    }

    public static String getLimitShowFullScreen(Context context) {
        return getInfo("getLimitShowFullScreen", context);
    }

    public static String getLimitShowRewarded(Context context) {
        return getInfo("getLimitShowRewarded", context);
    }

    public static String getTDAppID(Context context) {
        return getInfo("getTDAppID", context);
    }

    public static String getTDChannelID(Context context) {
        return getInfo("getTDChannelID", context);
    }

    public static String getSDKAppID(Context context) {
        return getInfo("getSDKAppID", context);
    }

    public static String getSDKAppKey(Context context) {
        return getInfo("getSDKAppKey", context);
    }

    public static String getAdsAppID(Context context) {
        return getInfo("getAdsAppID", context);
    }

    public static String getAdsAppKey(Context context) {
        return getInfo("getAdsAppKey", context);
    }

    public static String getAdsSplashID(Context context) {
        return getInfo("getAdsSplashID", context);
    }

    public static String getAdsBannerID(Context context) {
        return getInfo("getAdsBannerID", context);
    }

    public static String getAdsInterstitialID(Context context) {
        return getInfo("getAdsInterstitialID", context);
    }

    public static String getAdsFullScreenID(Context context) {
        return getInfo("getAdsFullScreenID", context);
    }

    public static String getAdsRewardedID(Context context) {
        return getInfo("getAdsRewardedID", context);
    }


    //**************************************************私有

    private static String getInfo(String methodName, Context context) {
        // Because the class is resolved by name, a build without the ads package still compiles.
        // These methods then print the ClassNotFoundException and return null.
        try {
            Class<?> infoClass = Class.forName("com.briviro.channel.game.ads.YAdsTypeInfo");
            Method getInstance = infoClass.getMethod("getInstance", Object.class);

            // getInstance is static, so it takes no receiver. The context is passed as its Object
            // parameter.
            Object info = getInstance.invoke(null, context);
            // The name must match a public no-argument method on YAdsTypeInfo exactly; a mismatch
            // throws NoSuchMethodException and the result is null.
            Method getter = infoClass.getMethod(methodName);
            // A getter that returns null, such as getSDKAppID with no entry, makes toString throw,
            // and the catch turns that into a null result as well.
            return getter.invoke(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
