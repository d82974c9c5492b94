/*
 * Binds a list of InsuranceBean items to a RecyclerView, with each row showing the company's short
 * name under a letter header. The header is shown only when a row's sort letter differs from the
 * previous row's, so the list reads as alphabetical groups. Rows come from the inherited data
 * list. Taps are forwarded to an AdapterView.OnItemClickListener, passing only the view and
 * position. selectedName is set through the constructor or the setter and read back through the
 * getter; the binding code in this class does not use it.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.BaseRecyclerAdapter;
import com.dorrabex.newtrunk.bean.InsuranceBean;

/**
 * 类描述：车险公司适配器
 */
public class InsuranceListAdapter extends BaseRecyclerAdapter<InsuranceBean, InsuranceListAdapter.InsuranceViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps on rows do
     * nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    private String selectedName;

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public InsuranceListAdapter(Context mContext, String selectedName) {
        super(mContext);
        this.selectedName = selectedName;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public InsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
        return new InsuranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceViewHolder holder, int position) {
        holder.nameTv.setText(data.get(position).getInsuranceShortName());
        //如果和上一个首字母一样，就隐藏首字母这个条目，反之，显示
        if (position != 0 && data.get(position).getSortLetters().equals(data.get(position - 1).getSortLetters())) {
            // This branch runs only for rows after the first whose letter equals the row above.
            // Grouping therefore relies on data already being sorted by sort letter: letters A, A,
            // B show a header at positions 0 and 2 and hide it at 1. A null sort letter on the
            // current row throws NullPointerException from equals.
            holder.letterTv.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so visibility must be reset to VISIBLE here, or a row that
            // once hid its header would keep it hidden.
            holder.letterTv.setVisibility(View.VISIBLE);
            holder.letterTv.setText(data.get(position).getSortLetters());
        }
        // A new listener is attached on every bind and captures the bound position. The parent
        // argument is null and the id is 0, so the receiver has to rely on position alone.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position, 0);
                }
            }
        });
    }

    /**
     * Looks up both TextViews once per inflated row so that binding does not repeat findViewById.
     */
    class InsuranceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTv, letterTv;

        public InsuranceViewHolder(@NonNull View view) {
            super(view);
            this.nameTv = view.findViewById(R.id.name_tv);
            this.letterTv = view.findViewById(R.id.letter_tv);
        }
    }
}
