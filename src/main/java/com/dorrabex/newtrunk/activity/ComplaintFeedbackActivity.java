/*
 * Runs a screen for filing a complaint or a feedback report: the user picks a type, a module from
 * a list loaded from the server, a title, optional content and up to three images, and can go
 * anonymous to hide the name and phone fields. Submitting checks the form, then posts straight to
 * the server when no images are picked, or first uploads the images to OSS under the folder held
 * in objectKey. The upload answers through onComplete, which builds the image URL list from
 * pickedImages and only then posts. pickedImages holds the chosen images, and selImageList mirrors
 * it for the grid with a trailing null that the adapter shows as the add slot. The title back
 * action and the back key both ask for confirmation before the screen closes.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.PictureAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.ModuleBean;
import com.dorrabex.newtrunk.bean.OssTokenBean;
import com.dorrabex.newtrunk.databinding.ActivityComplaintFeedbackBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.GlideImageLoader;
import com.dorrabex.newtrunk.util.OSSUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.CommonPopWindow;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 类的描述：投诉反馈
 */
public class ComplaintFeedbackActivity extends BaseActivity implements PictureAdapter.OnAddClickListener
        , PictureAdapter.OnImgClickListener, OSSUtils.UploadPictureListener, CommonAlertDialog.OnCancelClickListener,
        CommonAlertDialog.OnConfirmParmerClickListener, CommonPopWindow.OnClickListener {
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks to tell a return from the preview apart from a
     * return from the picker.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 100;
    private ActivityComplaintFeedbackBinding mBinding;

    /**
     * Opens this screen from any activity and replaces the default transition with a fade in and
     * fade out.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ComplaintFeedbackActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    //true为反馈，false为投诉
    private boolean isFeedback = true;

    private File file = null; //文件
    private List<String> pictureList = new ArrayList<>();
    /**
     * Grid data: the picked images plus a null placeholder at the end while fewer than maxImgCount
     * are picked; onCreate seeds it with only the null, so the grid starts with just the add slot.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Used both as the picker's selection limit and as the count at which updateImages stops
     * appending the null add slot.
     */
    private  int maxImgCount = 3;                             //允许选择图片最大数
    private PictureAdapter adapter;
    private boolean isAnonymous = false; //true为匿名，false为实名
    /**
     * Replaced as a whole when getModuleList succeeds; until then it stays empty, and tapping the
     * module field shows a toast instead of the picker.
     */
    private ArrayList<ModuleBean> moduleList = new ArrayList<>();
    /**
     * Set only together with the module text in OnClickListener, and submit refuses to go on while
     * that text is empty.
     */
    private int moduleId;
    private CommonBottomDialog mBottomDialog;
    private Bitmap bitmap;
    private Uri uri;
    //保存图片的url
    private List<String> imageList = new ArrayList<String>() {
    };
    private OssTokenBean ossTokenBean;
    private CommonPopWindow popWindow;
    /**
     * The same prefix is used for the upload in upPhotos and for the URLs built in onComplete, so
     * the two must see the same value.
     */
    private String objectKey; //反馈文件夹
    /**
     * Null until the first pick; picker and preview results replace or extend it, and submitData,
     * onAddClick, onImgClick and onComplete all read it.
     */
    ArrayList<ImageItem> pickedImages = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complaint_feedback);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        // This activity implements OSSUtils.UploadPictureListener and is passed as both context
        // and listener; onComplete, onError and initOSSToken are its side of that interface.
        OSSUtils.initOSS(this, this);
        titleCenterText.setText("投诉反馈");
        titleCenterText.setVisibility(View.VISIBLE);
        titleRightText.setText("已提交");
        // The right title text opens the list of earlier submissions through the title_right_text
        // case in onClick.
        titleRightText.setOnClickListener(this);
        titleRightText.setVisibility(View.VISIBLE);
        mBinding.complaintFl.setOnClickListener(this);
        mBinding.feedbackFl.setOnClickListener(this);
        mBinding.anonymousLl.setOnClickListener(this);
        mBinding.moduleTv.setOnClickListener(this);
        mBinding.submitBtn.setOnClickListener(this);
        initImagePicker();
        adapter = new PictureAdapter(this);
        adapter.setOnAddClickListener(this);
        adapter.setOnImgClickListener(this);
        // The null entry is the add slot; it is added before setData so the empty grid still
        // offers a way to pick images.
        selImageList.add(null);
        adapter.setData(selImageList);
        mBinding.gridView.setAdapter(adapter);
        // The module list loads asynchronously, so the module field can be tapped before it
        // arrives and then shows the empty-data toast.
        initData();
        // Prefills the contact fields from the logged-in user; the phone field takes the username.
        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealname())) {
            mBinding.nameEt.setText(LoginManager.getUserInfo().getRealname());
        }

        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getUsername())) {
            mBinding.phoneEt.setText(LoginManager.getUserInfo().getUsername());
        }
        // The feedback upload folder is read here; an empty value makes submitData fetch it
        // before uploading.
        objectKey = BaseApplication.getInstance().getSp().getString("FEED_BACK", "");

    }

    private void initData() {
        getModuleList();
    }

    /**
     * ImagePicker is a shared singleton, so these settings stay in force for any later use of it;
     * onAddClick sets the limit again before each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);         //显示拍照按钮
        imagePicker.setCrop(false);              //禁止裁剪
        imagePicker.setSaveRectangle(true);        //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);           //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);          //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);             //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);             //保存文件的高度。单位像素
    }

    /**
     * Handler for the title back button; it shows the same confirmation as the back key instead of
     * closing at once.
     */
    @Override
    public void finish(View view) {
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
        dialog.setContentText("确定要放弃编辑吗?");
        dialog.setOnConfirmParmerClickListener(this, "");
        dialog.setOnCancelClickListener(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * super is not called, so the back key never closes the screen by itself; closing happens in
     * onConfirmClick.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog();
    }

    @Override
    protected int getStatusBarColor() {
        // On API 23 and later a white bar is returned, and below that a dark one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complaint_fl:
                // The guard makes a repeat tap on the type already chosen do nothing; the two
                // cases mirror each other, swapping the filled and the light styles.
                if (isFeedback) {
                    mBinding.complaintFl.setBackgroundResource(R.drawable.common_eight_btn_shape);
                    mBinding.complaintIv.setImageResource(R.mipmap.complaint_selected);
                    mBinding.complaintTv.setTextColor(0xFFFFFFFF);
                    mBinding.complaintStatusIv.setImageResource(R.mipmap.question_selected);
                    mBinding.feedbackFl.setBackgroundResource(R.drawable.common_e7f1ff_shape);
                    mBinding.feedbackIv.setImageResource(R.mipmap.feedback_unselected);
                    mBinding.feedbackTv.setTextColor(getResources().getColor(R.color.common_2D80FF));
                    mBinding.feedbackStatusIv.setImageResource(R.mipmap.question_unselected);
                    isFeedback = false;
                }
                break;
            case R.id.feedback_fl:
                if (!isFeedback) {
                    mBinding.feedbackFl.setBackgroundResource(R.drawable.common_eight_btn_shape);
                    mBinding.feedbackIv.setImageResource(R.mipmap.feedback_selected);
                    mBinding.feedbackTv.setTextColor(0xFFFFFFFF);
                    mBinding.feedbackStatusIv.setImageResource(R.mipmap.question_selected);
                    mBinding.complaintFl.setBackgroundResource(R.drawable.common_e7f1ff_shape);
                    mBinding.complaintIv.setImageResource(R.mipmap.complaint_unselected);
                    mBinding.complaintTv.setTextColor(getResources().getColor(R.color.common_2D80FF));
                    mBinding.complaintStatusIv.setImageResource(R.mipmap.question_unselected);
                    isFeedback = true;
                }
                break;
            // Going anonymous hides the name and phone rows; submit then skips their checks and
            // submitToServer leaves mobile and userName out of the body.
            case R.id.anonymous_ll:
                if (isAnonymous) {
                    mBinding.nameLl.setVisibility(View.VISIBLE);
                    mBinding.phoneLl.setVisibility(View.VISIBLE);
                    mBinding.anonymousIv.setImageResource(R.mipmap.unchecked);
                    isAnonymous = false;
                } else {
                    mBinding.nameLl.setVisibility(View.GONE);
                    mBinding.phoneLl.setVisibility(View.GONE);
                    mBinding.anonymousIv.setImageResource(R.mipmap.checked);
                    isAnonymous = true;
                }
                break;
            case R.id.module_tv:
                if (moduleList.isEmpty()) {
                    ToastUtil.showShort("模块数据为空");
                    return;
                }
                showDialog();
                break;
            case R.id.title_right_text:
                FeedbackListActivity.startAction(this);
                break;
            case R.id.submit_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order (module, title, then name and phone unless anonymous) and the first
     * failure shows a toast and stops; the content field is not checked, so it may be sent empty.
     */
    private void submit() {
        if (mBinding.moduleTv.getText().toString().isEmpty()) {
            ToastUtil.show("模块不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (mBinding.questionNameEt.getText().toString().isEmpty()) {
            ToastUtil.show("标题不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (!isAnonymous) {
            if (mBinding.nameEt.getText().toString().isEmpty()) {
                ToastUtil.show("姓名不能为空", Toast.LENGTH_SHORT);
                return;
            }
            if (mBinding.phoneEt.getText().toString().isEmpty()) {
                ToastUtil.show("手机号不能为空", Toast.LENGTH_SHORT);
                return;
            }
            // Both branches end in submitData; the only difference is whether name and phone were
            // checked.
            submitData();
        } else {
            submitData();
        }
    }

    /**
     * The loading dialog is shown before either path and is closed by submitToServer's network
     * check and callbacks or by onError. Without images it posts at once; with images it uploads
     * when the folder is known and otherwise calls fetchOssDirectory first.
     */
    private void submitData() {
        if (pickedImages == null || pickedImages.isEmpty()) {
            LoadingDialog.showDialogForLoading(ComplaintFeedbackActivity.this, "提交中...",false);
            submitToServer();
        }else {
            LoadingDialog.showDialogForLoading(ComplaintFeedbackActivity.this, "提交中...",false);
            if (!TextUtils.isEmpty(objectKey)) {
                upPhotos(pickedImages);
            } else {
                /*先拿到OSS客户端*/
                fetchOssDirectory();

            }

        }
    }

    /**
     * Override of the base activity's config callback: it reads the folder again and then uploads
     * pickedImages.
     */
    @Override
    protected void onConfigLoaded() {
        super.onConfigLoaded();
        // The folder is read again here, since the value read in onCreate may have been empty.
        objectKey = BaseApplication.getInstance().getSp().getString("FEED_BACK", "");
        upPhotos(pickedImages);
    }

    /**
     * Builds the JSON body from the form. imageList is filled only by onComplete, so a post
     * without images sends whatever it last held, which is empty if no upload has run.
     */
    private void submitToServer() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("complainContent",mBinding.contentEt.getText().toString());
        jsonObject.put("complainTitle",mBinding.questionNameEt.getText().toString());
        // complainType is 1 for feedback and 2 for a complaint, following isFeedback.
        jsonObject.put("complainType",isFeedback? 1 : 2);
        jsonObject.put("complainUserId", LoginManager.getUserInfo().getId());
        jsonObject.put("id","");
        jsonObject.put("imageList",imageList);
        if (!isAnonymous) {
            jsonObject.put("mobile",mBinding.phoneEt.getText().toString());
            jsonObject.put("userName",mBinding.nameEt.getText().toString());
        }
        jsonObject.put("moduleId",moduleId);
        Log.d("good-driver", "参数:" + jsonObject);
        params.applicationJson(jsonObject);
        HttpRequest.post("https://api.example/message/v5.0/complain/submit", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LoadingDialog.cancelDialogForLoading();
                // Only code 200 counts as success; the list screen is then opened and this one
                // closed with finish() directly, which skips the confirm dialog.
                if (code == 200) {
                    ToastUtil.showShort("提交成功");
                    FeedbackListActivity.startAction(ComplaintFeedbackActivity.this);
                    finish();
                }
            }
            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                LoadingDialog.cancelDialogForLoading();
                // The failure body is parsed as a BaseResult to show the server's message; an
                // empty body or an empty message shows nothing beyond closing the loading dialog.
                if (!TextUtils.isEmpty(response)) {
                    BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                    if (baseResult != null && !TextUtils.isEmpty(baseResult.getMessage())) {
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }
        });

    }
    /**
     * Shows no loading dialog; without a network it only shows a toast and leaves moduleList
     * empty.
     */
    private void getModuleList(){
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }

        HttpRequest.get("https://api.example/message/v5.0/complain/config/list", new RequestParams(), new MyBaseHttpRequestCallback(ComplaintFeedbackActivity.this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                if (code == 200) {
                    Log.d("good-driver", "请求返回来的数据"+response);
                    Type listType = new TypeToken<List<ModuleBean>>() {
                    }.getType();
                    // The body is parsed as a JSON array of ModuleBean that replaces the current
                    // list.
                    moduleList = new Gson().fromJson(response, listType);
                }
            }
        });
    }

    /**
     * Uploads into the objectKey folder; the result arrives later in onComplete or onError.
     */
    public void upPhotos(List<ImageItem> imageItems) {
        OSSUtils.upImages(imageItems, this, objectKey);
    }
    /**
     * Dims the window to half alpha while the popup is open; both onDismiss and OnClickListener
     * set it back to full.
     */
    private void showDialog() {
        backgroundAlpha(0.5f);
        popWindow = new CommonPopWindow(this, moduleList);
        popWindow.showAtLocation(mBinding.parentLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        popWindow.setOnClickListener(this);
    }

    /**
     * Passes the current selection under "IMAGES" so the picker can start from it; before the
     * first pick that extra is null.
     */
    @Override
    public void onAddClick(View view) {
        ImagePicker.getInstance().setSelectLimit(maxImgCount);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("IMAGES",pickedImages);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * The result code picks the branch: 1004 replaces the selection with the picker's result, 1006
     * appends the picker's result to it, and 1005 from the preview replaces it with the images
     * left after deletions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> resultImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // A null result leaves the earlier selection and the grid as they were.
                if (resultImages == null) {//null表示用户在列表中点击返回
                    return;
                }
                pickedImages = resultImages;
                updateImages();
            }
        }else if (resultCode == 1006) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> currentImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (pickedImages == null) pickedImages = new ArrayList<>();
                // Appending adds to the existing list, e.g. 2 picked plus 1 returned gives 3,
                // after which the grid has no add slot.
                pickedImages.addAll(currentImages);
                updateImages();
            }
        }else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (pickedImages != null) {
                    updateImages();
                }
            }
        }
    }
    /**
     * Rebuilds the grid from pickedImages, e.g. two images give [a, b, null] and three give [a, b,
     * c] with no add slot.
     */
    private void updateImages() {
        selImageList.clear();
        selImageList.addAll(pickedImages);
        if (selImageList.size() < maxImgCount)
            selImageList.add(null);
        adapter.updateData(selImageList);
    }
    /**
     * The grid position equals the index in pickedImages because the null slot is always last.
     */
    @Override
    public void onImgClick(int position) {
        //打开预览
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // Only the picked images are passed, so the trailing null add slot never reaches the preview.
        intent.putExtra("extra_image_items", new ArrayList<ImageItem>(pickedImages));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * An empty name or the "取消" entry only closes the popup and keeps the previous module and id.
     */
    @Override
    public void OnClickListener(String moduleName, int moduleId) {
        if (!TextUtils.isEmpty(moduleName) && !"取消".equals(moduleName)) {
            mBinding.moduleTv.setText(moduleName);
            this.moduleId = moduleId;
        }
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Clears imageList first so a repeat upload does not double the entries, then adds one URL per
     * picked image as the file host prefix plus objectKey plus the image name; for objectKey "fb/"
     * and a name "a.jpg" the entry ends in "fb/a.jpg".
     */
    @Override
    public void onComplete() {
        imageList.clear();
        for (int i = 0; i < pickedImages.size(); i++) {
            imageList.add("http://files.example/" + objectKey + pickedImages.get(i).getName());
        }
        Log.d("good-driver", "图片大小" + imageList.size());
        submitToServer();
    }

    /**
     * Closes the loading dialog and shows the error text; the form and picked images are kept, so
     * the user can submit again.
     */
    @Override
    public void onError(Throwable throwable) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.show("图片上传失败" + throwable.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Keeps the token handed over through the upload listener interface.
     */
    @Override
    public void initOSSToken(OssTokenBean ossTokenBean) {
        this.ossTokenBean = ossTokenBean;
    }

    /**
     * Closes only the dialog, so the user stays on the screen with the input kept.
     */
    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Closes the screen and drops anything entered.
     */
    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String contentText) {
        finish();
    }
}
