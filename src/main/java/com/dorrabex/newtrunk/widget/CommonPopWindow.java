/*
 * Shows a full-screen chooser whose module list sits at the bottom. A weighted empty view fills
 * the space above a scrollable white list, which holds one row per ModuleBean plus a final cancel
 * row. Each row keeps its own name and id and passes them to the listener on a tap. Row taps never
 * close the popup; only the empty area calls dismiss, so a listener that wants the popup closed
 * must call dismiss itself.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.ModuleBean;

import java.util.ArrayList;

/**
 * 选择模块弹框：列出各模块名称，点击回调模块名称和 id；最后一行“取消”回调名称“取消”、id 0。
 */
public class CommonPopWindow extends PopupWindow {

    private Context context;
    /**
     * Read when a row is tapped, so it can be set after construction; while it is null, row taps
     * do nothing.
     */
    private OnClickListener clickListener;

    public CommonPopWindow(Context context, ArrayList<ModuleBean> dataList) {
        super();
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Tapping the empty area above the list closes the popup.
        View space = new View(context);
        space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Height 0 with weight 1 gives this view whatever height the list leaves, which pushes the
        // list to the bottom.
        root.addView(space, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(context.getResources().getColor(R.color.common_ffffff));
        for (final ModuleBean bean : dataList) {
            listLayout.addView(createItem(bean.getModuleName(), bean.getModuleId(), R.color.common_303235));
        }
        // The cancel row uses the same callback as the modules, with the name "取消" and id 0.
        listLayout.addView(createItem("取消", 0, R.color.common_7E848B));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(listLayout);
        // The scroll view is measured before the weighted view, so a list taller than the screen
        // takes all the height and scrolls, leaving no empty area to tap.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A non-null background lets back-press dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private TextView createItem(final String name, final int id, int colorRes) {
        TextView item = new TextView(context);
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(context.getResources().getColor(colorRes));
        // 14dp in pixels, truncated: 28px at density 2.0.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.OnClickListener(name, id);
                }
            }
        });
        return item;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void OnClickListener(String moduleName, int moduleId);
    }
}
