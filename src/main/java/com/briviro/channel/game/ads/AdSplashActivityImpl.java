/*
 * Shows a splash ad and then hands off to the game activity. onCreate inflates a layout found by
 * resource name, and loadSplashAd asks the shared ad loader in AdManagerImpl for an ad. A loaded
 * ad's view is placed in the container. An error, a timeout, a skip, the end of the countdown or
 * any failure during setup routes to goToMainActivity, which notifies AdManagerImpl and starts the
 * game activity.
 */
package com.briviro.channel.game.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.callback.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 穿山甲-广告
 */

public class AdSplashActivityImpl extends Activity {


    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourcesUtils.getLayoutId(this, "briviro_ads_splash"));
        mSplashContainer = findViewById(ResourcesUtils.getId(this, "briviro_splash_video_view"));
        try {
            // Any exception thrown while building the request or starting the load skips the ad
            // and goes straight on to the game.
            loadSplashAd();
        } catch (Exception e) {
            goToMainActivity();
        }
    }

    public void loadSplashAd() {
        // The placement id comes from app meta-data through Parameter, and the accepted image size
        // is 1080 by 1920 pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Parameter.getAdsSplashID(this))
                .setImageAcceptedSize(1080, 1920)
                .build();

        // Without an initialized ad loader there is nothing to request, so the splash is skipped.
        if (AdManagerImpl.mTTAdNative == null) {
            goToMainActivity();
            return;
        }
        // The final argument, 3000, is the load timeout in milliseconds; once it passes, onTimeout
        // fires.
        AdManagerImpl.mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                Log("开屏广告错误：code" + code + "。message：" + message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                Log("开屏广告超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log("开屏广告请求成功");
                View view = ad.getSplashView();
                // The view is attached only while the activity is still alive. A missing view, a
                // missing container or a finishing activity moves on to the game instead.
                if (view != null && mSplashContainer != null && !AdSplashActivityImpl.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else goToMainActivity();

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log("开屏广告展示");
                    }

                    // Skipping and the end of the countdown both leave the splash, while a click
                    // or a show only writes to the log.
                    @Override
                    public void onAdSkip() {
                        Log("开屏广告跳过");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
            }
        }, 3000);
    }

    private void Log(String msg) {
        System.out.println("AdSplashActivityImpl------:" + msg);
    }

    public void goToMainActivity() {
        try {
            // AdManagerImpl is told first. The game activity is then started by its class name, so
            // this module needs no compile-time reference to the plugin class.
            AdManagerImpl.getInstance().splashGoTo();
            Intent intent = new Intent(this, Class.forName("com.briviro.channel.game.plugin.GameActivity"));
            startActivity(intent);
            mSplashContainer.removeAllViews();
            finish();
        } catch (Exception e) {
            // If the class cannot be found or the start fails, the trace is printed and this
            // activity stays open.
            e.printStackTrace();
        }
    }
}
