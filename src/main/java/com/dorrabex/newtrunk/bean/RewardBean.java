/*
 * Mutable, Serializable reward step with text start and end ranks, a text detail and an int sort
 * number.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * One reward step: a rank range and what it earns.
 */
public class RewardBean implements Serializable {
    /**
     * Ranks are text, so ordering steps by them compares strings, where "10" sorts before "9";
     * parse them before comparing.
     */
    private String endRank;
    private String rewardDetail;
    private int rewardSortNum;
    private String startRank;

    public String getEndRank() {
        return endRank;
    }

    public void setEndRank(String endRank) {
        this.endRank = endRank;
    }

    public String getRewardDetail() {
        return rewardDetail;
    }

    public void setRewardDetail(String rewardDetail) {
        this.rewardDetail = rewardDetail;
    }

    public void setRewardSortNum(int rewardSortNum) {
        this.rewardSortNum = rewardSortNum;
    }

    public String getStartRank() {
        return startRank;
    }

    public void setStartRank(String startRank) {
        this.startRank = startRank;
    }
}
