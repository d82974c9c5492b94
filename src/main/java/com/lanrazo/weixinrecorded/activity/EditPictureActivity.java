/*
 * Shows a captured photo under a watermark panel (time, address, plate and an upload description),
 * then uploads or saves the photo with that panel burned in. The merge step draws the on-screen
 * panel into a bitmap, scales it to the photo's pixel size, paints it over the photo and writes a
 * JPEG. Upload compresses that JPEG with Luban and returns its path to the caller. mergePicPath
 * caches the merged file between taps, and it is cleared whenever ReportDescriptionActivity
 * returns a new description. In watermark-camera mode the upload and description controls are
 * hidden, so only Save produces output.
 */
package com.lanrazo.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.WaterMarkBean;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lanrazo.weixinrecorded.R;
import com.lanrazo.weixinrecorded.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片添加水印界面
 */
public class EditPictureActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgIv;
    /**
     * Intent extra key for the source photo; that file is deleted when the activity finishes
     * through upload or through a watermark-camera save.
     */
    public static final String PIC_PATH = "pic_path";
    private RelativeLayout waterRL;
    private String imgPath;
    private TextView reportDesTv;
    private Button takePictureBtn;
    private String reportDes;
    private LinearLayout bottomRl;
    private View line,line1;
    private boolean isWatermarkCamera = false;//不带水印可编辑图片到界面
    private WaterMarkBean bean;
    private View watermarkLl;

    /**
     * Both launchers use request code 2; this one sends no watermark_camera extra, so onCreate
     * reads its default of false.
     */
    public static void startAction(Activity activity, String picPath, WaterMarkBean bean){
        Intent intent = new Intent(activity,EditPictureActivity.class);
        intent.putExtra(PIC_PATH,picPath);
        intent.putExtra("intent_water_remark",bean);
        activity.startActivityForResult(intent,2);
    }

    public static void startAction(Activity activity, String picPath,  WaterMarkBean bean, boolean isWatermarkCamera){
        Intent intent = new Intent(activity,EditPictureActivity.class);
        intent.putExtra(PIC_PATH,picPath);
        intent.putExtra("watermark_camera",isWatermarkCamera);
        intent.putExtra("intent_water_remark",bean);
        activity.startActivityForResult(intent,2);
    }

    /**
     * Null means no merged file exists yet. A description change resets it to null so the image
     * is merged again.
     */
    private String mergePicPath;
    /**
     * Hides the bottom bar, puts placeholder text in place of an empty description and drops the
     * arrow icon while the panel is drawn, so the capture holds only watermark content. It then
     * restores the UI and composes the result at the photo's resolution.
     */
    private String mergeBitmap() throws FileNotFoundException {
        // INVISIBLE keeps the children in place, so the panel's layout and size do not change,
        // while draw skips them.
        bottomRl.setVisibility(View.INVISIBLE);
        if(TextUtils.isEmpty(reportDes))
            reportDesTv.setText("上传说明：无");
        reportDesTv.setCompoundDrawables(null,null,null,null);
        Bitmap bp2 = BitmapFactory.decodeFile(imgPath);
        // The bitmap is sized from the panel's laid-out on-screen size, not from the photo.
        Bitmap layerBp = Bitmap.createBitmap(waterRL.getWidth(), waterRL.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layerBp);
        waterRL.draw(canvas);
        bottomRl.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(reportDes))
            reportDesTv.setText("上传说明：");
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.gray_arrow);
        rightDrawable.setBounds(0,0,rightDrawable.getMinimumHeight(),rightDrawable.getMinimumWidth());
        reportDesTv.setCompoundDrawables(null,null,rightDrawable,null);
        Matrix matrix = new Matrix();
        // Example: a 3000x4000 photo and a 1080x1440 panel give sx = sy ≈ 2.78, so the scaled
        // overlay is 3000x4000 and matches the photo pixel for pixel.
        float sx = 1.0f * bp2.getWidth() / layerBp.getWidth();
        float sy = 1.0f * bp2.getHeight() / layerBp.getHeight();
        matrix.postScale(sx,sy);
        layerBp = Bitmap.createBitmap(layerBp, 0, 0, layerBp.getWidth(), layerBp.getHeight(), matrix, true);
        Bitmap bitmap = Bitmap.createBitmap(bp2.getWidth(),bp2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        // The photo is drawn first so the overlay lands on top. Pixels the overlay leaves
        // untouched stay transparent in ARGB_8888, so the photo shows through them.
        canvas1.drawBitmap(bp2,0,0,null);
        canvas1.drawBitmap(layerBp , 0,0, null );

        // The timestamp name gives each merge its own file, so a re-merge after a description
        // change does not overwrite the earlier file.
        String fileName = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".jpeg";
        File file = new File(fileName);

        // If the file cannot be opened, FileNotFoundException reaches the click handlers, which
        // log it and stop without merging.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_picture);
        imgIv = findViewById(R.id.pic_iv);
        reportDesTv = findViewById(R.id.report_des_tv);
        watermarkLl = findViewById(R.id.watermark_ll);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.retake_ll).setOnClickListener(this);
        findViewById(R.id.save_ll).setOnClickListener(this);
        waterRL = findViewById(R.id.water_rl);
        imgPath = getIntent().getStringExtra(PIC_PATH);
        isWatermarkCamera = getIntent().getBooleanExtra("watermark_camera",false);
        bean = (WaterMarkBean) getIntent().getSerializableExtra("intent_water_remark");
        Bitmap decodeBp = BitmapFactory.decodeFile(imgPath);
        imgIv.setImageBitmap(decodeBp);
        takePictureBtn = findViewById(R.id.take_picture_btn);
        bottomRl = findViewById(R.id.bottom_rl);
        line = findViewById(R.id.line);
        line1 = findViewById(R.id.line1);
        // Hides the description row and the upload button, leaving Save as the only way to produce
        // a merged image.
        if(isWatermarkCamera) {
            line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            reportDesTv.setVisibility(View.GONE);
            takePictureBtn.setVisibility(View.GONE);
        }else{
            takePictureBtn.setText("上传");
        }
        takePictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is merged once and reused for repeat taps until a new description
                // resets mergePicPath to null.
                if(mergePicPath == null){
                    try {
                        mergePicPath = mergeBitmap();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                doCompress(mergePicPath);
            }
        });
        TextView timeTv = findViewById(R.id.time_tv);
        // The time is set once at creation, so every merged image carries this time and not the
        // moment of upload.
        timeTv.setText(RecordedActivity.transformToDate(System.currentTimeMillis()));
        reportDesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDescriptionActivity.startActivity(EditPictureActivity.this);
            }
        });

        if(bean != null){
            TextView addrTv = findViewById(R.id.address_tv);
            addrTv.setText(""+bean.getAddress());
            TextView plateTv = findViewById(R.id.plate_tv);
            plateTv.setText(""+bean.getPlate());
        }
    }

    /**
     * Returns the image path, the photo type and the bean, which holds any updated description, to
     * the caller. It then deletes the original capture, since only the merged or compressed copy
     * is used from here on.
     */
    private void takePhotoFinish(String picPath){
        Intent intent = new Intent();
        intent.putExtra("intent_path", picPath);
        intent.putExtra("result_data_type",TakePictureActivity.RESULT_TYPE_PHOTO);
        intent.putExtra("intent_water_remark",bean);
        setResult(Activity.RESULT_OK, intent);
        LanSongFileUtil.deleteFile(imgPath);
        finish();
    }

    private void doCompress(String picPath) {
        Luban.with(this)
                .load(new File(picPath))
                .setTargetDir(setLuBanPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and GIF files, so Luban does not compress
                        // them.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy replaces the merged file, so the merged file is
                        // deleted. On error the uncompressed merged file is returned instead.
                        LanSongFileUtil.deleteFile(mergePicPath);
                        takePhotoFinish(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        takePhotoFinish(mergePicPath);
                    }
                }).launch();
    }

    /**
     * Creates the Luban output directory if needed and returns it with a trailing slash, ready to
     * use as a target directory.
     */
    public static String setLuBanPath() {
        String targetPath = "/sdcard/luban/";
        File dirs = new File(targetPath);
        if (!dirs.exists())
            dirs.mkdirs();
        return targetPath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null){
            // Forwards a result received under request code 2 to this activity's caller, copying
            // the path, type and bean.
            if(requestCode == 2){
                Intent intent = new Intent();
                intent.putExtra("intent_path", data.getStringExtra("intent_path"));
                intent.putExtra("result_data_type",TakePictureActivity.RESULT_TYPE_PHOTO);
                intent.putExtra("intent_water_remark",data.getSerializableExtra("intent_water_remark"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // Stores the new description, copies it into the bean and updates the label. Clearing
            // mergePicPath makes the next upload or save merge again with the new text.
            if(requestCode == ReportDescriptionActivity.REPORT_DES_REQUEST_CODE){
                reportDes = data.getStringExtra(ReportDescriptionActivity.INTENT_REPORT_DES);
                if(bean != null)
                    bean.setReportDes(reportDes);
                reportDesTv.setText("上传说明："+reportDes);
                mergePicPath = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back and retake both just finish, without setting a result.
        if(v.getId() == R.id.back_iv){
            finish();
        }else if(v.getId() == R.id.retake_ll){
            finish();
        }else if(v.getId() == R.id.save_ll){
            // With no merged file yet, Save merges first.
            if(TextUtils.isEmpty(mergePicPath)){
                try {
                    mergePicPath = mergeBitmap();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Saves the merged file to the album. In watermark-camera mode the activity also
            // deletes the original and returns RESULT_OK without data. Otherwise it stays open, so
            // the user can still upload.
            Utils.saveFileToAlbum(this, mergePicPath);
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            if(isWatermarkCamera){
                LanSongFileUtil.deleteFile(imgPath);
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
