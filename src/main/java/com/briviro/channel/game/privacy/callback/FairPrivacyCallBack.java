/*
 * Receives the user's answer to the FairPrivacySDK dialog.
 */
package com.briviro.channel.game.privacy.callback;

/**
 * 隐私-回调
 */

public interface FairPrivacyCallBack {
    void onAgree();

    void onRefuse();
}
