// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not available
// here: a banner. render() gives a placeholder view of the slot's size; a click on it is an ad
// click, a long press is the player's dislike; destroy() takes the view away.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    private final Context mContext;
    private final AdSlot mAdSlot;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private View mView;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    /**
     * Builds the view and reports render success and show before returning, with onRenderFail
     * never called in this stub, whereas Pangle renders asynchronously and can fail.
     */
    public void render() {
        float density = mContext.getResources().getDisplayMetrics().density;
        final View view = TTAdNative.placeholder(mContext, Color.rgb(30, 90, 200));
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (mAdSlot.expressWidth * density), (int) (mAdSlot.expressHeight * density)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClicked(v, 1);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mDislikeCallback != null) {
                    mDislikeCallback.onShow();
                    mDislikeCallback.onSelected(0, "不感兴趣", false);
                }
                return true;
            }
        });
        mView = view;
        mListener.onRenderSuccess(view, mAdSlot.expressWidth, mAdSlot.expressHeight);
        mListener.onAdShow(view, 1);
    }

    public void destroy() {
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }
}
