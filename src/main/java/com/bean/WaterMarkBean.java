/*
 * Plain serializable holder for what a capture screen stamps onto a photo or video (plate,
 * address, report text), plus the capture's file name, local path and uploaded url. Being
 * Serializable, an instance can be put whole into an Intent extra or a Bundle. Every field starts
 * as null until its setter is called.
 */
package com.bean;

import java.io.Serializable;

/**
 * 水印信息: what the camera screens print on a photo or video (plate, address, report
 * description), the file name a capture is saved under, and the local path / uploaded url of the
 * photo.
 */
public class WaterMarkBean implements Serializable {
    private String plate;
    private String address;
    private String fileName;
    private String picPath;
    private String url;
    private String reportDes;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReportDes(String reportDes) {
        this.reportDes = reportDes;
    }
}
