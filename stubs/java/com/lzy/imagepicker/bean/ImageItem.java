/* Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean, fork): one image, given as a local file path, a
   network URL (isNetwork) or base64 PNG data (setBitmap(true)). */
package com.lzy.imagepicker.bean;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public boolean isNetwork;
    public boolean isBitmap;

    public ImageItem(String path, boolean isNetwork) {
        this.path = path;
        this.isNetwork = isNetwork;
    }

    public void setBitmap(boolean isBitmap) {
        this.isBitmap = isBitmap;
    }

    /** The file name of the image. */
    public String getName() {
        return new File(path).getName();
    }
}
