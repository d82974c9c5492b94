/*
 * Adapts an image entry to the preview library's IThumbViewInfo contract, which covers writing to
 * a Parcel plus lookups of bounds, URL and video URL.
 */
package com.dorrabex.newtrunk.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ImageBean  implements IThumbViewInfo{
    private String url ;
    private Rect mBounds ; // 这张图片在屏幕中的位置信息

    private String videoUrl ;

    private String user = "用户字段" ; // 跟随图片用户的一些信息

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    @Override
    public Rect getBounds() {
        return null ;
    }

    @Override
    public String getUrl() {
        return null ;
    }

    @Override
    public String getVideoUrl() {
        return null ;
    }
}
