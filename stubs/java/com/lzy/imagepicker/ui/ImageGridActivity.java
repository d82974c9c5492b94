/* Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui, fork), built in code. It lists the images a run
   supplies in the system property "imagepicker.images" (comma-separated file paths) together with the caller's current
   picks (extra "IMAGES"); tapping a row checks it up to ImagePicker's selection limit. 完成 returns result 1004 with
   the checked images in "extra_result_items"; 拍照 (when the camera button is on) asks the camera app
   (MediaStore.ACTION_IMAGE_CAPTURE), saves the thumbnail it returns as a JPEG and returns result 1006 with it. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1001;

    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private final ArrayList<String> mPaths = new ArrayList<>();
    private TextView mCompleteTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> picked = (ArrayList<ImageItem>) getIntent().getSerializableExtra("IMAGES");
        if (picked != null) {
            for (ImageItem item : picked) {
                mSelected.add(item);
                mPaths.add(item.path);
            }
        }
        for (String path : System.getProperty("imagepicker.images", "").split(",")) {
            if (!path.trim().isEmpty() && !mPaths.contains(path.trim())) {
                mPaths.add(path.trim());
            }
        }
        final int size = (int) (64 * getResources().getDisplayMetrics().density);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, 0, mPaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = mPaths.get(position);
                LinearLayout row = new LinearLayout(getContext());
                ImageView thumb = new ImageView(getContext());
                row.addView(thumb, new LinearLayout.LayoutParams(size, size));
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, path, thumb, size, size);
                }
                CheckBox check = new CheckBox(getContext());
                check.setText(new File(path).getName());
                check.setChecked(indexOf(path) >= 0);
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(check);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            int index = indexOf(mPaths.get(position));
            if (index >= 0) {
                mSelected.remove(index);
            } else if (mSelected.size() >= ImagePicker.getInstance().getSelectLimit()) {
                Toast.makeText(this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                mSelected.add(new ImageItem(mPaths.get(position), false));
            }
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            updateComplete();
        });

        LinearLayout bar = new LinearLayout(this);
        if (ImagePicker.getInstance().isShowCamera()) {
            TextView camera = new TextView(this);
            camera.setText("拍照");
            camera.setPadding(size / 4, size / 4, size / 4, size / 4);
            camera.setOnClickListener(v -> {
                if (mSelected.size() >= ImagePicker.getInstance().getSelectLimit()) {
                    Toast.makeText(this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    // No MediaStore.EXTRA_OUTPUT is passed here, so the camera app hands back only
                    // a small thumbnail Bitmap in the "data" extra; ImagePicker instead passes a
                    // file Uri as EXTRA_OUTPUT and gets the full-size photo written to it.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                }
            });
            bar.addView(camera, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mCompleteTv = new TextView(this);
        mCompleteTv.setPadding(size / 4, size / 4, size / 4, size / 4);
        mCompleteTv.setOnClickListener(v -> {
            setResult(1004, new Intent().putExtra("extra_result_items", mSelected));
            finish();
        });
        bar.addView(mCompleteTv);
        updateComplete();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    private int indexOf(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateComplete() {
        mCompleteTv.setText("完成(" + mSelected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getParcelableExtra("data") == null) {
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageItem> taken = new ArrayList<>();
        taken.add(new ImageItem(file.getAbsolutePath(), false));
        setResult(1006, new Intent().putExtra("extra_result_items", taken));
        finish();
    }
}
