/*
 * Holds one help question and the articles under it; the getter returns the article list field
 * itself, which is null when not set.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * A help question with its articles.
 */
public class HelpBean {
    private String questionName;
    private List<SubHelpBean> helpTreeSonList;

    public String getQuestionName() {
        return questionName;
    }

    public List<SubHelpBean> getHelpTreeSonList() {
        return helpTreeSonList;
    }

    /**
     * One help article. usefulOrUseless is the user's vote: 0 none, 1 useful, 2 useless.
     */
    public static class SubHelpBean {
        private String articleTitle;
        /**
         * The article id is an int, unlike the string ids of most other beans here.
         */
        private int id;
        private int readNumber;
        private String updateTime;
        private int usefulNum;
        /**
         * Only 0, 1 and 2 have a meaning. usefulNum and uselessNum are separate ints and are not
         * updated here when the vote changes.
         */
        private int usefulOrUseless;
        private int uselessNum;

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getId() {
            return id;
        }

        public int getReadNumber() {
            return readNumber;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUsefulNum() {
            return usefulNum;
        }

        public int getUsefulOrUseless() {
            return usefulOrUseless;
        }

        public int getUselessNum() {
            return uselessNum;
        }
    }
}
