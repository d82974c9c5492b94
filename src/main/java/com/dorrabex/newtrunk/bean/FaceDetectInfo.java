/*
 * Holds the comparison result under data; the score is text.
 */
package com.dorrabex.newtrunk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the face comparison service. It is also sent on as text, so it keeps the JSON keys.
 */
public class FaceDetectInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String score;
        /**
         * Gson maps the JSON key msg to msgX and writes msg back when serializing, so the text
         * sent on keeps the same key.
         */
        @SerializedName("msg")
        private String msgX;

        public String getScore() {
            return score;
        }

        public String getMsgX() {
            return msgX;
        }
    }
}
