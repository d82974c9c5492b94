/* Stand-in for CityPicker 1.x (com.lljjcoder.citypickerview.widget), which the app's modified copy fills with licence
   plate prefixes: a bottom dialog with a wheel of province abbreviations and a wheel of plate letters, opening on the
   builder's province/city; 确定 reports (province, city, district), the district being "" when only province and
   city are shown; 取消 reports onCancel. */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;

public class CityPicker {
    private static final String[] PROVINCES = "京 津 沪 渝 冀 豫 云 辽 黑 湘 皖 鲁 新 苏 浙 赣 鄂 桂 甘 晋 蒙 陕 吉 闽 贵 粤 青 藏 川 宁 琼".split(" ");
    private static final String[] LETTERS = "A B C D E F G H J K L M N P Q R S T U V W X Y Z".split(" ");

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker mProvinceWheel, mCityWheel;
    private OnCityItemClickListener mListener;

    private CityPicker(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context);
        mProvinceWheel = wheel(context, PROVINCES, builder.province, builder.provinceCyclic);
        mCityWheel = wheel(context, LETTERS, builder.city, builder.cityCyclic);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(context, "取消");
        TextView confirm = barButton(context, "确定");
        confirm.setGravity(Gravity.END);
        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onSelected(PROVINCES[mProvinceWheel.getValue()], LETTERS[mCityWheel.getValue()],
                        mBuilder.onlyShowProvinceAndCity ? "" : mBuilder.district);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.addView(mProvinceWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(mCityWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        mDialog.setContentView(root);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView barButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(mBuilder.titleTextColor));
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker wheel(Context context, String[] values, String initial, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Arrays.asList(values).indexOf(initial)));
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSize,
                context.getResources().getDisplayMetrics()));
        return wheel;
    }

    public void show() {
        mDialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String titleTextColor = "#000000";
        private String province, city, district = "";
        private boolean provinceCyclic = true, cityCyclic = true, onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int sizeSp) {
            textSize = sizeSp;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        /** The plate data has no district wheel, so this has nothing to turn. */
        public Builder districtCyclic(boolean cyclic) {
            // The library's picker applies this setting to its district wheel; here the value is
            // ignored.
            return this;
        }

        /** The platform's NumberPicker shows its own number of rows. */
        public Builder visibleItemsCount(int count) {
            // The library's picker sets its wheels' visible row count from this value; here the
            // value is ignored.
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        /** The platform's NumberPicker pads its own rows. */
        public Builder itemPadding(int padding) {
            // The library's picker uses this value to pad its wheel items; here the value is
            // ignored.
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
