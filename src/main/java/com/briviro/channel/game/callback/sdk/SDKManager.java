/*
 * Contract for a channel SDK module: init with activity, id, key and listeners; login.
 */
package com.briviro.channel.game.callback.sdk;

import android.app.Activity;

/**
 * SDK-管理
 */

public interface SDKManager {
    void init(Activity context, String appId, String appKey, SDKListener channel, SDKLoginListener sdkLoginListener);

    void login();
}
