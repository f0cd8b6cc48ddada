/*
 * Runs GameActivity under Robolectric with the ad plugin and checks the ChannelCallback calls
 * captured by Printed. It covers each ad kind loading, showing, closing and reloading, banners
 * attaching to the rl container, and how splash ads, the back key and failed init or loads behave.
 * Ad types appear as ids: 1 banner, 2 interstitial, 3 full screen, 4 rewarded. Some checks read
 * plugin fields directly, so they depend on the plugin's internals.
 */
package com.briviro.channel.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.briviro.channel.game.Printed;
import com.briviro.channel.game.plugin.GameActivity;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public final Printed printed = new Printed();

    private ActivityController<GameActivity> controller;
    private GameActivity game;
    private FrameLayout rl;

    @Before
    public void startGame() {
        // A fresh controller per test; keeping it lets a test drive pause, stop and restart.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        // The banner container; its child count shows whether a banner is attached.
        rl = game.findViewById(game.getResources().getIdentifier("rl", "id", game.getPackageName()));
    }

    @Test
    public void rewardedGrantsTheRewardAndReloads() throws Exception {
        game.initAds();
        // initAds alone must load a rewarded ad, so it is ready without any show call.
        assertTrue(printed.gameGot("onAdLoadReady(4)"));
        assertTrue(game.isRewardedVideoAdReady("", 0));

        game.showRewardedVideoAd("", 0);
        assertTrue(printed.gameGot("onAdShow(4)"));
        assertTrue(printed.gameGot("grantReward()"));
        assertTrue(printed.gameGot("onAdClose(4)"));
        // Ready again after close, so the plugin reloads after each show.
        assertTrue(game.isRewardedVideoAdReady("", 0));

        // A reward that the ad service marks invalid is not granted.
        TTRewardVideoAd ad = AdManagerImpl.mRewardVideoAd;
        game.showRewardedVideoAd("", 0);
        // Reads the listener that the show registered by reflection, to replay the ad service's
        // reward callback with a false verification flag.
        Field listener = TTRewardVideoAd.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad)).onRewardArrived(false, 0, new Bundle());
        // split count minus one gives the number of occurrences. Each of the two shows grants
        // once, so a count of 2 means the replayed invalid reward granted nothing.
        assertEquals(2, printed.text().split("grantReward").length - 1);
    }

    @Test
    public void bannerShowsInRlAndHides() {
        game.initAds();
        assertFalse(game.isBannerAdShown());
        game.showBannerAd("", 0);
        // Showing attaches exactly one view to rl, and hiding must remove it again.
        assertEquals(1, rl.getChildCount());
        assertTrue(game.isBannerAdShown());
        assertTrue(printed.gameGot("onAdShow(1)"));

        game.hideBannerAd();
        assertEquals(0, rl.getChildCount());
        assertFalse(game.isBannerAdShown());
    }

    @Test
    public void interstitialAndFullScreenCloseGrantRewards() {
        game.initAds();
        assertTrue(game.isInterstitialAdReady("", 0));
        game.showInterstitialAd("", 0);
        assertTrue(printed.gameGot("onAdClose(2)"));
        // Closing an interstitial also grants a reward: the count goes from 0 to 1 here and to 2
        // after the full-screen close.
        assertEquals(1, printed.text().split("grantReward").length - 1);

        assertTrue(game.isFullScreenAdReady("", 0));
        game.showFullScreenAd("", 0);
        assertTrue(printed.gameGot("onAdClose(3)"));
        assertEquals(2, printed.text().split("grantReward").length - 1);
    }

    @Test
    public void splashAdOnReturnGoesBackToTheSameGame() throws Exception {
        game.initAds();
        // Bringing the game back from the background through restart is what launches the splash
        // ad.
        controller.pause().stop().restart();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(AdSplashActivityImpl.class.getName(), intent.getComponent().getClassName());

        AdSplashActivityImpl splash = Robolectric.buildActivity(AdSplashActivityImpl.class, intent).setup().get();
        FrameLayout container = splash.findViewById(splash.getResources().getIdentifier("briviro_splash_video_view", "id", splash.getPackageName()));
        // The splash ad's view must be placed in briviro_splash_video_view.
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());

        // After the countdown the splash finishes and starts GameActivity. singleTask launch mode
        // makes Android reuse the existing game instead of creating a second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.COUNTDOWN));
        assertTrue(splash.isFinishing());
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        ActivityInfo info = game.getPackageManager().getActivityInfo(new ComponentName(game, GameActivity.class), PackageManager.GET_META_DATA);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void backKeyReleasesTheAds() {
        game.initAds();
        game.showBannerAd("", 0);
        // The back key must release the ads, which takes the banner out of rl.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, rl.getChildCount());

        // With the ad released, a show reports that no ad is loaded.
        game.showInterstitialAd("", 0);
        // A released ad counts as not loaded, so showing reports the load failure instead of
        // onAdShow(2).
        assertTrue(printed.gameGot("instenerLoadFail()"));
        assertFalse(printed.gameGot("onAdShow(2)"));
    }

    @Test
    public void failedSdkInitShowsNoAd() {
        // An empty app id makes the plugin's init fail. After that, neither the show calls nor a
        // restart may display an ad or start the splash.
        AdManagerImpl.getInstance().initAds("", "key", "banner", "interstitial", "fullscreen", "rewarded");
        game.showBannerAd("", 0);
        game.showRewardedVideoAd("", 0);
        // In a working setup this restart would start the splash ad, as
        // splashAdOnReturnGoesBackToTheSameGame shows.
        game.onRestart();
        assertEquals(0, rl.getChildCount());
        assertFalse(printed.text().contains("ChannelCallback.onAdShow"));
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void loadErrorsReachTheGame() {
        // With a valid app id but empty unit ids every load fails, and each failure must reach the
        // game under its own method name.
        AdManagerImpl.getInstance().initAds("app", "key", "", "", "", "");
        assertTrue(printed.gameGot("bannerLoadFail()"));
        assertTrue(printed.gameGot("instenerLoadFail()"));
        assertTrue(printed.gameGot("fullScreenLoadFail()"));
        assertTrue(printed.gameGot("rewardedLoadFail()"));
        assertFalse(game.isInterstitialAdReady("", 0));
    }
}
