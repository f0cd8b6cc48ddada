/*
 * Starts GameActivity under Robolectric and checks what the channel layer prints. It covers TD
 * calls reaching the plugin, the SDK's init-then-login sequence, the info string, and how
 * Parameter reads manifest meta-data. Printed captures standard output, so each check looks for
 * log lines or for ChannelCallback calls as the game receives them.
 */
package com.briviro.channel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.plugin.GameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Rule
    public final Printed printed = new Printed();

    /**
     * Returns the live meta-data bundle of the app's package info, so a test can add or remove
     * manifest entries before the code reads them.
     */
    private static Bundle metaData() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
    }

    private static GameActivity startGame() {
        // setup drives the activity through create, start and resume, so everything GameActivity
        // does at launch has run before the test continues.
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void tdCallsReachThePluginWithTheirIds() {
        GameActivity game = startGame();
        String playerId = game.getPlayerId();
        assertNotNull(playerId);
        // A second call must give the same id, so the player id is stable within a run.
        assertEquals(playerId, game.getPlayerId());

        game.missionBegin("level_1");
        game.missionComplete("level_1");
        game.missionFail("level_2", "time out");
        game.customEvent("shop_open", "menu");
        // Expected prefix of the TD plugin's log lines; each assertion below looks for the text
        // printed for one forwarded call.
        String td = "TD[YOUR_TD_APP_ID/穿山甲] ";
        assertTrue(printed.text().contains(td + "missionBegin(level_1) player=" + playerId));
        assertTrue(printed.text().contains(td + "missionComplete(level_1)"));
        assertTrue(printed.text().contains(td + "missionFail(level_2, time out)"));
        assertTrue(printed.text().contains(td + "customEvent(shop_open, menu)"));
    }

    @Test
    public void sdkInitThenLoginReachTheGame() {
        startGame();
        assertTrue(printed.gameGot("onInitSuccess()"));
        assertTrue(printed.text().matches("(?s).*ChannelCallback\\.onLoginSuccess\\(.+\\).*"));
    }

    @Test
    public void sdkWithoutIdFailsToInit() {
        // Without the SDK id, init must fail. Because only a successful init starts login, no
        // login success may appear.
        metaData().remove("briviro_sdk_id");
        startGame();
        assertTrue(printed.gameGot("onInitFail("));
        assertFalse(printed.text().contains("onLoginSuccess"));
    }

    @Test
    public void getInfoJoinsTheTrimmedLines() {
        startGame();
        assertEquals("{\"channel\": \"pangle\",\"channelName\": \"穿山甲\",\"version\": \"1.0\"}", GameActivity.getInstance().getInfo());
    }

    @Test
    public void parameterReadsMetaDataOrDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored with putInt, yet the getter must return it as the string "3".
        metaData().putInt("briviro_banner_no", 3);
        assertEquals("YOUR_SDK_ID", Parameter.getSDKAppID(context));
        assertEquals("3", Parameter.getLimitShowBanner(context));
        assertEquals("YOUR_REWARDED_ID", Parameter.getAdsRewardedID(context));
        // With the key entry removed, the getter gives null rather than a default value.
        metaData().remove("briviro_sdk_key");
        assertNull(Parameter.getSDKAppKey(context));
    }
}
