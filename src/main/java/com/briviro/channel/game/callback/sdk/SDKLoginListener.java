/*
 * Gets the channel SDK's login result, which SDKImpl forwards to the game.
 */
package com.briviro.channel.game.callback.sdk;

/**
 * SDK-登录回调
 */

public interface SDKLoginListener {
    void onLoginSuccess(String userId);

    void onLoginFail(String msg);
}
