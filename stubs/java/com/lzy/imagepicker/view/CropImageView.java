/* Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view): only its crop-frame Style is used by the app. */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
