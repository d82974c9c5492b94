/*
 * Shows one staff member passed in through intent extras and lets the current user edit that
 * member's note or remove the member. The note field starts read-only, and taps on opt_layout flip
 * isSubmit: the first tap unlocks the field, and the second posts the trimmed text through
 * doSubmitData. The title bar's right area opens a CommonAlertDialog, and this class acts as both
 * of the dialog's listeners. Its confirm callback hands the id on to doDeleteData for a remove
 * request. Both requests use the logged-in user's id from LoginManager and close the screen on a
 * 200 result.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * 人员详情
 */

public class StaffDetailActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {

    private ImageView headImage;
    private TextView nameText;
    private TextView phoneTxt;
    private EditText noteEdit;
    private ImageView clearImg;
    private ImageView editImg;
    private TextView completeTxt;
    private LinearLayout optLayout;
    private TextView addText;
    private LinearLayout addLayout;
    private ImageView addIcon;
    /**
     * These strings are filled from intent extras in initView. getStringExtra returns null for a
     * missing key, which the TextUtils.isEmpty checks treat as empty, so the matching view is left
     * as laid out.
     */
    private String nameString = "";
    private String phoneString = "";
    private String noteString = "";
    private String headImgString = "";
    /**
     * Id of the staff member shown. It is sent as employeeUserId when saving the note and
     * registered with the dialog as the id of the member to remove.
     */
    private String agentId ="";

    /**
     * False while the note is read-only and true while it is being edited. onClick uses it to tell
     * the first tap on opt_layout from the second.
     */
    private boolean isSubmit = false;
    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_staff_detail_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("人员详情");
        addText = ((TextView) findViewById(R.id.add_text));
        addLayout = (LinearLayout) findViewById(R.id.add_right_layout);
        // Clicks on the right title area reach onClick, which handles them under
        // R.id.title_right_linearlayout to show the removal dialog.
        titleRightLayout.setOnClickListener(this);

        addLayout.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.VISIBLE);
        // Turns the shared add button into a remove button, with this text and the delete icon set
        // below.
        addText.setText("移除");

        addIcon = (ImageView) findViewById(R.id.add_icon);
        addIcon.setImageResource(R.mipmap.navigation_bar_delete);
        headImage = (ImageView)findViewById(R.id.head_img);
        nameText = (TextView)findViewById(R.id.name_text);
        phoneTxt = (TextView)findViewById(R.id.phone_txt);
        noteEdit = (EditText)findViewById(R.id.edit_txt);
        // The note is focusable in neither mode, so it cannot be typed into until onClick enables
        // it.
        noteEdit.setFocusable(false);
        noteEdit.setFocusableInTouchMode(false);

        optLayout = (LinearLayout)findViewById(R.id.opt_layout);
        editImg = (ImageView)findViewById(R.id.edit_img);
        completeTxt = (TextView)findViewById(R.id.complete_txt);
        clearImg = (ImageView)findViewById(R.id.clear_img);
        clearImg.setOnClickListener(this);

        nameString = getIntent().getStringExtra("realName");
        phoneString = getIntent().getStringExtra("phoneString");
        noteString = getIntent().getStringExtra("note");
        headImgString = getIntent().getStringExtra("headImg");
        agentId = getIntent().getStringExtra("agentId");
        optLayout.setOnClickListener(this);

        if(!TextUtils.isEmpty(nameString))
            nameText.setText(nameString);

        if(!TextUtils.isEmpty(phoneString))
            phoneTxt.setText(phoneString);

        if(!TextUtils.isEmpty(noteString)) {
            noteEdit.setText(noteString);
            // Places the cursor after the last character of the prefilled note.
            noteEdit.setSelection(noteString.length());
        }
        if(!TextUtils.isEmpty(headImgString))
            GlideHelper.getInstance().LoadCircleImage(this,headImgString,headImage);

    }

    @Override
    public void finish(View view) {
       finish();
    }



    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // isSubmit is reset before submitting. So after a request, whether it succeeds or
            // fails, the next tap runs the unlocking branch again.
            case R.id.opt_layout:
                if(!isSubmit){
                    editImg.setVisibility(View.GONE);
                    clearImg.setVisibility(View.VISIBLE);
                    completeTxt.setVisibility(View.VISIBLE);

                    // requestFocus only succeeds on a focusable view, so both setters must run
                    // first. The cursor then moves to the end of the current text.
                    noteEdit.setFocusableInTouchMode(true);
                    noteEdit.setFocusable(true);
                    noteEdit.requestFocus();
                    noteEdit.setSelection(noteEdit.getText().toString().length());
                    isSubmit = true;
                }else {
                    isSubmit= false;
                    // The trimmed text is kept in noteString, which doSubmitData sends. An
                    // all-blank note is therefore sent as an empty string.
                    noteString = noteEdit.getText().toString().trim();
                    doSubmitData();
                }
                break;
            case R.id.clear_img:
                noteEdit.setText("");
                // After clearing, the hint shows an example of what a note could say.
                noteEdit.setHint("如：某某供应商驻矿");
                break;
            case R.id.title_right_linearlayout:
                // The confirm listener is registered together with agentId. onConfirmClick
                // receives an id and passes it to doDeleteData.
                CommonAlertDialog alertDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
                alertDialog.setContentText("移除人员后，正在执行的任务将不能 操作，请及时调整人员分工?");
                alertDialog.setOnConfirmParmerClickListener(this,agentId);
                alertDialog.setOnCancelClickListener(this);
                alertDialog.setBtnText("考虑一下","确认移除");
                alertDialog.show();
                break;
        }

    }

    private void doSubmitData() {
        // The dialog is shown before the network check, so the no-network branch has to cancel it.
        // With no onFinish override here, each callback below cancels it itself.
        LoadingDialog.showDialogForLoading(this, "", true);

        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // Form fields are the logged-in user as employer, this staff member as employee, and the
        // new note text.
        params.addFormDataPart("employerUserId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("employeeUserId", agentId);
        params.addFormDataPart("note", noteString);

        HttpRequest.post("https://api.example/admin/v1.0/agent/child/updateAgentStaffNote", params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int statusCode, String response) {
                super.onLogicSuccess(statusCode, response);
                LoadingDialog.cancelDialogForLoading();
                // A non-200 code in this callback only closes the dialog and leaves the screen
                // open with no message.
                if (statusCode == 200) {
                    ToastUtil.showShort("修改成功");
                    noteEdit.setSelection(noteString.length());
                    finish();
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String response) {
                super.onLogicFailure(statusCode, response);
                LoadingDialog.cancelDialogForLoading();

                // A 400 with a body shows the server's message only when that message is
                // non-empty. Other codes are silent here.
                if (!TextUtils.isEmpty(response) && statusCode == 400) {
                    BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                    if (!TextUtils.isEmpty(baseResult.getMessage()))
                        ToastUtil.showShort(baseResult.getMessage());
                }
            }
        });
    }
    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String id) {
        // The delete request is started before the dialog is dismissed. Its result arrives later
        // through the callbacks in doDeleteData.
        doDeleteData(id);
        dialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    /******
     *   删除人员
     * @param id
     */

    private void doDeleteData(String id) {
        LoadingDialog.showDialogForLoading(this, "", true);

        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        // The path carries the logged-in user's id and the removed member's id. No form fields are
        // added to the params.
        String url = "https://api.example/admin/v1.0/agent/" + LoginManager.getUserInfo().getId()+"/child/"+id+"/remove";
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int statusCode, String response) {
                super.onLogicSuccess(statusCode, response);
                LoadingDialog.cancelDialogForLoading();
                // Only 200 closes the screen. Any other code reaching this callback shows a
                // removal-failed toast and keeps the screen open.
                if (statusCode == 200) {
                    ToastUtil.showShort("移除成功");
                    finish();
                } else {
                    ToastUtil.showShort("移除失败");
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String response) {
                super.onLogicFailure(statusCode, response);
                LoadingDialog.cancelDialogForLoading();
                // As in the note request, only a 400 with a body produces a toast with the
                // server's message.
                if (!TextUtils.isEmpty(response) && statusCode == 400) {
                    BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }
        });
    }
}
