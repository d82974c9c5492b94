/*
 * Lists companies in a full-screen popup and reports either the chosen company's name and user id
 * or a cancel through one listener. The constructor does all the setup: it inflates the layout,
 * fills the ListView from the given list through ChooseCompanyAdapter and sizes the window to
 * match the parent. setOnClickListener must be called before the user can tap, because the item
 * and cancel callbacks call the listener without a null check. The popup closes itself only on
 * touches that reach the root view; item and cancel taps leave closing to the listener.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.ChooseCompanyAdapter;
import com.dorrabex.newtrunk.bean.CompanyListInfo;

import java.util.ArrayList;

/**
 * @ClassName CustomPopWindow
 * @Description 选择公司弹框
 */
public class CustomPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private Context context;
    private View parentView;
    private ListView lv;
    private TextView tvBottom;
    /**
     * Held by reference: onItemClick indexes this same list, so it has to keep matching what the
     * adapter shows.
     */
    private ArrayList<CompanyListInfo> dataList;
    private ChooseCompanyAdapter adapter;

    public CustomPopWindow(Context context, ArrayList<CompanyListInfo> dataList) {
        super();
        this.context = context;
        this.dataList = dataList;
        initViews();
    }

    private void initViews() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_company, null);
        lv = (ListView) parentView.findViewById(R.id.lv);
        lv.setOnItemClickListener(this);
        setContentView(parentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        parentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch that reaches the root view, such as one on
                // the area around the list.
                dismiss();
                return true;
            }
        });
        update();
        tvBottom = (TextView) parentView.findViewById(R.id.cancel_txt);
        adapter = new ChooseCompanyAdapter(context, dataList);
        lv.setAdapter(adapter);
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel case is told apart by the fixed name "取消" and an empty id.
                clickListener.OnClickListener("取消", "");
            }
        });

    }

    OnClickListener clickListener;

    public interface OnClickListener {
        void OnClickListener(String name, String id);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly, so tapping the third row passes element 2's org name
        // and user id.
        clickListener.OnClickListener(dataList.get(position).getOrgName(), dataList.get(position).getUserId());

    }
}
