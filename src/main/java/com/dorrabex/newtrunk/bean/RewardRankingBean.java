/*
 * Read-only pointer to the newest reward: a goods id, an int rank and an int read flag. Unset
 * fields read null or 0, and 0 also means unread.
 */
package com.dorrabex.newtrunk.bean;

/**
 * The newest reward of the driver; isRead 0 means not seen yet.
 */
public class RewardRankingBean {
    private String goodsId;
    private int isRead;
    private int rewardRank;

    public String getGoodsId() {
        return goodsId;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getRewardRank() {
        return rewardRank;
    }
}
