/*
 * start and stop work as a pair. start either notes the camera.video path or unlocks CameraHelp's
 * camera and starts a MediaRecorder on it; stop ends whichever was begun and reports whether
 * videoPath now holds a video. releaseRecorder always relocks the camera so CameraHelp can keep
 * previewing.
 */
package com.lanrazo.weixinrecorded.util;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 录像: records the camera that CameraHelp has open, with sound, into one MP4 file.
 * <p>
 * Device input where no camera runs: when the system property {@code camera.video} names a video
 * file, that file is the recording — stop() copies it to the output path and the camera is left
 * alone.
 */
public class RecordUtil {
    /** Listener type for raw preview frames; the screens declare one, recording itself goes through MediaRecorder. */
    public interface OnPreviewFrameListener {
    }

    private final CameraHelp cameraHelp;
    private final SurfaceHolder holder;
    private final String videoPath;
    private MediaRecorder mediaRecorder;
    private String inputPath;

    public RecordUtil(CameraHelp cameraHelp, SurfaceHolder holder, String videoPath) {
        this.cameraHelp = cameraHelp;
        this.holder = holder;
        this.videoPath = videoPath;
    }

    public void start() throws IOException {
        inputPath = System.getProperty("camera.video");
        if (inputPath != null) {
            return;
        }
        Camera camera = cameraHelp.getCamera();
        if (camera == null || holder == null) {
            throw new IOException("camera is not open");
        }
        // The camera must be unlocked before MediaRecorder.setCamera can take it over.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setCamera(camera);
            // Sources are set before setProfile, which then fixes the output format, codecs and
            // frame size from the camera's high-quality profile.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraHelp.getCameraId(), CamcorderProfile.QUALITY_HIGH));
            // The rotation tag matches the portrait preview: 90 for the back camera, 270 for the
            // front.
            mediaRecorder.setOrientationHint(cameraHelp.getCameraId() == 1 ? 270 : 90);
            mediaRecorder.setPreviewDisplay(holder.getSurface());
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // Rethrown after cleanup, so the caller sees the failure with the camera already
            // locked again.
            releaseRecorder();
            throw e;
        }
    }

    /** Ends the recording; false when no usable video was written (e.g. stopped at once). */
    public boolean stop() {
        if (mediaRecorder != null) {
            boolean ok = true;
            try {
                // MediaRecorder.stop throws when no valid data was recorded, leaving an unusable
                // file.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                ok = false;
            }
            releaseRecorder();
            return ok;
        }
        if (inputPath != null) {
            String input = inputPath;
            // Cleared first, so a second stop reports false instead of copying again.
            inputPath = null;
            return Utils.copyFile(input, videoPath);
        }
        // Nothing was started, or it was already stopped.
        return false;
    }

    private void releaseRecorder() {
        // Only reached with a live recorder.
        mediaRecorder.release();
        mediaRecorder = null;
        Camera camera = cameraHelp.getCamera();
        if (camera != null) {
            // Relocking hands the camera back to this process's Camera object for preview once
            // MediaRecorder is done.
            camera.lock();
        }
    }
}
