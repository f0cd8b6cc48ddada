// Stand-in for the Unity engine's player (com.unity3d.player), which is not available here: the
// player's view is a plain coloured placeholder, and messages to the game's scripts are printed.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setBackgroundColor(Color.rgb(34, 110, 60));
        setFocusable(true);
    }

    public FrameLayout getView() {
        return this;
    }

    /**
     * What the engine would hand to the script method on the named game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage: " + gameObject + "." + method + "(" + message + ")");
    }
}
