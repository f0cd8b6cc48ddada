/*
 * Holds a numeric ad-kind id and maps it to a Chinese display name. AdsImpl passes only the id to
 * the game, as a decimal string such as "4" for a rewarded ad.
 */
package com.briviro.channel.game.callback.ads;

/**
 * 广告-类型
 */

public class AdsType {
    /**
     * Defaults to 0, which getAdsTypeName reports as 未知 until setAdsTypeID is called.
     */
    private int adsTypeID;

    public int getAdsTypeID() {
        return adsTypeID;
    }

    public void setAdsTypeID(int adsTypeID) {
        this.adsTypeID = adsTypeID;
    }

    /**
     * 1 横幅, 2 插屏, 3 全屏, 4 激励, 5 开屏; any other id gives 未知.
     */
    public String getAdsTypeName() {
        switch (adsTypeID) {
            case 1:
                return "横幅";
            case 2:
                return "插屏";
            case 3:
                return "全屏";
            case 4:
                return "激励";
            case 5:
                return "开屏";
            default:
                return "未知";
        }
    }
}
