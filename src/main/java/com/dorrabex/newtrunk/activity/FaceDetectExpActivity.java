/*
 * Runs the face liveness capture, checks the best cropped face against the logged-in user's ID
 * number and real name through a remote comparison service, then uploads the image, score and full
 * result to the backend. The path is onDetectCompletion, then doFaceDetect, setData, doUploadData
 * and goToOrder; each step starts the next from a network callback, so the order is fixed.
 * base64Img and mFaceDetectInfo are written by earlier steps and read by later ones. Intent extras
 * read at creation are passed on unchanged to SignKhyContractActivity when the score is at least
 * 0.45; otherwise a tips dialog is shown instead.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.Constants;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.FaceDetectInfo;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.OkHttpHelper;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FaceDetectExpActivity extends FaceDetectActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {
    /**
     * Set in onDetectCompletion and reused by doUploadData; keeps its previous value (initially
     * "") when no crop map arrives.
     */
    private String base64Img = "";
    /**
     * Replaced in initView by the "userIds" extra, so it is null when that extra is absent;
     * forwarded to the next screen as is.
     */
    private ArrayList<String> userIdList = new ArrayList<>();
    private String pdyPhone = "";
    private String goodsId = "";
    private String intentLatitude = "";
    private String intentLongitude = "";
    private int rangeType = 0;
    /**
     * Filled only in setData when the comparison service answers code 200; goToOrder and
     * showTipsDialog(1) read it afterwards.
     */
    private FaceDetectInfo mFaceDetectInfo;
    private CommonAlertDialog noCompleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLib();
    }


    /**
     * Latitude and longitude are only overwritten when non-empty, so they stay "" instead of null;
     * the other extras are assigned directly and may be null.
     */
    private void initView() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("latitude"))) {
            intentLatitude = getIntent().getStringExtra("latitude");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("longitude"))) {
            intentLongitude = getIntent().getStringExtra("longitude");
        }
        rangeType = getIntent().getIntExtra("rangeType", 0);
        userIdList = getIntent().getStringArrayListExtra("userIds");
        pdyPhone = getIntent().getStringExtra("pdyPhone");
        goodsId = getIntent().getStringExtra("goodsId");
    }

    private void initLib() {
        // 应用上下文、授权序列号、授权许可文件名称
        FaceSDKManager.getInstance().initialize(this, Constants.licenseID, Constants.licenseFileName);
        // Runs after initialize because setFaceConfig reads the config object from the same
        // manager instance.
        setFaceConfig();
    }

    private void setFaceConfig() {
        // The config is fetched, changed in place and written back at the end of this method.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 活体动作列表及是否随机
        config.setLivenessTypeList(BaseApplication.livenessList);
        config.setLivenessRandom(BaseApplication.isLivenessRandom);
        // 模糊度阈值
        config.setBlurnessValue(0.5F);
        // 光照阈值
        config.setBrightnessValue(40.0F);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸yaw,pitch,row 角度阈值
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 设置人脸检测精度阀值
        config.setNotFaceValue(0.6F);
        // 人脸遮挡阈值
        config.setOcclusionValue(0.5F);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 人脸检测使用线程数
        config.setFaceDecodeNumberOfThreads(2);

        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageCropMap) {
        // The parent handles its own completion work first; this override only adds the comparison
        // and timeout handling.
        super.onDetectCompletion(status, message, base64ImageCropMap);
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            // Only the "bestImage0" crop is used; if that key is missing, get returns null and
            // base64Img becomes null.
            base64Img = base64ImageCropMap.get("bestImage0");
        }
        if (status == FaceStatusEnum.OK && v) {
            // The three timeout statuses open the dialog with type 0; any other status does
            // nothing here.
            doFaceDetect(base64Img);
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            showTipsDialog(0);
        }

    }

    private void doFaceDetect(String image) {
        // The loading dialog shown here stays up through setData and doUploadData; later steps are
        // responsible for cancelling it.
        LoadingDialog.showDialogForLoading(FaceDetectExpActivity.this,
                getResources().getString(R.string.string_face_ocr), false).show();
        Map<String, String> map = new HashMap<>();
        // The request body is built from the stored login record, so the face is compared against
        // the ID number and name saved for the current user.
        map.put("idcard", LoginManager.getUserInfo().getIdNumber());
        map.put("name", LoginManager.getUserInfo().getRealname());
        map.put("image", CommonUtil.getBase64Img(image));
        OkHttpHelper.postCustom("https://faceidcardb.shumaidata.com/getfaceidb", map, "", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so every UI change in this callback is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showShort(getResources().getString(R.string.string_face_detece));
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only HTTP 200 has its body read; the read happens here, off the main thread,
                // because string() does blocking I/O.
                if (response != null && response.code() == 200) {
                    String body = null;
                    try {
                        body = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Copied into a final variable so the posted Runnable can capture it.
                    final String result = body;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A null result means the body read failed; the loader is hidden
                            // without any message.
                            if (result != null) {
                                setData(result);
                            } else {
                                LoadingDialog.cancelDialogForLoading();
                            }
                        }
                    });
                } else {
                    if (response != null) {
                        // Non-200 responses are closed here because their body is never consumed.
                        response.close();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.cancelDialogForLoading();
                        }
                    });
                }
            }
        });

    }

    private void setData(String data) {
        Gson gson = new Gson();
        // The same JSON is parsed twice: first as BaseResult to check the code, then as
        // FaceDetectInfo for the score and message.
        BaseResult baseResult = gson.fromJson(data, BaseResult.class);
        if (baseResult == null) return;
        if (baseResult.getCode() == 200) {
            mFaceDetectInfo = gson.fromJson(data, FaceDetectInfo.class);
            if (mFaceDetectInfo != null && mFaceDetectInfo.getData() != null) {
                // Success keeps the loading dialog showing, since doUploadData continues the same
                // flow.
                doUploadData();
            } else {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort("人脸采集失败，请重试");
            }
        } else {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShort(baseResult.getMsg());
        }
    }

    private void doUploadData() {
        // Without a network the upload is skipped and the loader is hidden, leaving the user on
        // the detection screen.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("faceImg", base64Img);
        requestParams.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        requestParams.addFormDataPart("aliScore", mFaceDetectInfo.getData().getScore());
        String json = new Gson().toJson(mFaceDetectInfo);
        // aliResult carries the whole comparison result re-serialized with Gson, alongside the raw
        // image and the score.
        requestParams.addFormDataPart("aliResult", json);
        HttpRequest.post("https://api.example/admin/v3.9/user/khy/face/auth", requestParams, new MyBaseHttpRequestCallback<BaseResult>(FaceDetectExpActivity.this) {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                // The loader is hidden first so every branch below runs with it closed.
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    BaseResult baseResult = new Gson().fromJson(result, BaseResult.class);
                    if (baseResult != null) {
                        if (baseResult.getCode() == 200) {
                            String score = mFaceDetectInfo.getData().getScore();
                            // Example: score "0.52" passes, so khyAuthStatus is set to "20" and
                            // persisted; score "0.30" leaves the stored record unchanged.
                            if (!TextUtils.isEmpty(score) && Double.parseDouble(score) >= 0.45) {
                                MyUserInfo userInfo = LoginManager.getUserInfo();
                                userInfo.setKhyAuthStatus("20");
                                // An existing record is modified; otherwise saveOrUpdate writes
                                // it.
                                if (LoginManager.isExists()){
                                    LoginManager.modifyUserInfo(userInfo);
                                } else {
                                    LoginManager.saveOrUpdate(userInfo);
                                }
                            }
                            // Called whenever the backend returns 200, whatever the score;
                            // goToOrder itself then rejects a low score.
                            goToOrder();
                        } else {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String errorMessage) {
                super.onLogicFailure(code, errorMessage);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(errorMessage)) {
                    // The error text is expected to be a JSON BaseResult whose message is shown.
                    BaseResult baseResult = new Gson().fromJson(errorMessage, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private void goToOrder() {
        // The score gate applies only when a result exists; with no result the code goes straight
        // on to the next screen.
        if (mFaceDetectInfo != null && mFaceDetectInfo.getData() != null) {
            // An empty score counts as a failure, the same as one below 0.45.
            if (TextUtils.isEmpty(mFaceDetectInfo.getData().getScore()) || Double.parseDouble(mFaceDetectInfo.getData().getScore()) < 0.45) {
                showTipsDialog(1);
                return;
            }
        }

        Intent intent = new Intent(this, SignKhyContractActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("latitude", intentLatitude);
        intent.putExtra("longitude", intentLongitude);
        intent.putExtra("rangeType", rangeType);
        intent.putExtra("pdyPhone", pdyPhone);
        intent.putExtra("userIds", userIdList);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing removes this screen from the back stack, so Back from the contract screen does
        // not return to detection.
        finish();
    }

    private void showTipsDialog(int type) {
        if (noCompleteDialog != null && !noCompleteDialog.isShowing()) {
            noCompleteDialog.dismiss();
        }
        // A new dialog is created each time; the confirm listener gets the tag "showFace".
        noCompleteDialog = new CommonAlertDialog(FaceDetectExpActivity.this, CommonAlertDialog.COMMON_NO_COMPLETE);
        noCompleteDialog.setOnConfirmParmerClickListener(this, "showFace");
        if (type == 1) {
            // Type 1 shows the message text returned by the comparison service; type 0 shows a
            // fixed timeout text.
            noCompleteDialog.setFaceDetectMsg(mFaceDetectInfo.getData().getMsgX());
        } else if (type == 0) {
            noCompleteDialog.setFaceDetectMsg("检测超时");
        }
        // Outside touches and the back key cannot close the dialog, so only its buttons end it.
        noCompleteDialog.setCanceledOnTouchOutside(false);
        noCompleteDialog.setCancelable(false);
        noCompleteDialog.show();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String tag) {
        // Confirming closes the dialog and the whole detection screen.
        dialog.dismiss();
        finish();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        // Cancelling only closes the dialog; the activity stays open.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
