// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not available
// here: what the player says when closing an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
