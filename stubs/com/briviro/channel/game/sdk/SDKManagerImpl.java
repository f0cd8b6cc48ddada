// Stand-in for the channel's login SDK plugin and its sign-in service, which are not available
// here: init needs an id and a key, and login answers with a user id made once per install.
package com.briviro.channel.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.briviro.channel.game.callback.sdk.SDKListener;
import com.briviro.channel.game.callback.sdk.SDKLoginListener;
import com.briviro.channel.game.callback.sdk.SDKManager;

import java.util.UUID;

public class SDKManagerImpl implements SDKManager {

    private static final SDKManagerImpl instance = new SDKManagerImpl();

    public static SDKManagerImpl getInstance() {
        return instance;
    }

    private Context mContext;
    private SDKLoginListener mLoginListener;
    private boolean initialized;

    @Override
    public void init(Activity context, String appId, String appKey, SDKListener channel, SDKLoginListener sdkLoginListener) {
        mContext = context.getApplicationContext();
        mLoginListener = sdkLoginListener;
        initialized = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        if (initialized) {
            channel.onInitSuccess();
        } else {
            channel.onInitFail("missing app id or app key");
        }
    }

    @Override
    public void login() {
        if (!initialized) {
            mLoginListener.onLoginFail("not initialized");
            return;
        }
        SharedPreferences preferences = mContext.getSharedPreferences("channel_sdk", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("user_id", userId).apply();
        }
        mLoginListener.onLoginSuccess(userId);
    }
}
