// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not available
// here: a splash ad. Once its listener is set it is shown, and its countdown ends after
// COUNTDOWN milliseconds on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    public static final long COUNTDOWN = 3000;

    private final View mView;

    TTSplashAd(View view) {
        mView = view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        listener.onAdShow(mView, 1);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        }, COUNTDOWN);
    }
}
