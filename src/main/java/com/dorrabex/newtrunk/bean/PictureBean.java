/*
 * Immutable picture entry made by one of two constructors. The two-argument constructor leaves
 * videoUrl null, so only entries made with three arguments carry a video link.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A picture of a report; type 1 is a video shown by its snapshot.
 */
public class PictureBean {
    private int type;
    private String url;
    private String videoUrl;

    public PictureBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public PictureBean(int type, String url, String videoUrl) {
        this.type = type;
        this.url = url;
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
