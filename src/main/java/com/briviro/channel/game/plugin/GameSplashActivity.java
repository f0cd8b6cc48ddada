/*
 * Splash screen that asks for privacy consent once the inherited splash finishes, then opens
 * GameActivity. Agreeing starts the game and closes this screen, and refusing kills the app's own
 * process. If showing the dialog throws, consent is skipped and the game starts directly.
 */
package com.briviro.channel.game.plugin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.briviro.channel.game.plugin.splash.SplashActivityImpl;
import com.briviro.channel.game.privacy.FairPrivacySDK;
import com.briviro.channel.game.privacy.callback.FairPrivacyCallBack;

/**
 * 闪屏类
 */

public class GameSplashActivity extends SplashActivityImpl {

    @Override
    public int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSplashStop() {
        try {
            FairPrivacySDK.getInstance().showPrivacyDialog(this, new FairPrivacyCallBack() {
                @Override
                public void onAgree() {
                    Intent mainIntent = new Intent(GameSplashActivity.this, GameActivity.class);
                    startActivity(mainIntent);
                    // This screen is finished after the game starts, so Back does not return to
                    // the splash.
                    GameSplashActivity.this.finish();
                }

                @Override
                public void onRefuse() {
                    //干掉进程
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

            });

        } catch (Exception e) {
            //跳转到GameActivity
            startActivity(new Intent(this, GameActivity.class));
            finish();
            e.printStackTrace();
        }
    }

}
