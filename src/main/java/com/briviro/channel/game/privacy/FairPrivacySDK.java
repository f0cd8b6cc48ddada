/*
 * Shows the privacy consent dialog and reports the user's choice to a FairPrivacyCallBack. Apart
 * from the shared instance it keeps no state, so repeated calls are independent. StartTest shows
 * the caller's reaction: agreeing lets the splash open the game, and refusing ends the process.
 */
package com.briviro.channel.game.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.briviro.channel.game.privacy.callback.FairPrivacyCallBack;
import com.briviro.channel.game.privacy.util.FairLog;

/**
 * 隐私-弹窗
 */

public class FairPrivacySDK {
    private static final String TAG = "FairPrivacySDK";

    private static volatile FairPrivacySDK mInstance;

    public static FairPrivacySDK getInstance() {
        synchronized (FairPrivacySDK.class) {
            if (mInstance == null) {
                mInstance = new FairPrivacySDK();
            }
            return mInstance;
        }
    }

    /**
     * The dialog cannot be cancelled: only agree or refuse closes it, and each tells the callback.
     */
    public void showPrivacyDialog(Activity activity, final FairPrivacyCallBack callBack) {
        FairLog.SystemLog(TAG, "展示隐私协议弹窗");
        // Needs a live activity on the UI thread, since the dialog attaches to that activity's
        // window; nothing keeps a reference to the dialog once shown.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎来到本游戏！我们会按照隐私政策收集和使用设备标识、游戏数据等信息，用于账号登录、数据统计和广告展示。请阅读并同意后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FairLog.SystemLog(TAG, "用户同意隐私协议");
                        // callBack is used only at click time, so a null one fails on the first
                        // click, not when the dialog is shown.
                        callBack.onAgree();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FairLog.SystemLog(TAG, "用户拒绝隐私协议");
                        callBack.onRefuse();
                    }
                })
                .show();
    }
}
