/*
 * A bottom-sheet picker that shows one of three fixed string lists in a wheel and reports the
 * confirmed entry to a listener. newInstance stores the picker type in the fragment arguments,
 * onCreate reads it back, and onViewCreated fills the wheel from the matching array and wires the
 * two buttons. onActivityCreated then opens the sheet fully and stops it from being swiped away. A
 * listener must be set before confirm is tapped; otherwise the choice is dropped, though the
 * dialog still closes.
 */
package com.dorrabex.newtrunk.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorrabex.newtrunk.R;

import java.util.ArrayList;

/**
 *车辆信息选择器
 */
public class VehiclesTypeDialog extends BottomSheetDialogFragment {
    private WheelView wv_len;
    private TextView cancel, yes;
    private SelectListener selectListener;
    /**
     * Selects the list: 1 uses name, 2 uses name2, 3 uses name3. Any other value leaves the wheel
     * empty, and confirm only closes the dialog.
     */
    private int type;
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        /**
         * type 1:车型分类;2:挂车形式;3:车长
         *
         * @param type  选择器类型
         * @param text1 选中的文字
         * @param text2 type 为 1 时是车型代码，否则为空
         */
        void onSelect(int type, String text1, String text2);
    }

    public static VehiclesTypeDialog newInstance(int type) {
        VehiclesTypeDialog fragment = new VehiclesTypeDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance. A missing "type" key falls back to 0, which
        // gives the empty-wheel case.
        type = getArguments().getInt("type", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_vehicles_category, container, false);
    }

    private String[] name = {"普通货车H01", "厢式货车H02", "罐式货车H04", "牵引车Q00", "普通挂车G01", "罐式挂车G03", "集装箱挂车G05",
            "仓栅式货车H09", "封闭货车H03", "平板货车H05", "集装箱车H06", "自卸货车H07", "特殊结构货车H08", "专项作业车Z00",
            "厢式挂车G02", "仓栅式挂车G07", "平板挂车G04", "自卸挂车G06", "专项作业挂车G09", "车辆运输车X91", "车辆运输车(单排)X92"};
    private String[] name2 = {"半挂车", "前四后八"};
    private String[] name3 = {"11 米", "11.5 米", "12 米", "12.5 米", "13 米"};
    /**
     * Parallel to name, so value[i] is the code at the end of name[i]. For example, index 3
     * "牵引车Q00" gives "Q00". Both arrays hold 21 entries, and an entry added to one must go in at
     * the same index in the other.
     */
    private String[] value = {"H01", "H02", "H04", "Q00", "G01", "G03", "G05",
            "H09", "H03", "H05", "H06", "H07", "H08", "Z00",
            "G02", "G07", "G04", "G06", "G09", "X91", "X92"};

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            ArrayList<String> items = new ArrayList<>();
            if (type == 1) {
                for (int i = 0; i < name.length; i++) {
                    items.add(name[i]);
                }
            } else if (type == 2) {
                for (int i = 0; i < name2.length; i++) {
                    items.add(name2[i]);
                }
            } else if (type == 3) {
                for (int i = 0; i < name3.length; i++) {
                    items.add(name3[i]);
                }
            }

            wv_len = (WheelView) view.findViewById(R.id.wv_len);
            cancel = (TextView) view.findViewById(R.id.cancel);
            yes = (TextView) view.findViewById(R.id.yes);

            wv_len.setSeletion(0);
            wv_len.setOffset(1);
            wv_len.setItems(items);
            wv_len.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        switch (type) {
                            case 1:
                                // One wheel index reads both items and value. This only lines up
                                // because, for type 1, items is a copy of name in the same order.
                                selectListener.onSelect(type, items.get(wv_len.getSeletedIndex()).trim(),value[wv_len.getSeletedIndex()]);
                                break;
                            case 2:
                                selectListener.onSelect(type, items.get(wv_len.getSeletedIndex()).trim(),"");
                                break;
                            case 3:
                                selectListener.onSelect(type, items.get(wv_len.getSeletedIndex()).trim(),"");
                                break;
                            default:
                                break;
                        }
                    }
                    // Runs whether or not a listener was set, so the sheet always closes on
                    // confirm.
                    dismiss();
                }
            });

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // The fragment's root view sits inside the bottom-sheet container, and its parent is
            // the view that carries the BottomSheetBehavior.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) getView().getParent());
            // 展开弹窗
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // 禁止下滑隐藏弹窗
            behavior.setHideable(false);
            // Posting defers the read until after layout. Read directly here, getHeight would
            // return 0 and the peek height would collapse.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    // 弹窗的高度是根布局的实高，
                    behavior.setPeekHeight(getView().getHeight());
                }
            });
        }
    }
}
