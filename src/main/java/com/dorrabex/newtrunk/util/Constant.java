package com.dorrabex.newtrunk.util;

import android.Manifest;

/**
 * 常量
 */
public class Constant {

    /**
     * 拍照、选图前需要的存储权限
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
