package com.xuexiang.xupdate.aria;

import android.text.TextUtils;

import com.xuexiang.xupdate.utils.FileUtils;

import java.io.File;

final class Utils {

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 构建文件路径
     *
     * @param dirPath 目录路径
     * @param name    文件名
     * @return 文件路径
     */
    public static String getFilePath(String dirPath, String name) {
        return getDirPath(dirPath) + name;
    }

    /**
     * 构建目录路径
     *
     * @param dirPath 目录路径
     * @return 目录路径
     */
    public static String getDirPath(String dirPath) {
        // A null or empty directory gives "", so getFilePath returns the bare name.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        // Appends a separator when the trimmed path lacks one, e.g. " /a/b " gives "/a/b/".
        return (!dirPath.trim().endsWith(File.separator)) ? dirPath.trim() + File.separator : dirPath;
    }

    /**
     * 创建或存在目录
     *
     * @param dirPath 如果存在，则不用创建 ; 如果不存在，则创建
     * @return true : 存在或创建成功<br> false : 不存在或创建失败
     */
    public static boolean createOrExistsDir(String dirPath) {
        // The result is true also when the directory already exists, and false when a plain file
        // occupies the path.
        return createOrExistsDir(FileUtils.getFileByPath(dirPath));
    }

    /**
     * 创建或存在目录
     *
     * @param file 如果存在，则不用创建 ; 如果不存在，则创建
     * @return true : 存在或创建成功<br> false : 不存在或创建失败
     */
    public static boolean createOrExistsDir(final File file) {
        // 如果存在，是目录则返回true，是文件则返回false，不存在则返回是否创建成功
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }
}
