/*
 * Base splash screen: fills the window with a plain view in the subclass's colour. After
 * SPLASH_TIME it calls onSplashStop on the main thread, where the subclass decides what comes
 * next.
 */
package com.briviro.channel.game.plugin.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 闪屏-基类
 */

public abstract class SplashActivityImpl extends Activity {

    /**
     * How long the splash stays before onSplashStop, in milliseconds.
     */
    public static final long SPLASH_TIME = 2000;

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splashView = new View(this);
        splashView.setBackgroundColor(getBackgroundColor());
        setContentView(splashView);
        Log("闪屏展示");
        // A Handler on the main looper runs the task on the UI thread; StartTest advances that
        // looper by SPLASH_TIME to trigger it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log("闪屏结束");
                onSplashStop();
            }
        }, SPLASH_TIME);
    }

    private void Log(String msg) {
        System.out.println("SplashActivityImpl------:" + msg);
    }
}
