// Stand-in for the TD analytics plugin and its service, which are not available here: it keeps the
// ids, makes a player id once per install, and records each event by printing it.
package com.briviro.channel.game.talkingdata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.briviro.channel.game.callback.td.TDManager;

import java.util.UUID;

public class TDManagerImpl implements TDManager {

    private static final TDManagerImpl instance = new TDManagerImpl();

    public static TDManagerImpl getInstance() {
        return instance;
    }

    private Context mContext;
    private String mAppId;
    private String mChannelId;

    @Override
    public void init(Activity context, String appId, String channelId) {
        mContext = context.getApplicationContext();
        mAppId = appId;
        mChannelId = channelId;
        record("init", "");
    }

    @Override
    public String getPlayerId() {
        SharedPreferences preferences = mContext.getSharedPreferences("td_analytics", Context.MODE_PRIVATE);
        String playerId = preferences.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            preferences.edit().putString("player_id", playerId).apply();
        }
        return playerId;
    }

    @Override
    public void missionBegin(String missionId) {
        record("missionBegin", missionId);
    }

    @Override
    public void missionComplete(String missionId) {
        record("missionComplete", missionId);
    }

    @Override
    public void missionFail(String missionId, String cause) {
        record("missionFail", missionId + ", " + cause);
    }

    @Override
    public void customEvent(String eventId, String eventLabel) {
        record("customEvent", eventId + ", " + eventLabel);
    }

    private void record(String event, String detail) {
        System.out.println("TD[" + mAppId + "/" + mChannelId + "] " + event + "(" + detail + ") player=" + getPlayerId());
    }
}
