/* Stand-in for ImagePicker's ImagePreviewDelActivity (com.lzy.imagepicker.ui, fork), built in code: pages through the
   images (extra "extra_image_items" when "extra_from_items" is true, else DataHolder's current list) from
   "selected_image_position", drawing each with ImagePicker's loader (base64, network or file). Unless "onlyLook" is set,
   删除 removes the shown image and going back returns result 1005 with the remaining list in "extra_image_items". */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> mItems;
    private boolean mOnlyLook;
    private ViewPager mPager;
    private TextView mTitleTv;

    /** Opens a read-only preview of one network image. */
    public static void startAction(Activity activity, String url) {
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(url, true));
        activity.startActivity(new Intent(activity, ImagePreviewDelActivity.class)
                .putExtra("extra_image_items", items)
                .putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0)
                .putExtra(ImagePicker.EXTRA_FROM_ITEMS, true)
                .putExtra("onlyLook", true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageItem> items = getIntent().getBooleanExtra(ImagePicker.EXTRA_FROM_ITEMS, false)
                ? (List<ImageItem>) getIntent().getSerializableExtra("extra_image_items")
                : DataHolder.getInstance().retrieve(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS);
        mItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        mOnlyLook = getIntent().getBooleanExtra("onlyLook", false);

        LinearLayout bar = new LinearLayout(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);
        mTitleTv = new TextView(this);
        mTitleTv.setPadding(pad, pad, pad, pad);
        bar.addView(mTitleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (!mOnlyLook) {
            TextView delete = new TextView(this);
            delete.setText("删除");
            delete.setPadding(pad, pad, pad, pad);
            delete.setOnClickListener(v -> {
                if (mItems.isEmpty()) {
                    return;
                }
                // The shown image is removed at once; ImagePicker's own preview first asks in a
                // confirmation dialog.
                mItems.remove(mPager.getCurrentItem());
                mPager.getAdapter().notifyDataSetChanged();
                if (mItems.isEmpty()) {
                    onBackPressed();
                } else {
                    updateTitle();
                }
            });
            bar.addView(delete);
        }

        mPager = new ViewPager(this);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are plain ImageViews, so they cannot be pinch-zoomed; ImagePicker's
                // preview pages use PhotoView.
                ImageView image = new ImageView(ImagePreviewDelActivity.this);
                show(mItems.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        mPager.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0), false);
        updateTitle();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void show(ImageItem item, ImageView image) {
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader == null) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (item.isBitmap) {
            loader.displayBitmapImagePreview(this, item.path, image, dm.widthPixels, dm.heightPixels);
        } else if (item.isNetwork) {
            loader.displayNetworkImagePreview(this, item.path, image, dm.widthPixels, dm.heightPixels);
        } else {
            loader.displayImagePreview(this, item.path, image, dm.widthPixels, dm.heightPixels);
        }
    }

    private void updateTitle() {
        mTitleTv.setText((mPager.getCurrentItem() + 1) + "/" + mItems.size());
    }

    @Override
    public void onBackPressed() {
        if (!mOnlyLook) {
            setResult(1005, new Intent().putExtra("extra_image_items", mItems));
        }
        finish();
    }
}
