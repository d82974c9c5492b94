/*
 * Stand-in for the LanSo video editor SDK's VideoEditor (com.lansosdk.videoeditor.VideoEditor),
 * which edits video with native ffmpeg that this host lacks. Thumbnails come from the platform's
 * MediaMetadataRetriever where it can read the video, else a plain dark-grey picture of the asked
 * size. The picture overlay cannot re-encode video here: its output is a copy of the input video,
 * written as a new file in LanSongFileUtil.DEFAULT_DIR.
 */
package com.lansosdk.videoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.IOException;

public class VideoEditor {

    public Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame != null) {
            return ThumbnailUtils.extractThumbnail(frame, width, height);
        }
        Bitmap placeholder = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(Color.DKGRAY);
        return placeholder;
    }

    /**
     * Lays the picture over the video at (overX, overY); returns the new video's path, or null
     * when the video or the picture can't be read.
     */
    public String executeOverLayVideoFrame(String videoPath, String picPath, int overX, int overY) {
        if (videoPath == null || picPath == null || !new File(picPath).isFile()) {
            return null;
        }
        try {
            File dst = File.createTempFile("overlay_", ".mp4", new File(LanSongFileUtil.DEFAULT_DIR));
            return LanSongFileUtil.copy(videoPath, dst.getPath()) ? dst.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
