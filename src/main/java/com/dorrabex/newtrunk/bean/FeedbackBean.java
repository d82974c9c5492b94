/*
 * Holds one feedback entry with its reply; the type and reply state are int codes, and the
 * content, times and contact are text.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One complaint or feedback of the user. complainType 1 is feedback; isReply 1 means answered.
 */
public class FeedbackBean {
    private String complainContent;
    private String complainTitle;
    /**
     * Reads 0 when not set, which does not mean feedback; only 1 does.
     */
    private int complainType;
    private String createTime;
    /**
     * Image URLs, null rather than empty when none were set; the getter shares this list.
     */
    private List<String> imageList;
    /**
     * Only 1 means answered, so check it before showing replyContent, which is null when not set.
     */
    private int isReply;
    private String mobile;
    private String moduleName;
    private String replyContent;
    private String updateTime;
    private String userName;

    public String getComplainContent() {
        return complainContent;
    }

    public String getComplainTitle() {
        return complainTitle;
    }

    public int getComplainType() {
        return complainType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }
}
