/*
 * Shows the logged-in driver's total points and lets them convert all remaining points into one of
 * two types. onViewCreated wires the views in initView and then loads the total through
 * getDetailData. Tapping cardVewCaiyou or cardVewGas sets the shared integralType to 0 or 1 and
 * recolours the cards through changeIntegralType. Tapping llPrimary needs a type chosen first,
 * then asks for confirmation; confirming calls submitIntegral, which posts the user id and type. A
 * successful post opens IntegralChangeSuccessActivity with the chosen type.
 */
package com.dorrabex.newtrunk.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.IntegralChangeSuccessActivity;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MyScoreInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

public class IntegralFragment extends BaseFragment {

    /**
     * One cached instance is shared by every getInstance caller, so fields such as integralType
     * keep their values across calls.
     */
    private static IntegralFragment integralFragment;

    private TextView tvTotalIntegral;

    private CardView cardVewCaiyou;
    private CardView cardVewGas;
    /**
     * Acts as the submit button; changeIntegralType gives it its tint once any type has been
     * picked.
     */
    private CardView llPrimary;

    //当前选中的兑换类型
    private int integralType = -1;


    /**
     * The instance is created only on the first call; every call, including the first, replaces
     * its arguments with a fresh Bundle holding paramStr under "arg".
     */
    public static IntegralFragment getInstance(String paramStr) {
        if (null == integralFragment) {
            integralFragment = new IntegralFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("arg", paramStr);
        integralFragment.setArguments(bundle);
        return integralFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An existing view is handed back as is, so the layout is inflated only when no view
        // exists yet.
        if (getView() != null) {
            return getView();
        } else {
            return inflater.inflate(R.layout.fragment_integral_change, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before getDetailData, because the request's callback writes into
        // tvTotalIntegral, which initView looks up.
        if (null != view) {
            initView(view);
            getDetailData();
        }
    }

    private void initView(View view) {
        tvTotalIntegral = view.findViewById(R.id.tv_total_integral);

        cardVewCaiyou = view.findViewById(R.id.cardVew_caiyou);
        cardVewGas = view.findViewById(R.id.cardVew_gas);

        llPrimary = (CardView) view.findViewById(R.id.ll_primary);

        cardVewCaiyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tint is updated before integralType is set; changeIntegralType takes the
                // type as a parameter and does not read the field.
                changeIntegralType(0);
                integralType = 0;
            }
        });

        cardVewGas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIntegralType(1);
                integralType = 1;
            }
        });

        llPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // integralType is still -1 until one of the two cards has been tapped, so no
                // dialog or request can start without a type.
                if (integralType == -1) {
                    ToastUtil.showShort("请先选择兑换类型");
                    return;
                }
                final CommonAlertDialog myAlertDialog = new CommonAlertDialog(getActivity(), CommonAlertDialog.COMMON_TOKENTYPE);
                myAlertDialog.setBtnViewText(getActivity(), "取消", "确定");
                ForegroundColorSpan myColor = new ForegroundColorSpan(Color.RED);
                // Type 0 picks the first confirmation wording and any other value picks the
                // second; fromHtml(...).toString() turns each into plain text.
                myAlertDialog.setContentText((integralType == 0) ? Html.fromHtml("您确定要将所有剩余积分转化为<font color=#ff6565>柴油积分</font>么").toString() : Html.fromHtml("您确定要将所有剩余积分转化为<font color=#ff6565>天然气积分</font>么").toString());
                myAlertDialog.setOnConfirmParmerClickListener(new CommonAlertDialog.OnConfirmParmerClickListener() {
                    @Override
                    public void onConfirmClick(CommonAlertDialog dialog, String data) {
                        // submitIntegral reads integralType when it runs, so it uses the type that
                        // was selected when the user confirmed.
                        submitIntegral();
                        dialog.dismiss();
                    }
                }, "");
                myAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(CommonAlertDialog dialog) {
                        dialog.dismiss();

                    }
                });
                myAlertDialog.show();

            }
        });
    }

    private void getDetailData() {
        // With no network the method returns quietly and the total keeps whatever text the layout
        // gave it.
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gateway.example/order/v3.7/exchange/my/integral", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            protected void onRequestFinish() {
                super.onRequestFinish();
            }

            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                // Two checks are made: the code passed to the callback, then the code inside the
                // body. Only when both are 200 is the same JSON parsed again as MyScoreInfo. If
                // the body code differs, its msg is shown instead.
                if (code == 200) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                    if (baseResult.getCode() == 200) {
                        MyScoreInfo myScoreInfo = gson.fromJson(response, MyScoreInfo.class);
                        if (myScoreInfo != null) {
                            tvTotalIntegral.setText(myScoreInfo.getTotalIntegral());
                        }
                    } else {
                        ToastUtil.showShort(baseResult.getMsg());
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
            }

        });
    }

    private void changeIntegralType(int type) {
        // Type 0 gives the first card the strong colour and the second the light one; any other
        // value swaps them.
        if (type == 0) {
            ViewCompat.setBackgroundTintList(cardVewCaiyou, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.color_00A6FF)));
            ViewCompat.setBackgroundTintList(cardVewGas, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.Color_CFF6E0)));
        } else {
            ViewCompat.setBackgroundTintList(cardVewCaiyou, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.Color_C1E9FF)));
            ViewCompat.setBackgroundTintList(cardVewGas, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.Color_3AD894)));
        }
        // The submit card gets the same tint whichever type was chosen.
        ViewCompat.setBackgroundTintList(llPrimary, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.Color_FB100)));
    }

    private void submitIntegral() {
        // The loading dialog opens before the network check, so the offline branch must cancel it
        // before returning.
        LoadingDialog.showDialogForLoading(getActivity(), "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams();
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        // integralType is always 0 or 1 here, because the llPrimary guard blocks -1 before the
        // dialog can call this method.
        params.addFormDataPart("type", integralType);
        HttpRequest.post("https://gateway.example/order/v6.6.4/exchange/my/conversion/", params, new MyBaseHttpRequestCallback(getActivity()) {

            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LogUtil.e("response >>>>>>>>   " + response);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        // data is cast to boolean; the success screen opens only when it is true,
                        // and otherwise only the loading dialog closes.
                        boolean isSuccess = (boolean) baseResult.getData();
                        if (isSuccess) {
                            Intent intent = new Intent(getActivity(), IntegralChangeSuccessActivity.class);
                            // The success activity receives the type under "integralType" so it
                            // can tell which conversion was made.
                            intent.putExtra("integralType", integralType);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The loading dialog is closed before the base handler runs, so it closes whatever
                // the base handler does.
                LoadingDialog.cancelDialogForLoading();
                super.onFailure(code, msg);
            }
        });
    }
}
