/*
 * Gets the channel SDK's init result; SDKImpl answers success by starting login.
 */
package com.briviro.channel.game.callback.sdk;

/**
 * SDK-初始化回调
 */

public interface SDKListener {
    void onInitSuccess();

    void onInitFail(String msg);
}
