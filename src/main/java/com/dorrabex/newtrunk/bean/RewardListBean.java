/*
 * One page of rewards for a goods: pages counts the pages and each record ties a goods id and
 * number to a rank, a detail text and a time.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of rewards of a goods.
 */
public class RewardListBean {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String goodsId;
        private String goodsNumber;
        private String rewardDetail;
        /**
         * Text here, while RewardRankingBean holds the rank as an int, so comparing the two needs
         * parsing.
         */
        private String rewardRank;
        private String rewardTime;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public String getRewardDetail() {
            return rewardDetail;
        }

        public String getRewardRank() {
            return rewardRank;
        }

        public String getRewardTime() {
            return rewardTime;
        }
    }
}
