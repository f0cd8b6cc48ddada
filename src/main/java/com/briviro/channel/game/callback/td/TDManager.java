package com.briviro.channel.game.callback.td;

import android.app.Activity;

/**
 * TD-管理
 */

public interface TDManager {
    /**
     * Receives the TD app id and channel id in one call.
     */
    void init(Activity context, String appId, String channelId);

    String getPlayerId();

    void missionBegin(String missionId);

    void missionComplete(String missionId);

    void missionFail(String missionId, String cause);

    void customEvent(String eventId, String eventLabel);
}
