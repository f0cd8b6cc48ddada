/*
 * Hosts the Unity player inside a layout looked up by resource name, and runs it immersive
 * full-screen with the status and navigation bars hidden.
 */
package com.briviro.channel.game.plugin.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.briviro.channel.game.callback.utils.ResourcesUtils;
import com.unity3d.player.UnityPlayerActivity;

public class GameUnityActivity extends UnityPlayerActivity {

    /**
     * Static, so other code can reach this container once onCreate has run; until then it is null.
     */
    public static FrameLayout mRl;
    private LinearLayout uView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        setContentView(ResourcesUtils.getLayoutId(this, "aiya_unity_activity"));
        mRl = findViewById(ResourcesUtils.getId(this, "rl"));
        mRl.setVisibility(View.VISIBLE);

        uView = findViewById(ResourcesUtils.getId(this, "unity_view"));
        // Moves the player view supplied by the superclass into this layout's container, then
        // focuses the player so it receives input.
        uView.addView(mUnityPlayer.getView());
        uView.setFocusable(true);
        mUnityPlayer.requestFocus();
    }

}
