// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not available
// here: loads answer onError for an empty code id, else an ad for that slot, with the cached
// callbacks in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private static final int ERROR_CODE_ID = 40006;

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * Answers at once on the calling thread, unlike the Pangle SDK, which fetches ads over the
     * network and calls the listener later; here nothing but an empty code id fails.
     */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(ERROR_CODE_ID, "code id is empty");
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext, adSlot)));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(ERROR_CODE_ID, "code id is empty");
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(ERROR_CODE_ID, "code id is empty");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /**
     * The timeout argument is ignored and onTimeout is never called in this stub, unlike Pangle,
     * which reports a timeout when no splash ad loads in time.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(ERROR_CODE_ID, "code id is empty");
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(placeholder(mContext, Color.rgb(200, 80, 30))));
    }

    /**
     * The ad's picture: one solid block with the word 广告.
     */
    static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
