/*
 * Holds four string values and a success flag, each filled through its setter. The strings can be
 * read back through getters, while success appears only in toString's output.
 */
package com.dorrabex.newtrunk.bean;

/**
 *
 * 类名称：IDBackBean
 * 类描述：ID返回
 */
public class IDBackBean {

    private String config_str;
    private String end_date;
    private String issue;
    private String start_date;
    private boolean success;

    public void setConfig_str(String config_str) {
        this.config_str = config_str;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getConfig_str() {
        return config_str;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getIssue() {
        return issue;
    }

    public String getStart_date() {
        return start_date;
    }

    /**
     * Quotes each string, so a null prints as 'null', as in config_str='null'. success prints
     * without quotes, for example success=false when it was never set.
     */
    @Override
    public String toString() {
        return "IDBackBean{" +
                "config_str='" + config_str + '\'' +
                ", end_date='" + end_date + '\'' +
                ", issue='" + issue + '\'' +
                ", start_date='" + start_date + '\'' +
                ", success=" + success +
                '}';
    }
}
