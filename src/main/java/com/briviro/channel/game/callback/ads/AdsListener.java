package com.briviro.channel.game.callback.ads;

/**
 * 广告-回调（外部）
 */
public interface AdsListener {
    //******************激励广告

    //广告实例加载失败（loadError，adShowError）
    void rewardedLoadFail();

    //奖励到账
    void grantReward();

    //结束观看
    void onRewardedCompleted(AdsType type);

    //******************全屏广告

    //广告实例加载失败（loadError，adShowError）
    void fullScreenLoadFail();

    //结束观看
    void onFullScreenCompleted(AdsType type);

    //******************插屏广告

    //广告实例加载失败（loadError，adShowError）
    void instenerLoadFail();

    //*******************BANNER广告

    //广告实例加载失败（loadError，adShowError）
    void bannerLoadFail();

    //*****************广告共用方法

    // 广告类型 - 加载成功
    void onAdLoadReady(AdsType type);

    //广告 - 展示
    void onAdShow(AdsType type);

    //广告 - 点击
    void onAdClicked(AdsType type);

    //广告 - 关闭
    void onAdClose(AdsType type);

    //广告 - 跳过
    void onAdsSkipped(AdsType type);
}
