/*
 * Backs an editable list of reward tiers in which each row shows a rank range and an EditText for
 * the reward detail. Typing writes straight back into the RewardBean the row shows. addItem and
 * deletItem change the held list in place and redraw it. Delete and rank taps are only forwarded,
 * with the row position, to listeners set from outside. Because rows are recycled, every bind
 * detaches the previous watcher stored in the EditText's tag before it attaches a new one bound to
 * the current bean. A second route through onFocusChange, onTouch and the shared mTextWatcher
 * writes into the bean at selectedEditTextPosition.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.RewardBean;

import java.util.ArrayList;

public class SetRewardAdapter extends BaseAdapter implements View.OnFocusChangeListener, View.OnTouchListener {
    private Context mContext;
    private ArrayList<RewardBean> mData;

    public SetRewardAdapter(Context context, ArrayList<RewardBean> arrayList) {
        this.mContext = context;
        this.mData = arrayList;
    }

    /**
     * Only the reference is stored, so addItem and deletItem later change this same list, which
     * the caller also holds.
     */
    public void setData(ArrayList<RewardBean> arrayList) {
        this.mData = arrayList;
        notifyDataSetChanged();
    }     //填数据

    //给集合添加条目
    public void addItem(int position) {
        RewardBean rewardBean = new RewardBean();
        rewardBean.setStartRank("");
        rewardBean.setEndRank("");
        rewardBean.setRewardDetail("");
        mData.add(position, rewardBean);
        notifyDataSetChanged();      //刷新listview
    }

    //删除集合条目
    public void deletItem(int position) {
        // Later rows shift up by one. The redraw rebinds the visible rows so that their click
        // listeners capture the new positions.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //返回集合的长度
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they change after every add or delete.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final RewardBean reward;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_set_reward_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.rewardRankTxt = convertView.findViewById(R.id.item_txt2);
            viewHolder.rewardDetailEdit = convertView.findViewById(R.id.item_txt5);
            viewHolder.delIcon = convertView.findViewById(R.id.del_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //为各个组件赋值
        if (!TextUtils.isEmpty(mData.get(position).getStartRank())) {
            if (mData.get(position).getStartRank().equals(mData.get(position).getEndRank())) {
                viewHolder.rewardRankTxt.setText(mData.get(position).getStartRank());
            } else {
                viewHolder.rewardRankTxt.setText(mData.get(position).getStartRank()
                        + "-" + mData.get(position).getEndRank());
            }
        } else {
            viewHolder.rewardRankTxt.setText("");
        }
        reward = mData.get(position);
        // The old watcher must go before setText. Otherwise setText would fire the watcher bound
        // to this view's previous bean and overwrite that bean's detail with this row's text.
        if (viewHolder.rewardDetailEdit.getTag() instanceof TextWatcher) {
            viewHolder.rewardDetailEdit.removeTextChangedListener((TextWatcher) viewHolder.rewardDetailEdit.getTag());
        }
        // No watcher is attached at this point, so filling the field during a bind writes nothing
        // back.
        viewHolder.rewardDetailEdit.setText(reward.getRewardDetail());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared text is stored as an empty string, never null.
                if (TextUtils.isEmpty(s)) {
                    reward.setRewardDetail("");
                } else {
                    reward.setRewardDetail(s.toString());
                }
            }
        };
        viewHolder.rewardDetailEdit.addTextChangedListener(watcher);

        // The watcher is kept in the tag so the next bind of this recycled view can find it and
        // remove it.
        viewHolder.rewardDetailEdit.setTag(watcher);
        //当viewHolder.delIcon被点击
        viewHolder.delIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The type is always 1 for a delete tap, and the list itself is left untouched.
                if (deleteListener != null) {
                    deleteListener.OnDeleteListener(position, 1);
                }

            }
        });
        viewHolder.rewardRankTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the rank text only reports the position, and a null listener means the
                // tap is ignored.
                if (selectListener != null) {
                    selectListener.OnSelectListener(position, 1);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {

        TextView rewardRankTxt;
        EditText rewardDetailEdit;
        ImageView delIcon;
    }

    public interface OnSelectListener {
        void OnSelectListener(int position, int type);
    }

    OnSelectListener selectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnDeleteListener {
        void OnDeleteListener(int position, int type);
    }

    OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * -1 means no row has been touched yet, and while it holds, the shared watcher drops edits.
     */
    private int selectedEditTextPosition = -1;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke copies the whole current text into the bean at the recorded
            // position.
            if (selectedEditTextPosition != -1) {
                ((RewardBean) getItem(selectedEditTextPosition)).setRewardDetail(s.toString());

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        if (hasFocus) {
            et.addTextChangedListener(mTextWatcher);
        } else {
            et.removeTextChangedListener(mTextWatcher);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The row is recorded on finger lift, and the view's tag must then hold an Integer
        // position. Returning false leaves the touch to the EditText's normal handling, such as
        // focus and cursor placement.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectedEditTextPosition = (Integer) ((EditText) v).getTag();
        }
        return false;
    }
}
