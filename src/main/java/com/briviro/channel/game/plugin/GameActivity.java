/*
 * Game activity that links the Unity player to three optional plugins: analytics, a channel SDK
 * and ads. onCreate records itself as the shared instance and starts a plugin's wrapper only if
 * that plugin's implementation class can be loaded. The public methods below are the calls the
 * game makes, and most forward to AdsImpl or TDImpl. It also returns a configuration file from
 * assets and requests a splash ad on restart.
 */
package com.briviro.channel.game.plugin;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.briviro.channel.game.plugin.impl.AdsImpl;
import com.briviro.channel.game.plugin.impl.GameUnityActivity;
import com.briviro.channel.game.plugin.impl.SDKImpl;
import com.briviro.channel.game.plugin.impl.TDImpl;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * UNITY代理
 */

public class GameActivity extends GameUnityActivity {

    /**
     * Set in onCreate from UnityPlayer.currentActivity; asset reads and the device id lookup both
     * use it.
     */
    public Activity mActivity = null;

    public static boolean isAndroidSplashBug = true;

    private static volatile GameActivity mInstance;

    /**
     * Cleared before the first device id read, so the read happens at most once, even if it fails.
     */
    private boolean isGetAndroidID = true;
    /**
     * Returned by getPlayerId when no analytics plugin is present; it holds the text "null" until
     * a device id has been read.
     */
    private String androidId = "null";

    /**
     * Returns the instance recorded by onCreate, or creates one with new if none has been recorded
     * yet.
     */
    public static GameActivity getInstance() {
        synchronized (GameActivity.class) {
            if (mInstance == null) {
                synchronized (GameActivity.class) {
                    if (mInstance == null) {
                        mInstance = new GameActivity();
                    }
                }
            }
            return mInstance;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded so that getInstance returns this system-created activity.
        mInstance = this;
        //初始化
        mActivity = UnityPlayer.currentActivity;
        // Each plugin is probed by loading its implementation class. If the class is absent, the
        // ClassNotFoundException is caught and logged, and the next plugin is still tried.
        try {
            Class.forName("com.briviro.channel.game.talkingdata.TDManagerImpl");
            TDImpl.getInstance().tdImplInit(mActivity);
        } catch (ClassNotFoundException e) {
            Log("当前不包含TD-SDK插件");
        }
        try {
            Class.forName("com.briviro.channel.game.sdk.SDKManagerImpl");
            SDKImpl.getInstance().sdkImplInit(mActivity);
        } catch (ClassNotFoundException e) {
            Log("当前不包含联运SDK插件");
        }
        try {
            Class.forName("com.briviro.channel.game.ads.AdManagerImpl");
            // mRl is not declared in this class and comes from the superclass; it is handed to the
            // ads wrapper, and isBannerAdShown later checks its children.
            AdsImpl.getInstance().adsImplInit(mActivity, mRl);
        } catch (ClassNotFoundException e) {
            Log("当前不包含广告SDK插件");
        }
    }


    public void initAds() {
        AdsImpl.getInstance().initAds();
    }

    public void initAds(String productKey) {
        AdsImpl.getInstance().initAds();
    }

    public void refresh() {

    }

    //*******************************************************【BANNER】广告

    public void showBannerAd(String positionId, int number) {
        Log("----show横幅调用");
        AdsImpl.getInstance().showBanner();
    }

    public void hideBannerAd() {
        AdsImpl.getInstance().closeBanner();
    }

    /**
     * Returns false only when mRl exists and has no children; a missing container, or one with any
     * child, returns true.
     */
    public boolean isBannerAdShown() {
        if (mRl == null) {
            Log("----show横幅调用false");
            return true;
        }
        if (mRl.getChildCount() == 0) {
            Log("----show横幅调用true");
            return false;
        } else {
            Log("----show横幅调用false");
            return true;
        }

    }

    public void closeBannerAd(String positionId, int number) {
        AdsImpl.getInstance().closeBanner();
    }

    //*******************************************************【APP及原生】广告

    public void showNativeAd(String positionId, int number) {
    }

    public void hideNativeAd(String positionId, int number) {
    }

    //*******************************************************【插屏】广告


    public boolean isInterstitialAdReady(String positionId, int number) {
        return AdsImpl.getInstance().isInterstitialAdReady();
    }

    public void showInterstitialAd(String positionId, int number) {
        AdsImpl.getInstance().showInterstitialAd();
    }

    //*******************************************************【全屏】广告

    public boolean isFullScreenAdReady(String positionId, int number) {
        return AdsImpl.getInstance().isFullScreenAdReady();
    }

    public void showFullScreenAd(String positionId, int number) {
        AdsImpl.getInstance().showFullScreenAd();
    }

    //*******************************************************【激励视频】广告

    public boolean isRewardedVideoAdReady(String positionId, int number) {
        return AdsImpl.getInstance().isRewardedVideoAdReady();
    }

    public void showRewardedVideoAd(String positionId, int number) {
        AdsImpl.getInstance().showRewardedVideoAd();
    }

    //*******************************************************【TD】统计

    public String getPlayerId() {
        // The analytics plugin is probed again on each call, and when present it supplies the
        // player id.
        try {
            Class.forName("com.briviro.channel.game.talkingdata.TDManagerImpl");
            return TDImpl.getInstance().getPlayerId();
        } catch (ClassNotFoundException e) {
            Log("当前不包含TD-SDK插件，返回安卓ID（SSAID）");
            if (null != mActivity) {
                try {
                    // On the first call without the plugin, ANDROID_ID is read and cached; later
                    // calls return the cached value without reading again.
                    if (isGetAndroidID) {
                        isGetAndroidID = false;
                        androidId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } catch (Exception e1) {
                    Log("获取用户标识失败");
                }
            }
            // If mActivity is null or the read failed, the result is the text "null".
            return androidId;
        }
    }

    public void removeSlash() {
    }

    /**
     * Mission and event calls are passed on unchanged to TDImpl.
     */
    public void missionBegin(String missionId) {
        TDImpl.getInstance().missionBegin(missionId);
    }

    public void missionComplete(String missionId) {
        TDImpl.getInstance().missionComplete(missionId);
    }

    public void missionFail(String missionId, String cause) {
        TDImpl.getInstance().missionFail(missionId, cause);
    }

    public void customEvent(String eventId, String eventLabel) {
        TDImpl.getInstance().customEvent(eventId, eventLabel);
    }


    //*******************************************************其它

    //读取外部静态配置
    public String getInfo() {
        // Returns the asset's contents with each line trimmed, or "{}" when the asset cannot be
        // read.
        return getAssetsJson("unity_channel_info.json");
    }

    public void refreshActivity() {
        Log("------------刷新Activity");
    }

    public boolean isNoAdsEnabled() {
        return false;
    }

    public void initProducts(String skuList) {

    }

    public boolean isPackageInstalled(String packageId) {
        return false;
    }

    //*******************************************************生命周期

    @Override
    protected void onStart() {
        super.onStart();
        Log("--------------app-------onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log("--------------app-------onStop---");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log("--------------app-------onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log("--------------app-------onResume");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log("展示闪屏1");
        // onRestart runs each time the activity comes back after being stopped, such as on a
        // return from the home screen, so a splash ad is requested on every return.
        AdsImpl.getInstance().showSplashAd();
        Log("展示闪屏2");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first lets the ads wrapper run its exit handling. The event still reaches
                // the superclass afterwards, so the default back behaviour is kept.
                AdsImpl.getInstance().exitAds();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    //*******************************************************【私有】

    public String getAssetsJson(String name) {
        // Without an activity there is no AssetManager to read from, so an empty JSON object is
        // returned.
        if (mActivity == null) {
            return "{}";
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = mActivity.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(name), "utf-8"))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Lines are trimmed and joined with no separator, so a file holding {, then
                    // "a": 1 indented, then } comes back as {"a": 1}.
                    stringBuilder.append(line.trim());
                }
                return stringBuilder.toString();
            }
        } catch (Exception e) {
            // Any error, such as a missing asset, is logged and falls through to "{}".
            Log("读取Assets文件 <" + name + "> 失败 ：" + e.getMessage());
        }
        return "{}";
    }

    private void Log(String msg) {
        System.out.println("GameActivity------:" + msg);
    }

}
