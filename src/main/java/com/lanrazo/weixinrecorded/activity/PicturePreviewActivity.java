/*
 * Shows a photo decoded from the file path passed in the launch intent and lets the user retake
 * it. Callers open it through one of the startAction overloads, which both put the path under
 * PIC_PATH and the watermark bean under "intent_water_remark". The retake button opens
 * TakePictureActivity with the same bean under request code 2. When that screen returns RESULT_OK
 * with data, this one passes the new path, the bean, a photo result type and a reTake flag on to
 * its own caller, then closes.
 */
package com.lanrazo.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bean.WaterMarkBean;
import com.lanrazo.weixinrecorded.R;

public class PicturePreviewActivity extends BaseActivity {
    public static final String PIC_PATH = "pic_path";
    private ImageView imgIv;
    private String imgPath;
    private Button takePictureBtn;
    private WaterMarkBean bean;
    private String reportDes;

    public static void startAction(Activity activity, String picPath, WaterMarkBean bean,int requestCode) {
        Intent intent = new Intent(activity, PicturePreviewActivity.class);
        intent.putExtra(PIC_PATH, picPath);
        intent.putExtra("intent_water_remark", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload always uses request code 2, so the caller's onActivityResult has to check for
     * 2 to receive the result.
     */
    public static void startAction(Activity activity, String picPath, WaterMarkBean bean,boolean isWaterMarkCamera) {
        Intent intent = new Intent(activity, PicturePreviewActivity.class);
        intent.putExtra(PIC_PATH, picPath);
        intent.putExtra("watermark_camera", isWaterMarkCamera);
        intent.putExtra("intent_water_remark", bean); // 水印文字
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        imgIv = findViewById(R.id.pic_iv);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        imgPath = getIntent().getStringExtra(PIC_PATH);
        bean = (WaterMarkBean) getIntent().getSerializableExtra("intent_water_remark");
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // the image view then stays empty.
        Bitmap b = BitmapFactory.decodeFile(imgPath);
        imgIv.setImageBitmap(b);

        takePictureBtn = findViewById(R.id.take_picture_btn);
        takePictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This overload of TakePictureActivity.startActivity always uses request code 2,
                // which is the only code onActivityResult below acts on.
                TakePictureActivity.startActivity(PicturePreviewActivity.this,bean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data != null){
                Log.d("good-driver","===============3333333");
                // Results for any other request code are ignored, and the preview stays open.
                if (requestCode == 2) {   // 水印相机
                    Intent putIntentData = new Intent();
                    putIntentData.putExtra("intent_path", data.getStringExtra("intent_path"));
                    putIntentData.putExtra("result_data_type", TakePictureActivity.RESULT_TYPE_PHOTO); // 结果是照片类型
                    putIntentData.putExtra("intent_water_remark", data.getSerializableExtra("intent_water_remark")); // 水印文字
                    // Marks the result for the caller as coming from a retake rather than a first
                    // capture.
                    putIntentData.putExtra("reTake",true);
                    Log.d("good-driver","===============222222");
                    setResult(Activity.RESULT_OK, putIntentData);
                    finish();
                }
            }
        }
    }
}
