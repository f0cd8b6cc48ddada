/*
 * Wraps the TTAdSdk ad library behind the AdsManager interface so the game can load and show
 * banner, interstitial, full-screen video, rewarded video and splash ads. init must run first to
 * supply the Activity, banner container and listener. initAds then starts the SDK and, on success,
 * creates the shared loader and preloads each of the four placement kinds whose ID is non-null.
 * Loaded ad objects and the loader live in static fields, while boolean flags record whether each
 * video ad has finished caching. The show methods post their work to the UI thread and report
 * events to the listener tagged with an AdsType; after a close, the used ad is discarded and the
 * next one is requested.
 */
package com.briviro.channel.game.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.briviro.channel.game.callback.ads.AdsListener;
import com.briviro.channel.game.callback.ads.AdsManager;
import com.briviro.channel.game.callback.ads.AdsType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/**
 * Besides the instance fields, the loader and the four ad objects are static, so they are shared
 * by every instance of this class, not only the one returned by getInstance.
 */
public class AdManagerImpl implements AdsManager {

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AdManagerImpl instance;

    public static AdManagerImpl getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (AdManagerImpl.instance == null) {
            synchronized (AdManagerImpl.class) {
                if (AdManagerImpl.instance == null) {
                    AdManagerImpl.instance = new AdManagerImpl();
                }
            }
        }
        return AdManagerImpl.instance;
    }

    /**
     * Set only by init and read without a null check by the load and show methods, so init must
     * run before any of them.
     */
    private Activity mActivity;
    /**
     * Receives the rendered banner view; its children are replaced on each successful render and
     * cleared on close.
     */
    private FrameLayout mBannerView;
    /**
     * Single receiver for all load, show, click, close, completion and reward events from every ad
     * kind.
     */
    private AdsListener mAdsListener;

    /**
     * Placement IDs are stored only inside the SDK init success callback; until then they keep
     * their previous values.
     */
    private String channelBannerID;
    private String channelInterstitialID;
    private String channelFullScreenID;
    private String channelRewardedID;

    /**
     * Each flag becomes true only when the SDK reports its video cached. It becomes false on a
     * load error, when the ad starts showing, or on exit. The is...Ready methods return these
     * flags.
     */
    public boolean interstitialReady = false;
    public boolean fullScreenReady = false;
    public boolean rewardedReady = false;

    /**
     * Created in the init success callback and set to null on init failure. The show methods,
     * showSplashAd and closeBanner check it, while the load methods require it to be non-null
     * already.
     */
    public static TTAdNative mTTAdNative;

    /**
     * Each ad object is set when its load callback delivers it, then cleared after the ad closes
     * or on exit.
     */
    public static TTNativeExpressAd mBannerAd;//banner广告对象
    /**
     * The interstitial and full-screen fields share one SDK type but are filled from different
     * placement IDs, so they load and play independently.
     */
    public static TTFullScreenVideoAd mIntertitialAd;//插屏广告对象
    public static TTFullScreenVideoAd mFullScreenAd;//全屏广告对象
    public static TTRewardVideoAd mRewardVideoAd;//激励广告对象

    @Override
    public void init(Activity activity, FrameLayout bannerView, AdsListener adsListener) {
        // Only stores the references and starts nothing, so initAds and every later call depend on
        // this having run.
        mActivity = activity;
        mBannerView = bannerView;
        mAdsListener = adsListener;
    }

    /**
     * Starts the SDK with a config built from adAppId, with adAppKey passed as the app name. No ad
     * is requested until the SDK reports success, because the loader and the placement IDs are set
     * only inside that callback.
     */
    @Override
    public void initAds(String adAppId, String adAppKey, final String bannerID, final String interstitialID, final String fullScreenID, final String rewardedID) {
        // Any exception thrown while building the config or starting the SDK is only logged, and
        // mTTAdNative stays as it was.
        try {
            Log("AppID --> " + adAppId);
            Log("AppKey --> " + adAppKey);
            TTAdSdk.init(mActivity, new TTAdConfig.Builder()
                    .appId(adAppId)//【必填】AppID，穿山甲媒体平台的应用ID(需要用穿山甲应用的AppID否则返回错误，例如测试应用)
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName(adAppKey)//【必填】APP应用名称
                    .titleBarTheme(1)//落地页主题
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(true)
                    .directDownloadNetworkType(4) //允许直接下载的网络状态集合,没有设置的网络下点击下载apk会有二次确认弹窗，弹窗中会有apk名称，apk大小，点击“继续”后才会开始下载apk
                    .supportMultiProcess(false) //是否支持多进程，true支持，请注意：因为穿山甲sdk的工作本身在后台进程，一般应用只要启动了一个进程去初始化穿山甲sdk即可，后续的请求，穿山甲都能自己在子进程中处理
                    .asyncInit(false) //是否异步加载核心library
                    .build(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log("穿山甲广告SDK初始化成功");
                    // The loader must exist before the loads below run, because each load method
                    // calls it directly.
                    mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

                    //动态配置SDK时检查后台传入的广告对象ID
                    channelBannerID = bannerID;
                    Log("BannerID --> " + channelBannerID);
                    // Each of the four kinds is checked separately, so a null ID skips only that
                    // kind, and the others still preload.
                    if (channelBannerID != null) {
                        bannerLoad();
                    }
                    channelInterstitialID = interstitialID;
                    Log("InstenerID --> " + channelInterstitialID);
                    if (channelInterstitialID != null) {
                        intenerstitialLoad();
                    }
                    channelFullScreenID = fullScreenID;
                    Log("FullScreenID --> " + channelFullScreenID);
                    if (channelFullScreenID != null) {
                        fullScreenLoad();
                    }
                    channelRewardedID = rewardedID;
                    Log("RewardedID --> " + channelRewardedID);
                    if (channelRewardedID != null) {
                        rewardedLoad();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log("穿山甲广告SDK初始化失败，错误码：" + code + "; 错误内容：" + msg);
                    // Clearing the loader makes every show method and showSplashAd only log, and
                    // makes closeBanner return without reloading.
                    mTTAdNative = null;
                }
            });
        } catch (Exception e) {
            Log("穿山甲广告SDK初始化失败，发生异常：" + e.getMessage());
        }
    }

    /***************************************************************
     * 头条Banner预加载
     ***************************************************************/
    @Override
    public void bannerLoad() {
        // Tagged with ID 1, the banner type, for every listener event. On success the first
        // returned ad replaces mBannerAd and the listener gets onAdLoadReady. An error or an empty
        // result reports bannerLoadFail instead. Banners keep no ready flag: showBanner checks the
        // ad object itself.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(1);

        // Only one ad is requested, which matches taking ads.get(0) below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(channelBannerID) //广告位ID
                .setSupportDeepLink(true) //是否支持DeepLink
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(600f, 53f) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .setImageAcceptedSize(640, 320) //这个参数设置即可，不影响布局，设置便于SDK深入优化
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //请求失败
            @Override
            public void onError(int code, String message) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + code + ">，错误值<" + message + ">");
                mAdsListener.bannerLoadFail();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated like a load error, so the listener hears a
                // failure rather than nothing.
                if (ads == null || ads.size() == 0) {
                    Log(adsType.getAdsTypeName() + "广告加载失败，加载到的广告个数为0");
                    mAdsListener.bannerLoadFail();
                    return;
                }
                // Only the first ad is kept. It is not rendered here; showBanner renders it later.
                mBannerAd = ads.get(0);

                mAdsListener.onAdLoadReady(adsType);
            }
        });
    }

    /***************************************************************
     * 头条Banner展示
     ***************************************************************/
    @Override
    public void showBanner() {
        // Binds the interaction and dislike listeners, then renders the stored banner. The view is
        // added to the container only in onRenderSuccess, so a failed render only logs and leaves
        // the container as it was.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(1);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Without a loaded SDK this only logs. With an SDK but no banner object, it
                // reports bannerLoadFail to the listener instead.
                if (mTTAdNative != null) {
                    if (mBannerAd != null) {
                        mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                mAdsListener.onAdClicked(adsType);
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                mAdsListener.onAdShow(adsType);
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log("横幅广告渲染失败");
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                Log("横幅广告渲染成功");
                                // Clearing before adding keeps at most one banner view in the
                                // container when showBanner is called again for a new ad.
                                mBannerView.removeAllViews();
                                mBannerView.addView(view);
                            }
                        });

                        mBannerAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() {
                                System.out.println("输出===========关闭横幅广告show");
                            }

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                // Choosing a dislike reason notifies a close and then runs
                                // closeBanner, which destroys this ad and requests a fresh one.
                                mAdsListener.onAdClose(adsType);
                                closeBanner();
                            }

                            @Override
                            public void onCancel() {
                                Log("关闭横幅广告取消");
                            }
                        });

                        //调用render开始渲染广告
                        mBannerAd.render();
                    } else {
                        mAdsListener.bannerLoadFail();
                    }
                } else {
                    Log("头条广告未初始化，无法调用横幅广告");
                }
            }
        });

    }

    @Override
    public void closeBanner() {
        // Returns before doing anything if the SDK never initialized, so no cleanup and no reload
        // happen in that case.
        if (mTTAdNative == null) {
            return;
        }
        // The destroy and view removal are posted to the UI thread, while bannerLoad below runs at
        // once on the caller's thread. The new request is therefore issued without waiting for
        // this cleanup to finish.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                    mBannerAd = null;
                }
                mBannerView.removeAllViews();
            }
        });
        // Requests the next banner so a later showBanner has an ad to render.
        bannerLoad();
    }

    /***************************************************************
     * 头条插屏预加载
     ***************************************************************/
    @Override
    public void intenerstitialLoad() {
        // Tagged with ID 2, the interstitial type. The ad object arrives in
        // onFullScreenVideoCached(ad), while the ready flag and onAdLoadReady come from the
        // no-argument onFullScreenVideoCached. The field and the flag are therefore set by two
        // separate callbacks.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(2);

        // 横屏(2)时请求横向视频(2)，否则竖向(1)
        int screenOrientation = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                2 : 1;
        // Orientation is read each time a load starts, so the reload after a close follows the
        // screen's orientation at that moment.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(channelInterstitialID) //广告位ID
                .setSupportDeepLink(true)
                .setOrientation(screenOrientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + code + ">，错误值<" + message + ">");
                // A failed load clears the flag but leaves any previously stored mIntertitialAd in
                // place.
                interstitialReady = false;
                mAdsListener.instenerLoadFail();
            }

            //视频广告素材加载到内存时调用
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log("onFullScreenVideoAdLoad调用了");
                //此接口回调时即代表视频广告素材已经加载到内存，接下来会回调onFullScreenVideoCached()。可以不对ad对象做处理，如不需要再次确认视频广告的相关信息，直接在视频广告缓存成功回调中展示即可。
            }

            //广告视频或图片素材文件加载到本地之后的回调
            @Override
            public void onFullScreenVideoCached() {
                interstitialReady = true;
                mAdsListener.onAdLoadReady(adsType);
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                // This is the object showInterstitialAd plays. That method checks this field, not
                // interstitialReady.
                mIntertitialAd = ad;
                Log("onFullScreenVideoCached调用了");
            }
        });
    }

    @Override
    public boolean isInterstitialAdReady() {
        // Reflects caching only. It turns false as soon as the ad starts showing, before it is
        // closed.
        return interstitialReady;
    }

    /***************************************************************
     * 头条插屏展示
     ***************************************************************/
    @Override
    public void showInterstitialAd() {
        // Plays the cached interstitial once. On close the object is dropped and a new load
        // starts, so the same ad object is never shown twice.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(2);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mTTAdNative != null) {
                    // A missing ad object is reported to the listener as instenerLoadFail.
                    if (mIntertitialAd != null) {
                        mIntertitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            //广告展示
                            @Override
                            public void onAdShow() {
                                mAdsListener.onAdShow(adsType);
                                // Cleared on show, so isInterstitialAdReady reports false while
                                // the ad is still on screen.
                                interstitialReady = false;
                            }

                            //广告点击
                            @Override
                            public void onAdVideoBarClick() {
                                mAdsListener.onAdClicked(adsType);
                            }

                            //广告关闭
                            @Override
                            public void onAdClose() {
                                mAdsListener.onAdClose(adsType);
                                mAdsListener.grantReward();
                                // The used ad is dropped before reloading. showInterstitialAd then
                                // finds null until a new ad caches, rather than replaying the old
                                // one.
                                mIntertitialAd = null;
                                intenerstitialLoad();
                            }

                            //视频播放完毕
                            @Override
                            public void onVideoComplete() {
                                mAdsListener.onFullScreenCompleted(adsType);
                            }

                            //视频跳过
                            @Override
                            public void onSkippedVideo() {
                                mAdsListener.onAdsSkipped(adsType);
                            }
                        });
                        // Called only after the listener is attached, so the listener is in place
                        // before the first show or close event.
                        mIntertitialAd.showFullScreenVideoAd(mActivity);
                    } else {
                        mAdsListener.instenerLoadFail();
                    }
                } else {
                    Log("头条广告未初始化，无法调用插屏广告");
                }
            }
        });

    }

    /***************************************************************
     * 头条全屏预加载
     ***************************************************************/
    @Override
    public void fullScreenLoad() {
        // Follows the same flow as the interstitial load, but uses ID 3, channelFullScreenID,
        // fullScreenReady and mFullScreenAd, so the two full-screen placements cache
        // independently.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(3);

        // 横屏(2)时请求横向视频(2)，否则竖向(1)
        int screenOrientation = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                2 : 1;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(channelFullScreenID) //广告位ID
                .setSupportDeepLink(true)
                .setOrientation(screenOrientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + code + ">，错误值<" + message + ">");
                // On failure the flag is cleared, but any earlier mFullScreenAd is kept.
                fullScreenReady = false;
                mAdsListener.fullScreenLoadFail();
            }

            //视频广告素材加载到内存时调用
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log("onFullScreenVideoAdLoad调用了");
                //此接口回调时即代表视频广告素材已经加载到内存，接下来会回调onFullScreenVideoCached()。可以不对ad对象做处理，如不需要再次确认视频广告的相关信息，直接在视频广告缓存成功回调中展示即可。
            }

            //广告视频或图片素材文件加载到本地之后的回调
            @Override
            public void onFullScreenVideoCached() {
                // The flag and the ready notice come from this overload; the ad object comes from
                // the overload below.
                fullScreenReady = true;
                mAdsListener.onAdLoadReady(adsType);
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                // showFullScreenAd checks this field rather than fullScreenReady.
                mFullScreenAd = ad;
                Log("onFullScreenVideoCached调用了");
            }
        });
    }

    @Override
    public boolean isFullScreenAdReady() {
        // False from the moment the ad starts showing until a new one caches.
        return fullScreenReady;
    }

    /***************************************************************
     * 头条全屏展示
     ***************************************************************/
    @Override
    public void showFullScreenAd() {
        // Tagged with ID 3. It mirrors showInterstitialAd and reports a missing object as
        // fullScreenLoadFail.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(3);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mTTAdNative != null) {
                    if (mFullScreenAd != null) {
                        mFullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            //广告展示
                            @Override
                            public void onAdShow() {
                                mAdsListener.onAdShow(adsType);
                                // Cleared on show, so isFullScreenAdReady is false while the ad
                                // plays.
                                fullScreenReady = false;
                            }

                            //广告点击
                            @Override
                            public void onAdVideoBarClick() {
                                mAdsListener.onAdClicked(adsType);
                            }

                            //广告关闭
                            @Override
                            public void onAdClose() {
                                mAdsListener.onAdClose(adsType);
                                mAdsListener.grantReward();
                                // The object is nulled before the reload, so a show attempted
                                // during the reload reports fullScreenLoadFail.
                                mFullScreenAd = null;
                                fullScreenLoad();
                            }

                            //视频播放完毕
                            @Override
                            public void onVideoComplete() {
                                mAdsListener.onFullScreenCompleted(adsType);
                            }

                            //视频跳过
                            @Override
                            public void onSkippedVideo() {
                                mAdsListener.onAdsSkipped(adsType);
                            }
                        });
                        mFullScreenAd.showFullScreenVideoAd(mActivity);
                    } else {
                        mAdsListener.fullScreenLoadFail();
                    }
                } else {
                    Log("头条广告未初始化，无法调用全屏广告");
                }
            }
        });

    }

    /***************************************************************
     * 头条激励广告预加载
     ***************************************************************/
    @Override
    public void rewardedLoad() {
        // Tagged with ID 4, the rewarded type. The slot sets only the placement ID and load type;
        // unlike the other loads, it sets no orientation or deep-link option.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(4);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(channelRewardedID) //广告位ID
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + code + ">，错误值<" + message + ">");
                // On failure the flag is cleared, but any earlier mRewardVideoAd is kept.
                rewardedReady = false;
                mAdsListener.rewardedLoadFail();
            }

            //视频广告素材加载到内存时调用
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log("onRewardVideoAdLoad调用了");
                //此接口回调时即代表视频广告素材已经加载到内存，接下来会回调onRewardVideoCached()。可以不对ad对象做处理，如不需要再次确认视频广告的相关信息，直接在视频广告缓存成功回调中展示即可。
            }

            //广告视频或图片素材文件加载到本地之后的回调
            @Override
            public void onRewardVideoCached() {
                // The flag and the ready notice come from this overload; the ad object is stored
                // by the overload below.
                rewardedReady = true;
                mAdsListener.onAdLoadReady(adsType);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // showRewardedVideoAd plays this field and does not read rewardedReady.
                mRewardVideoAd = ad;
                Log("onRewardVideoCached调用了");
            }
        });
    }

    @Override
    public boolean isRewardedVideoAdReady() {
        // False from the moment the ad starts showing until a new one caches.
        return rewardedReady;
    }

    /***************************************************************
     * 头条激励广告展示
     ***************************************************************/
    @Override
    public void showRewardedVideoAd() {
        // Unlike the interstitial and full-screen ads, the reward here is granted from
        // onRewardArrived, not on close.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(4);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mTTAdNative != null) {
                    if (mRewardVideoAd != null) {
                        mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            //广告展示
                            @Override
                            public void onAdShow() {
                                mAdsListener.onAdShow(adsType);
                                // Cleared on show, so isRewardedVideoAdReady is false while the
                                // video plays.
                                rewardedReady = false;
                            }

                            //广告点击
                            @Override
                            public void onAdVideoBarClick() {
                                mAdsListener.onAdClicked(adsType);
                            }

                            //广告关闭
                            @Override
                            public void onAdClose() {
                                mAdsListener.onAdClose(adsType);
                                // Dropped before reloading, so a show attempted during the reload
                                // reports rewardedLoadFail instead of replaying the old ad.
                                mRewardVideoAd = null;
                                rewardedLoad();
                            }

                            //视频播放完毕
                            @Override
                            public void onVideoComplete() {
                                mAdsListener.onRewardedCompleted(adsType);
                            }

                            //视频播放出错
                            @Override
                            public void onVideoError() {
                                Log(adsType.getAdsTypeName() + "广告展示，错误码<xxx>，错误值<xxx>");
                                // A playback error is reported through rewardedLoadFail, the same
                                // callback used for load errors and for a missing ad.
                                mAdsListener.rewardedLoadFail();
                            }

                            //视频跳过
                            @Override
                            public void onSkippedVideo() {
                                mAdsListener.onAdsSkipped(adsType);
                            }

                            //奖励校验回调，仅记录日志
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                Log("onRewardVerify调用：rewardVerify---" + rewardVerify + "。rewardAmount---" + rewardAmount + "。rewardName---" + rewardName);
                            }

                            //奖励到达，发放奖励
                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                // The reward is granted only when the ad service marks it
                                // valid; rewardType is not consulted. onRewardVerify above only
                                // logs.
                                if (isRewardValid) {
                                    mAdsListener.grantReward();
                                }
                            }

                        });
                        // Called only after the listener is attached, so the reward and close
                        // events reach it.
                        mRewardVideoAd.showRewardVideoAd(mActivity);
                    } else {
                        // With an SDK but no cached object, the listener gets rewardedLoadFail.
                        mAdsListener.rewardedLoadFail();
                    }
                } else {
                    Log("头条广告未初始化，无法调用激励广告");
                }
            }
        });

    }

    /***************************************************************
     * 以开屏广告类型通知点击回调
     ***************************************************************/
    public void splashGoTo() {
        // Reports a click tagged with ID 5 and does nothing else. Unlike the show methods, it does
        // not check that the SDK is initialized.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(5);
        mAdsListener.onAdClicked(adsType);
    }

    @Override
    public void showSplashAd() {
        // The splash ad is handled by AdSplashActivityImpl. This method only checks the loader and
        // starts that activity on the UI thread; splash has no preload and no ready flag.
        if (mTTAdNative == null) {
            Log("头条广告未初始化，无法调用开屏广告");
        } else {
            Log("头条开屏即将调用");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The activity is launched from the stored Activity, so init must have
                    // supplied one.
                    Intent intent = new Intent(mActivity, AdSplashActivityImpl.class);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void exit() {
        // Only the banner is destroyed. The other ads are just dereferenced, and the ready flags
        // are cleared with them.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mIntertitialAd != null) {
            mIntertitialAd = null;
        }
        if (mFullScreenAd != null) {
            mFullScreenAd = null;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
        // The flags are cleared unconditionally, so the is...Ready methods report false
        // afterwards. The loader and stored placement IDs are kept.
        interstitialReady = false;
        fullScreenReady = false;
        rewardedReady = false;
    }

    /**
     * Writes to standard output with a fixed prefix, not to the Android log.
     */
    private void Log(String mes) {
        System.out.println("AdManagerImpl------:" + mes);
    }
}
