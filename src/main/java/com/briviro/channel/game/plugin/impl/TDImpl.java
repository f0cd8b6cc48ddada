/*
 * Loads the TD plugin by reflection, starts it with the TD app id and channel id from Parameter,
 * and forwards player-id, mission and custom-event calls. Every forwarding call first checks that
 * the plugin loaded. If it did not, the call logs and does nothing, and getPlayerId gives null.
 */
package com.briviro.channel.game.plugin.impl;

import android.app.Activity;

import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.callback.td.TDManager;

/**
 * TD-代理
 */

public class TDImpl {

    private static volatile TDImpl mInstance;

    public static TDImpl getInstance() {
        synchronized (TDImpl.class) {
            if (mInstance == null) {
                mInstance = new TDImpl();
            }
            return mInstance;
        }
    }

    /**
     * Set before the plugin's init is called, so a plugin whose init throws is still used by later
     * calls.
     */
    private TDManager mTDManager;

    public void tdImplInit(Activity activity) {
        try {
            Class<?> plugin = Class.forName("com.briviro.channel.game.talkingdata.TDManagerImpl");
            mTDManager = (TDManager) plugin.getMethod("getInstance").invoke(null);
            mTDManager.init(activity, Parameter.getTDAppID(activity), Parameter.getTDChannelID(activity));
        } catch (Exception e) {
            Log("TD插件初始化失败：" + e);
        }
    }

    public String getPlayerId() {
        // Null here means the plugin never loaded. Once it has, ChannelTest expects a non-null id
        // that is the same on repeated calls.
        if (isNoPlugin()) return null;
        return mTDManager.getPlayerId();
    }

    public void missionBegin(String missionId) {
        if (isNoPlugin()) return;
        mTDManager.missionBegin(missionId);
    }

    public void missionComplete(String missionId) {
        if (isNoPlugin()) return;
        mTDManager.missionComplete(missionId);
    }

    public void missionFail(String missionId, String cause) {
        if (isNoPlugin()) return;
        mTDManager.missionFail(missionId, cause);
    }

    public void customEvent(String eventId, String eventLabel) {
        if (isNoPlugin()) return;
        mTDManager.customEvent(eventId, eventLabel);
    }

    private boolean isNoPlugin() {
        if (mTDManager == null) {
            Log("TD插件未初始化");
            return true;
        }
        return false;
    }

    private void Log(String msg) {
        System.out.println("TDImpl------:" + msg);
    }
}
