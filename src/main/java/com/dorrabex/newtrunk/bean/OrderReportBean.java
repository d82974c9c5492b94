/*
 * One order report: three image urls in separate fields, an optional video with its snapshot url,
 * an update time, and picList, a list of PictureBean. picList is the only field with a setter, so
 * a caller can attach an assembled list to the same bean.
 */
package com.dorrabex.newtrunk.bean;

import java.util.ArrayList;

/**
 * One report made on an order, with up to three pictures and a video.
 */
public class OrderReportBean {
    private String imgUrlOne;
    /**
     * Declared One, Three, Two rather than in number order; the getters match by name, not by
     * position.
     */
    private String imgUrlThree;
    private String imgUrlTwo;
    /**
     * A concrete ArrayList rather than List, so setPicList accepts only that type; the list is
     * stored as given, not copied.
     */
    private ArrayList<PictureBean> picList;
    private String updateTime;
    private String videoSnapshotUrl;
    private String videoUrl;

    public String getImgUrlOne() {
        return imgUrlOne;
    }

    public String getImgUrlThree() {
        return imgUrlThree;
    }

    public String getImgUrlTwo() {
        return imgUrlTwo;
    }

    public ArrayList<PictureBean> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<PictureBean> picList) {
        this.picList = picList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoSnapshotUrl() {
        return videoSnapshotUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
