/*
 * Loads the channel login plugin by reflection and starts it with the SDK id and key from
 * Parameter, with this object as both listeners. Results are relayed to ChannelCallback. A
 * successful init triggers login at once, so the game gets onInitSuccess and then a login result.
 * A failed init sends only onInitFail. If loading fails, nothing reaches the game.
 */
package com.briviro.channel.game.plugin.impl;

import android.app.Activity;

import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.callback.sdk.SDKListener;
import com.briviro.channel.game.callback.sdk.SDKLoginListener;
import com.briviro.channel.game.callback.sdk.SDKManager;
import com.unity3d.player.UnityPlayer;

/**
 * 联运SDK-代理：初始化成功后登录，结果发给游戏
 */

public class SDKImpl implements SDKListener, SDKLoginListener {

    private static volatile SDKImpl mInstance;

    public static SDKImpl getInstance() {
        synchronized (SDKImpl.class) {
            if (mInstance == null) {
                mInstance = new SDKImpl();
            }
            return mInstance;
        }
    }

    /**
     * onInitSuccess relies on this being set before the plugin's init runs, which the order in
     * sdkImplInit ensures.
     */
    private SDKManager mSDKManager;

    public void sdkImplInit(Activity activity) {
        try {
            Class<?> plugin = Class.forName("com.briviro.channel.game.sdk.SDKManagerImpl");
            mSDKManager = (SDKManager) plugin.getMethod("getInstance").invoke(null);
        } catch (Exception e) {
            Log("联运SDK插件初始化失败：" + e);
            // Returns before init, since there is no manager to call.
            return;
        }
        // This call is outside the try, so an exception from the plugin's init reaches the caller
        // instead of being logged.
        mSDKManager.init(activity, Parameter.getSDKAppID(activity), Parameter.getSDKAppKey(activity), this, this);
    }

    @Override
    public void onInitSuccess() {
        Log("联运SDK初始化成功，开始登录");
        // Sent before login is called, so the game sees onInitSuccess first even if the plugin
        // answers login synchronously.
        UnityPlayer.UnitySendMessage(AdsImpl.UNITY_OBJECT, "onInitSuccess", "");
        mSDKManager.login();
    }

    @Override
    public void onInitFail(String msg) {
        Log("联运SDK初始化失败：" + msg);
        UnityPlayer.UnitySendMessage(AdsImpl.UNITY_OBJECT, "onInitFail", msg);
    }

    @Override
    public void onLoginSuccess(String userId) {
        Log("联运SDK登录成功：" + userId);
        UnityPlayer.UnitySendMessage(AdsImpl.UNITY_OBJECT, "onLoginSuccess", userId);
    }

    @Override
    public void onLoginFail(String msg) {
        Log("联运SDK登录失败：" + msg);
        UnityPlayer.UnitySendMessage(AdsImpl.UNITY_OBJECT, "onLoginFail", msg);
    }

    private void Log(String msg) {
        System.out.println("SDKImpl------:" + msg);
    }
}
