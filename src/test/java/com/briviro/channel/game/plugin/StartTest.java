/*
 * Covers the launch path. GameSplashActivity shows its splash, and the privacy dialog appears only
 * after SPLASH_TIME. Agreeing finishes the splash and starts GameActivity, which must put a
 * UnityPlayer into unity_view and expose rl through GameUnityActivity. Refusing kills the process,
 * and the back key leaves the dialog open.
 */
package com.briviro.channel.game.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.briviro.channel.game.plugin.impl.GameUnityActivity;
import com.briviro.channel.game.plugin.splash.SplashActivityImpl;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set by splashRunsOut so each test can inspect what the splash started.
     */
    private GameSplashActivity splash;

    private AlertDialog splashRunsOut() {
        splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // No dialog may appear before the splash delay has elapsed.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivityImpl.SPLASH_TIME));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeOpensTheGameWithTheUnityView() {
        splashRunsOut().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains tasks queued by the click before checking which activity was started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        ViewGroup unityView = game.findViewById(game.getResources().getIdentifier("unity_view", "id", game.getPackageName()));
        assertTrue(unityView.getChildAt(0) instanceof UnityPlayer);
        assertSame(game, UnityPlayer.currentActivity);
        // mRl is held statically, so it must be the very rl view from the game's layout.
        assertSame(game.findViewById(game.getResources().getIdentifier("rl", "id", game.getPackageName())), GameUnityActivity.mRl);
    }

    @Test
    public void refuseKillsTheProcess() {
        AlertDialog dialog = splashRunsOut();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // ShadowProcess records the kill instead of ending the test JVM, so the test can assert
        // it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDoesNotCloseThePrivacyDialog() {
        AlertDialog dialog = splashRunsOut();
        // The dialog is not cancelable, so back keeps it showing and the splash keeps running.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
    }
}
