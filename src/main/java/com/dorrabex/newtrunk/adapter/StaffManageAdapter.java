/*
 * Shows staff records in ListView rows, and a mode flag set by the constructor or setData changes
 * what each row offers. A bind sets the name and username, then decides in several passes which
 * badges and controls show. The passes look at whether the row is the logged-in user (its username
 * compared with LoginManager's), whether the record has a note, and, in modes 10 and 11, its
 * selectType. Later passes overwrite earlier ones: the note check always settles the tag layout,
 * and the final mode pass always settles the phone icon. Phone taps pass the username to
 * OnChooseTypeListener, and agree taps report a toggled selection type to OnSelectListener, while
 * selectType itself is changed only by the caller.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.StaffListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.GlideHelper;

import java.util.ArrayList;

public class StaffManageAdapter extends BaseAdapter {
    /**
     * The modes the code tells apart are 0, 10 and 11. Any other value takes the final else
     * branches.
     */
    private int flag=0;
    private Context mContext;
    private ArrayList<StaffListInfo.RecordsBean> mArrayList;
    public StaffManageAdapter(Context context, ArrayList<StaffListInfo.RecordsBean> arrayList, int flag) {
        this.mContext=context;
        this.mArrayList=arrayList;
        this.flag=flag;
    }


    /**
     * The list and the mode are replaced together, so one redraw applies both.
     */
    public void setData(ArrayList<StaffListInfo.RecordsBean> arrayList,int flag) {
        this.mArrayList=arrayList;
        this.flag=flag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // This returns the position, not the record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder mViewHolder;
        // Views are looked up once per inflated row, and recycled rows reuse the holder stored in
        // the tag.
        if(view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_staff_manage_layout,viewGroup,false);
            mViewHolder=new ViewHolder();
            mViewHolder.itemText=view.findViewById(R.id.name_text);
            mViewHolder.phoneImg=view.findViewById(R.id.phone_img);
            mViewHolder.lineView=view.findViewById(R.id.line_view);
            mViewHolder.itemPhoneTxt=view.findViewById(R.id.phone_text);
            mViewHolder.topLine=view.findViewById(R.id.top_line);
            mViewHolder.headImage=view.findViewById(R.id.head_img);
            mViewHolder.benrenImg=view.findViewById(R.id.benren_img);
            mViewHolder.tayLayout=view.findViewById(R.id.tag_layout);
            mViewHolder.tagTxt=view.findViewById(R.id.tag_text);
            mViewHolder.selectTxt=view.findViewById(R.id.select_txt);
            mViewHolder.selectedTxt=view.findViewById(R.id.selected_txt);
            mViewHolder.agreeIcon=view.findViewById(R.id.agree_icon);
            mViewHolder.agreeLayout=view.findViewById(R.id.agree_layout);
            view.setTag(mViewHolder);
        }else{
            mViewHolder=(ViewHolder)view.getTag();
        }
        if(!TextUtils.isEmpty(mArrayList.get(position).getRealname())){
            mViewHolder.itemText.setText(mArrayList.get(position).getRealname());
        }
        if(!TextUtils.isEmpty(mArrayList.get(position).getUsername())){
            mViewHolder.itemPhoneTxt.setText(mArrayList.get(position).getUsername());
        }
        // setOnChooseTypeListener must be called before a phone icon can be tapped, because this
        // call has no null check.
        mViewHolder.phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTypeListener.OnChooseTypeListener(mArrayList.get(position).getUsername());
            }
        });
        // In modes 0 and 10 only row 0 is compared with the logged-in user, and other rows always
        // get the tag and phone here. In other modes every row is compared. getUsername() and
        // LoginManager.getUserInfo() must be non-null for equals to run.
        if (flag==0){
            if(position==0){
                if(mArrayList.get(position).getUsername().equals(LoginManager.getUserInfo().getUsername())){
                    mViewHolder.tayLayout.setVisibility(View.GONE);
                    mViewHolder.benrenImg.setVisibility(View.VISIBLE);
                    mViewHolder.phoneImg.setVisibility(View.GONE);
                }else{
                    mViewHolder.tayLayout.setVisibility(View.VISIBLE);
                    mViewHolder.benrenImg.setVisibility(View.GONE);
                    mViewHolder.phoneImg.setVisibility(View.VISIBLE);
                }

            }else{
                mViewHolder.tayLayout.setVisibility(View.VISIBLE);
                mViewHolder.benrenImg.setVisibility(View.GONE);
                mViewHolder.phoneImg.setVisibility(View.VISIBLE);
            }
        }else if(flag==10){
            if(position==0){
                if(mArrayList.get(position).getUsername().equals(LoginManager.getUserInfo().getUsername())){
                    mViewHolder.tayLayout.setVisibility(View.GONE);
                    mViewHolder.benrenImg.setVisibility(View.VISIBLE);
                    mViewHolder.phoneImg.setVisibility(View.GONE);
                }else{
                    mViewHolder.tayLayout.setVisibility(View.VISIBLE);
                    mViewHolder.benrenImg.setVisibility(View.GONE);
                    mViewHolder.phoneImg.setVisibility(View.VISIBLE);
                }

            }else{
                mViewHolder.tayLayout.setVisibility(View.VISIBLE);
                mViewHolder.benrenImg.setVisibility(View.GONE);
                mViewHolder.phoneImg.setVisibility(View.VISIBLE);
            }
        }
        else{
            if(position==0){
                if(mArrayList.get(position).getUsername().equals(LoginManager.getUserInfo().getUsername())){
                    mViewHolder.tayLayout.setVisibility(View.GONE);
                    mViewHolder.benrenImg.setVisibility(View.VISIBLE);
                    mViewHolder.phoneImg.setVisibility(View.GONE);
                }else{
                    mViewHolder.tayLayout.setVisibility(View.VISIBLE);
                    mViewHolder.benrenImg.setVisibility(View.GONE);
                    mViewHolder.phoneImg.setVisibility(View.VISIBLE);
                }
            }else{
                if(mArrayList.get(position).getUsername().equals(LoginManager.getUserInfo().getUsername())){
                    mViewHolder.tayLayout.setVisibility(View.GONE);
                    mViewHolder.benrenImg.setVisibility(View.VISIBLE);
                    mViewHolder.phoneImg.setVisibility(View.GONE);
                }else{
                    mViewHolder.tayLayout.setVisibility(View.VISIBLE);
                    mViewHolder.benrenImg.setVisibility(View.GONE);
                    mViewHolder.phoneImg.setVisibility(View.VISIBLE);
                }
            }
        }
        // topLine ends hidden for every row, whatever the position.
        if(position==0){
            mViewHolder.topLine.setVisibility(View.GONE);
        }else{
            mViewHolder.topLine.setVisibility(View.GONE);
        }
        // This overrides the tag visibility chosen above. For example, a logged-in user's row with
        // a note still shows its tag layout.
        if(!TextUtils.isEmpty(mArrayList.get(position).getNote())){
            mViewHolder.tayLayout.setVisibility(View.VISIBLE);
            mViewHolder.tagTxt.setText(mArrayList.get(position).getNote());
        }else{
            mViewHolder.tayLayout.setVisibility(View.GONE);
        }
        // Mode 10 shows "select" or "selected" text according to selectType 0 or other, and mode
        // 11 shows the agree area with an icon for each state. Every mode sets phoneImg here, so
        // the earlier choices only stand in the final branch. There the icon is hidden just for
        // the logged-in user, for example on row 2 in mode 0 even though the mode 0 pass above
        // showed it.
        if(flag==10){
            if(mArrayList.get(position).getSelectType()==0){
                mViewHolder.selectTxt.setVisibility(View.VISIBLE);
                mViewHolder.selectedTxt.setVisibility(View.GONE);
                mViewHolder.phoneImg.setVisibility(View.GONE);
                mViewHolder.agreeLayout.setVisibility(View.GONE);
            }else{
                mViewHolder.selectTxt.setVisibility(View.GONE);
                mViewHolder.selectedTxt.setVisibility(View.VISIBLE);
                mViewHolder.phoneImg.setVisibility(View.GONE);
                mViewHolder.agreeLayout.setVisibility(View.GONE);
            }
        }else if(flag==11){
            if(mArrayList.get(position).getSelectType()==0){
                mViewHolder.selectTxt.setVisibility(View.GONE);
                mViewHolder.selectedTxt.setVisibility(View.GONE);
                mViewHolder.phoneImg.setVisibility(View.GONE);
                mViewHolder.agreeLayout.setVisibility(View.VISIBLE);
                mViewHolder.agreeIcon.setImageResource(R.mipmap.login_agree);
            }else{
                mViewHolder.selectTxt.setVisibility(View.GONE);
                mViewHolder.selectedTxt.setVisibility(View.GONE);
                mViewHolder.phoneImg.setVisibility(View.GONE);
                mViewHolder.agreeLayout.setVisibility(View.VISIBLE);
                mViewHolder.agreeIcon.setImageResource(R.mipmap.agree_select_icon);
            }
        }else{
            mViewHolder.selectTxt.setVisibility(View.GONE);
            mViewHolder.selectedTxt.setVisibility(View.GONE);
            if(mArrayList.get(position).getUsername().equals(LoginManager.getUserInfo().getUsername())){
                mViewHolder.phoneImg.setVisibility(View.GONE);
            }else{
                mViewHolder.phoneImg.setVisibility(View.VISIBLE);
            }

            mViewHolder.agreeLayout.setVisibility(View.GONE);
        }
        //显示头像
        GlideHelper.getInstance().LoadAgentCircleImage((Activity)mContext,mArrayList.get(position).getHeadImg(),mViewHolder.headImage);
        // The listener is attached in every mode, but agreeLayout is visible only in mode 11.
        // selectType 0 reports 1, and any other value reports 0.
        mViewHolder.agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mArrayList.get(position).getSelectType()==0){
                    if(selectListener!=null){
                        selectListener.OnSelectListener(position,1);
                    }
                }else{
                    if(selectListener!=null){
                        selectListener.OnSelectListener(position,0);
                    }
                }
            }
        });
        return view;
    }
    class ViewHolder{
        private TextView tagTxt,itemText,itemPhoneTxt,selectTxt,selectedTxt;
        private ImageView phoneImg,lineView,topLine,headImage,benrenImg,agreeIcon;
        private LinearLayout tayLayout,agreeLayout;
    }
    public interface OnSelectListener{
        void OnSelectListener(int position,int type);
    }
    OnSelectListener selectListener;
    public void setOnSelectListener(OnSelectListener listener){
        this.selectListener=listener;
    }
    public interface OnChooseTypeListener{
        void OnChooseTypeListener(String mdata);
    }
    /**
     * This stays null until set, and a phone tap before then throws a NullPointerException.
     */
    OnChooseTypeListener chooseTypeListener;
    public void setOnChooseTypeListener(OnChooseTypeListener listener){
        this.chooseTypeListener=listener;
    }
}
