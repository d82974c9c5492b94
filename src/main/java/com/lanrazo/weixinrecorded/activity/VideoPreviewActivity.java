/*
 * Plays a recorded video file on a TextureView and passes capture results back to the activity
 * that opened it. startActivity puts the path and an optional WaterMarkBean into the intent.
 * onCreate reads them and waits for the texture's surface, then playVideo builds a MediaPlayer
 * that draws to that surface and starts once asynchronous preparation ends. Tapping the texture
 * toggles pause and play along with the play icon, and the record button, shown only when a bean
 * was passed, opens RecordedActivity. onActivityResult passes a video result under request code 1,
 * or a photo result under request code 2, back to the caller and finishes.
 */
package com.lanrazo.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bean.WaterMarkBean;
import com.lanrazo.weixinrecorded.R;
import com.lanrazo.weixinrecorded.util.DialogUtil;

public class VideoPreviewActivity extends BaseActivity {
    private TextureView textureView;
    /**
     * A new player is created on every playVideo call; onPause releases it but leaves the
     * reference set, which is how onResume tells that playback had already been set up.
     */
    private MediaPlayer mMediaPlayer;
    private String videoPath;
    /**
     * Saved when the surface becomes available so playVideo can wrap it in a Surface; playVideo
     * must not run before this is set.
     */
    private SurfaceTexture surfaceTexture;
    private ImageView playIv;
    private Button take;
    private WaterMarkBean bean;

    public static void startActivity(Activity activity, String videoPath,
                                     WaterMarkBean remarkBean) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("intent_water_remark", remarkBean);
        // The caller gets this activity's result under request code 1.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        textureView = findViewById(R.id.textureView);
        playIv = findViewById(R.id.play_iv);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        videoPath = getIntent().getStringExtra("videoPath");
        // May be null when the caller passed no bean, which decides whether the record button is
        // shown.
        bean= (WaterMarkBean) getIntent().getSerializableExtra("intent_water_remark");
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer.isPlaying()) {
                    playIv.setVisibility(View.VISIBLE);
                    mMediaPlayer.pause();
                } else {
                    playIv.setVisibility(View.GONE);
                    mMediaPlayer.start();
                }
            }
        });
        // Playback is started from here rather than from onCreate because the player needs the
        // SurfaceTexture, which exists only after this callback.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceTexture = surface;
                playVideo(videoPath);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        take = findViewById(R.id.record_video_btn);
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    RecordedActivity.startActivity(VideoPreviewActivity.this, bean);
                }
            }
        });
        // Without a bean the record button's click does nothing, so it is hidden.
        if (bean == null) {
            take.setText("关闭");
            take.setVisibility(View.GONE);
        }
    }

    /**
     * prepareAsync returns at once; onPrepared later starts playback and closes the loading dialog
     * opened here. Any exception during setup is printed, and playback does not start.
     */
    private void playVideo(String path) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            Surface s = new Surface(surfaceTexture);
            //将视频画面输出到Surface
            mMediaPlayer.setSurface(s);
            mMediaPlayer.setLooping(false);
            DialogUtil.showProgress(VideoPreviewActivity.this, "加载中...");
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Looping is off, so completion shows the play icon; a later tap calls start,
                    // which replays from the beginning.
                    Log.d("gjj", "播放完成");
                    playIv.setVisibility(View.VISIBLE);
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    DialogUtil.dismissProgress();
                    int width = mp.getVideoWidth();
                    int height = mp.getVideoHeight();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is still null on the first resume after onCreate, so only the surface
        // callback starts playback then; later resumes rebuild the player that onPause released.
        if (mMediaPlayer != null) {
            playVideo(videoPath);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // When the result carries no type, it is treated as a video.
            int result_data_type = data.getIntExtra("result_data_type", TakePictureActivity.RESULT_TYPE_VIDEO);
            // For request 1 the path, picture path and remark bean are copied into a new intent
            // instead of passing data on unchanged.
            if (requestCode == 1) {
                if (result_data_type == TakePictureActivity.RESULT_TYPE_VIDEO) {
                    Intent intent = new Intent();
                    if (data != null) {
                        intent.putExtra("intent_path", data.getStringExtra("intent_path"));
                        intent.putExtra("intent_pic_path", data.getStringExtra("intent_pic_path"));
                        intent.putExtra("result_data_type", TakePictureActivity.RESULT_TYPE_VIDEO);
                        intent.putExtra("intent_water_remark", data.getSerializableExtra("intent_water_remark"));
                        setResult(RESULT_OK, intent);
                        Log.d("good-driver", "视频地址===" + data.getStringExtra("intent_path"));
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            } else if (requestCode == 2) {
                if (result_data_type == TakePictureActivity.RESULT_TYPE_PHOTO) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    }

}
