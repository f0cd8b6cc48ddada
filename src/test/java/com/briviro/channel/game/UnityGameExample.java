/*
 * Drives the launch through Robolectric's main looper. Idling past SPLASH_TIME fires the splash
 * and shows the dialog, clicking the positive button agrees, and the activity the splash then
 * starts is built as the game. Each result goes to standard output with a "game:" prefix, and
 * nothing is asserted.
 */
package com.briviro.channel.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.briviro.channel.game.plugin.GameActivity;
import com.briviro.channel.game.plugin.GameSplashActivity;
import com.briviro.channel.game.plugin.splash.SplashActivityImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Plays the Unity game's part: starts the app from its launcher, agrees to the privacy dialog,
 * then calls GameActivity as the game's scripts would and prints each result. Run with
 * mvn test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void play() {
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // idleFor moves the paused main looper's clock forward, which runs the delayed splash task
        // and shows the privacy dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivityImpl.SPLASH_TIME));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks queued by the agree click before looking for the activity the splash
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        // Building GameActivity from the splash's own intent keeps the launch path the same as in
        // the app.
        Robolectric.buildActivity(GameActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        GameActivity game = GameActivity.getInstance();

        game.initAds();
        print("isRewardedVideoAdReady", game.isRewardedVideoAdReady("", 0));
        game.showRewardedVideoAd("", 0);
        print("isInterstitialAdReady", game.isInterstitialAdReady("", 0));
        game.showInterstitialAd("", 0);
        print("isFullScreenAdReady", game.isFullScreenAdReady("", 0));
        game.showFullScreenAd("", 0);
        game.showBannerAd("", 0);
        print("isBannerAdShown", game.isBannerAdShown());
        game.hideBannerAd();
        print("isBannerAdShown", game.isBannerAdShown());
        game.missionBegin("level_1");
        game.missionComplete("level_1");
        game.missionFail("level_2", "time out");
        game.customEvent("shop_open", "main_menu");
        print("getPlayerId", game.getPlayerId());
        print("getInfo", game.getInfo());
    }

    private static void print(String call, Object result) {
        System.out.println("game: " + call + " -> " + result);
    }
}
