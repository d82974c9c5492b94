/*
 * Shows a full-screen custom camera whose viewfinder rectangle decides the crop; the captured
 * bitmap is cut to that rectangle, saved as a JPEG, and its URI is returned to the caller as the
 * activity result. The "pos" extra selects the mode: 0 saves under a timestamped name in the
 * NewTrunk folder on external storage and allows picking from the gallery, while any other value
 * writes to the path given in the "output" extra. A picked gallery image is returned by URI
 * without being copied. The "type" extra sets the kind of viewfinder, with BILL as the default.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.dorrabex.newtrunk.util.BitmapHelper;
import com.dorrabex.newtrunk.util.DensityHelper;
import com.dorrabex.newtrunk.widget.myCarmera.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照页面
 * @Description .使用自定义界面进行拍照
 */
public class CameraActivity extends Activity implements CameraView.CameraListener {
	private CameraView mCameraView;
	private File file;
	private String mPath;
	/**
	 * Mode chosen from the "pos" extra; it affects the save path, the kind of URI in the result,
	 * and whether the gallery can be opened.
	 */
	private int pos;

	public static final int BILL = 1;
	public static final int CARD = 2;
	private static final String TAG = "CameraActivity";



	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏，添加全屏显示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		pos = getIntent().getIntExtra("pos", 0);
		mCameraView = new CameraView(this, pos);
		mCameraView.setCameraTopRectViewType(getIntent().getIntExtra(
				"type", BILL));

		setContentView(mCameraView);
		// In mode 0 the file name comes from the current time to the second, for example
		// 20240101_120000.jpg, so two photos taken within the same second share a path.
		if (pos == 0) {
			mPath = Environment.getExternalStorageDirectory() +
					"/NewTrunk/"+new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(new Date()) + ".jpg";
		} else {
			mPath = getIntent().getStringExtra("output");
		}
		// Only mode 0 always has a path; in other modes a missing "output" extra closes the screen
		// before the capture listener is set.
		if (TextUtils.isEmpty(mPath)){
		 	finish();
			return;
		}
		mCameraView.setCameraListener(this);


	}

	/**
	 * @Description 获得左边位置
	 */
	private int getLeft(Bitmap bitmap) {
		// Centres the crop horizontally: with a bitmap 2000 pixels wide and a crop 1600 wide, the
		// left edge is (2000 - 1600) / 2 = 200.
		return (bitmap.getWidth() - getWidth(bitmap)) / 2;
	}

	/**
	 * @Description 获得最上边位置
	 */
	private int getTop(Bitmap bitmap) {
		// Converts the rectangle's top from screen pixels to bitmap pixels using the width ratio;
		// a top of 300 on a 1000-pixel screen with a 2000-pixel bitmap becomes 600.
		return mCameraView.getCameraTopRectView().getRectTop() *bitmap.getWidth() /
				DensityHelper.getScreenWidth(this);
	}

	/**
	 * @Description 获得宽度
	 */
	private int getWidth(Bitmap bitmap) {
		return bitmap.getWidth() *mCameraView.getCameraTopRectView().getRectWidth() /
				DensityHelper.getScreenWidth(this);
	}

	/**
	 * @Description 获得高度
	 */
	private int getHeight(Bitmap bitmap) {
		// Unlike the other three, the height is scaled by the bitmap-to-screen height ratio, not
		// the width ratio.
		return bitmap.getHeight() * mCameraView.getCameraTopRectView().getRectHeght() /
				DensityHelper.getScreenHeight(this);
	}



	/**
	 * 点击拍照后监听
	 */
	@Override
	public void onCapture(Bitmap bitmap) {
		// 按取景框裁剪图像
		bitmap = BitmapHelper.cropBitmap(bitmap, getLeft(bitmap), getTop(bitmap), getWidth(bitmap),
				getHeight(bitmap));

		// 创建存储图片的File
	    file = new File(mPath);
		// Creates the missing parent folders so that opening the output stream does not fail on
		// the first use.
		if (!file.getParentFile().exists()){
			file.getParentFile().mkdirs();
		}
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			//对照片进行压缩操作
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
		}

		/**
		 * 根据返回的图片文件是否存在来判断拍的照片是否成功
		 */
		if (file.exists()) {
			// Mode 0 gives a file URI built from the path, while other modes parse the "output"
			// string as a URI; if no file exists, no result is set and the caller sees a cancelled
			// result.
			Intent intent = new Intent();
			if (pos == 0) {
				intent.setData(Uri.fromFile(new File(mPath)));
			} else {
				intent.setData(Uri.parse(mPath));
			}
			setResult(-1, intent);
		}
		finish();
		// The cropped bitmap is recycled after the result is set and must not be used afterwards.
		bitmap.recycle();
	}

	/**
	 * 点击关闭按钮监听
	 */
	@Override
	public void onCameraClose() {
		finish();
	}

	/**
	 * 摄像头异常监听
	 */
	@Override
	public void onCameraError(Throwable error) {
		onCameraClose();
	}

	/**
	 * 打开系统相册
	 */
	@Override
	public void onPhoto() {
		// The gallery is offered only in mode 0; in other modes the button does nothing.
		if (pos == 0) {
			Intent intent = new Intent();
			// 检测sdk版本,在4.4版本以下
			if (Build.VERSION.SDK_INT < 19) {
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
			} else {
				intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
			}
			startActivityForResult(intent, BILL);
		}
	}

	/**
	 * @see Activity#onActivityResult(int, int, Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned intent that has a URI is passed straight back as RESULT_OK, whatever the
		// request or result code, and the screen then closes.
		super.onActivityResult(requestCode, resultCode, data);
		// 检测data数据是否为空
		if (null != data && data.getData() != null) {
			// 不为空的情况下 获得图片的uri
			Uri uri = data.getData();
			//得到路径
			String[] proj = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(uri,proj,  null ,null,null);
			cursor.moveToFirst();
			cursor.getString(cursor.getColumnIndex(proj[0]));
			Intent it = new Intent();
			it.setData(uri);
			setResult(Activity.RESULT_OK, it);
			finish();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		mCameraView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mCameraView.onPause();
	}
	
	/**
	 * The file field is set only in onCapture, so this may be called only after a capture.
	 */
	public void deleteFile(){
		if(file.isFile() && file.exists()){
			file.delete();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
