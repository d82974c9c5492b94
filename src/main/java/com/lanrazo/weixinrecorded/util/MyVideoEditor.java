/*
 * Wraps the editor library's frame overlay: the bitmap is written to a temporary PNG under
 * DEFAULT_DIR, and that file's path is passed to executeOverLayVideoFrame.
 */
package com.lanrazo.weixinrecorded.util;

import android.graphics.Bitmap;

import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.VideoEditor;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频编辑: lays a watermark picture onto a recorded video.
 */
public class MyVideoEditor extends VideoEditor {

    /**
     * Saves the watermark as a PNG, overlays it at the video's top-left corner and returns the new
     * video's path (null when the editor fails). The PNG is deleted afterwards.
     */
    public String addWaterMark(String videoPath, Bitmap waterMark) throws IOException {
        String picPath = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + "_mark.png";
        try (FileOutputStream fos = new FileOutputStream(picPath)) {
            // PNG keeps the bitmap's transparent pixels, so only the drawn views cover the video.
            waterMark.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        String result = executeOverLayVideoFrame(videoPath, picPath, 0, 0);
        LanSongFileUtil.deleteFile(picPath);
        return result;
    }
}
