/*
 * Edits a tonnage-loss deduction rule and returns it to the caller: a tolerance weight plus one of
 * two modes, either deducting one tonne of freight per 0.1 t short or a fixed yuan amount per 0.1
 * t. initView sets the starting mode and values from intent extras. isLeft records the mode, and
 * numString and weightString mirror the two inputs through EditChangedListener. The tip text is
 * rebuilt with the same wording rules at start-up, on each mode click and after every edit.
 * Confirm checks the required fields, writes the result extras onto the launching intent, calls
 * setResult and finishes.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.MoneyTextWatcher;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

public class ReduceMoneyActivity extends BaseActivity implements TextWatcher {

    private EditText numEdit;
    private TextView leftText;
    private TextView rightText;
    private TextView confirmText;
    private LinearLayout inputLayout;
    private EditText moneyEdit;
    /**
     * Chooses the mode: true means the per-tonne rule, false the fixed amount. It decides whether
     * confirm requires an amount and which result values are written.
     */
    private Boolean isLeft = true; //true:扣1吨运费

    /**
     * Trimmed text of numEdit, kept up to date by the type 0 listener; when it is empty the tip
     * falls back to 0.2.
     */
    private String numString = "";

    /**
     * Trimmed text of moneyEdit, kept up to date by the type 1 listener; when it is empty the
     * fixed-amount tip shows 0.
     */
    private String weightString = "";

    /**
     * Each is read once from the intent in initView and defaults to 0 when its extra is absent.
     */
    private double noDeductionsWeight;
    private int deductionsType;
    private double fixedAmount;
    private TextView tipsTxt;

    /**
     * Puts "pos" in the intent, but initView never reads it. The extras it does read
     * (noDeductionsWeight, deductionsType, fixedAmount) are not set here, so they fall back to 0.
     * pos is also the request code under which the setResult in onClick reaches this caller.
     */
    public static void startAction(Activity activity, int pos) {
        Intent intent = new Intent(activity, ReduceMoneyActivity.class);
        intent.putExtra("pos", pos);
        activity.startActivityForResult(intent, pos);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reduce_money_layout);
        // Joins only AppManager's token list, not the general activity list.
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("亏吨扣费");

        numEdit = findViewById(R.id.num_text);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        confirmText = findViewById(R.id.confirm_text);
        inputLayout = findViewById(R.id.input_layout);
        moneyEdit = findViewById(R.id.money_edit);

        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        tipsTxt = findViewById(R.id.tips_text);

        // Each field gets its own MoneyTextWatcher instance as input filter, so weight and amount
        // follow the same input rules.
        numEdit.setFilters(new InputFilter[]{new MoneyTextWatcher()});
        moneyEdit.setFilters(new InputFilter[]{new MoneyTextWatcher()});

        // The listeners are attached before the setText calls below, so pre-filled values also
        // reach numString and weightString.
        numEdit.addTextChangedListener(new EditChangedListener(numEdit, 0));
        moneyEdit.addTextChangedListener(new EditChangedListener(moneyEdit, 1));

        noDeductionsWeight = getIntent().getDoubleExtra("noDeductionsWeight", 0);
        deductionsType = getIntent().getIntExtra("deductionsType", 0);
        fixedAmount = getIntent().getDoubleExtra("fixedAmount", 0);

        // Type 1 selects the per-tonne mode and type 2 the fixed amount. Any other value,
        // including the default 0, skips both branches, so isLeft stays true while the buttons and
        // input keep their layout state.
        if (deductionsType == 1) {
            leftText.setBackgroundResource(R.drawable.common_btn_empty_shape);
            leftText.setTextColor(getResources().getColor(R.color.common_2D80FF));
            rightText.setBackgroundResource(R.drawable.common_edit_shape);
            rightText.setTextColor(getResources().getColor(R.color.common_7E848B));

            // The tolerance is printed the way Java renders a double, so 0.3 reads as "0.3" and 0
            // as "0.0".
            if (!TextUtils.isEmpty(String.valueOf(noDeductionsWeight)))
                tipsTxt.setText("卸车净重小于装车净重 " + noDeductionsWeight + " 吨以内免扣吨费，每亏 0.1吨，扣 1 吨运费。");
            else
                tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每亏 0.1吨，扣 1 吨运费。");

            inputLayout.setVisibility(View.GONE);
            isLeft = true;
        } else if (deductionsType == 2) {
            rightText.setBackgroundResource(R.drawable.common_btn_empty_shape);
            rightText.setTextColor(getResources().getColor(R.color.common_2D80FF));
            leftText.setBackgroundResource(R.drawable.common_edit_shape);
            leftText.setTextColor(getResources().getColor(R.color.common_7E848B));

            if (!TextUtils.isEmpty(String.valueOf(fixedAmount))) {
                // For a fixedAmount of 5.0 this writes "5.0", subject to the field's filter. The
                // type 1 listener then copies it into weightString, so later tips and the result
                // use it.
                moneyEdit.setText(String.valueOf(fixedAmount));
            }

            if (!TextUtils.isEmpty(String.valueOf(noDeductionsWeight))) {
                if (!TextUtils.isEmpty(String.valueOf(fixedAmount)))
                    tipsTxt.setText("卸车净重小于装车净重 " + noDeductionsWeight + " 吨以内免扣吨费，每少 0.1吨，扣 " + fixedAmount + " 元。");
                else
                    tipsTxt.setText("卸车净重小于装车净重 " + noDeductionsWeight + " 吨以内免扣吨费，每少 0.1吨，扣 0 元。");
            } else {
                if (!TextUtils.isEmpty(String.valueOf(fixedAmount)))
                    tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每少 0.1吨，扣 " + fixedAmount + " 元。");
                else
                    tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每少 0.1吨，扣 0 元。");
            }

            // The amount input is visible only in the fixed-amount mode, which matches the confirm
            // check on it.
            inputLayout.setVisibility(View.VISIBLE);
            isLeft = false;
        }

        // Pre-fills the weight-difference field and puts the cursor at the end. For example, a
        // value of 0.2 gives the text "0.2" and a selection index of 3. This also fires the type 0
        // listener, which rewrites the tip in the wording of the current mode.
        if (!TextUtils.isEmpty(String.valueOf(noDeductionsWeight))) {
            numEdit.setText(String.valueOf(noDeductionsWeight));
            numEdit.setSelection(String.valueOf(noDeductionsWeight).length());
        }
    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED and no data.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Same rule as RechargeInfoActivity: white from API 23 (M), the dark colour before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_text:
                // The weight difference is required in both modes; the amount is required only
                // when isLeft is false.
                if (TextUtils.isEmpty(numEdit.getText().toString())) {
                    ToastUtil.showShort("请输入磅差");
                    return;
                }
                if (!isLeft && TextUtils.isEmpty(moneyEdit.getText().toString())) {
                    ToastUtil.showShort("请输入金额");
                    return;
                }
                // Reuses the launching intent, so its own extras, such as "pos", go back together
                // with the new ones.
                Intent intent = getIntent();
                intent.putExtra("numString", numEdit.getText().toString());
                // In per-tonne mode, moneyString and money both hold the same fixed label. In
                // fixed mode, an amount of 12.5 gives moneyString "扣12.5元" and money "12.5".
                if (isLeft) {
                    intent.putExtra("moneyString", "扣1吨运费");
                    intent.putExtra("money", "扣1吨运费");
                } else {
                    intent.putExtra("moneyString", "扣" + moneyEdit.getText().toString() +
                            "元");
                    intent.putExtra("money", moneyEdit.getText().toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Switching to per-tonne mode hides the amount input but leaves its text and
            // weightString alone. Switching back therefore shows the same amount in the tip again.
            case R.id.left_text:
                leftText.setBackgroundResource(R.drawable.common_btn_empty_shape);
                leftText.setTextColor(getResources().getColor(R.color.common_2D80FF));
                rightText.setBackgroundResource(R.drawable.common_edit_shape);
                rightText.setTextColor(getResources().getColor(R.color.common_7E848B));
                inputLayout.setVisibility(View.GONE);
                isLeft = true;
                if (!TextUtils.isEmpty(numString))
                    tipsTxt.setText("卸车净重小于装车净重 " + numString + " 吨以内免扣吨费，每亏 0.1吨，扣 1 吨运费。");
                else
                    tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每亏 0.1吨，扣 1 吨运费。");
                break;
            // Switching to fixed mode rebuilds the tip from the current mirrors; for numString
            // "0.3" and an empty weightString it states a 0.3 t tolerance and 0 yuan.
            case R.id.right_text:
                rightText.setBackgroundResource(R.drawable.common_btn_empty_shape);
                rightText.setTextColor(getResources().getColor(R.color.common_2D80FF));
                leftText.setBackgroundResource(R.drawable.common_edit_shape);
                leftText.setTextColor(getResources().getColor(R.color.common_7E848B));
                inputLayout.setVisibility(View.VISIBLE);
                isLeft = false;

                if (!TextUtils.isEmpty(numString)) {
                    if (!TextUtils.isEmpty(weightString))
                        tipsTxt.setText("卸车净重小于装车净重 " + numString + " 吨以内免扣吨费，每少 0.1吨，扣 " + weightString + " 元。");
                    else
                        tipsTxt.setText("卸车净重小于装车净重 " + numString + " 吨以内免扣吨费，每少 0.1吨，扣 0 元。");
                } else {
                    if (!TextUtils.isEmpty(weightString))
                        tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每少 0.1吨，扣 " + weightString + " 元。");
                    else
                        tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每少 0.1吨，扣 0 元。");
                }
                break;
        }
    }

    /**
     * The activity's own TextWatcher methods do nothing; both fields are watched by
     * EditChangedListener instances instead.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Copies one EditText's trimmed text into numString (type 0) or weightString (type 1). It then
     * rebuilds the tip in the wording of the current mode, with empty values shown as 0.2 t and 0
     * yuan.
     */
    public class EditChangedListener implements TextWatcher {
        private EditText et;
        private int type = 0; //0: weight difference, 1: amount

        public EditChangedListener(EditText editText, int type) {
            et = editText;
            this.type = type;
        }

        /**
         * Fires after every change, including the programmatic setText calls in initView. The
         * field's mirror string is updated first, then the tip is built from both mirrors and
         * isLeft. For example, fixed mode with numString "0.3" and weightString "8" gives a tip of
         * a 0.3 t tolerance and 8 yuan per 0.1 t.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (type == 0)
                numString = s.toString().trim();
            else if (type == 1)
                weightString = s.toString().trim();

            if (isLeft) {
                if (!TextUtils.isEmpty(numString))
                    tipsTxt.setText("卸车净重小于装车净重 " + numString + " 吨以内免扣吨费，每亏 0.1吨，扣 1 吨运费。");
                else
                    tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每亏 0.1吨，扣 1 吨运费。");
            } else if (!TextUtils.isEmpty(numString)) {
                if (!TextUtils.isEmpty(weightString))
                    tipsTxt.setText("卸车净重小于装车净重 " + numString + " 吨以内免扣吨费，每少 0.1吨，扣 " + weightString + " 元。");
                else
                    tipsTxt.setText("卸车净重小于装车净重 " + numString + " 吨以内免扣吨费，每少 0.1吨，扣 0 元。");
            } else {
                if (!TextUtils.isEmpty(weightString))
                    tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每少 0.1吨，扣 " + weightString + " 元。");
                else
                    tipsTxt.setText("卸车净重小于装车净重 0.2 吨以内免扣吨费，每少 0.1吨，扣 0 元。");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * On gaining focus it stores the hint text in the view tag and clears the hint. On losing
     * focus it puts the tag back as the hint, so it relies on an earlier focus event having stored
     * the tag.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            if (hasFocus) {
                editText.setTag(editText.getHint().toString());
                editText.setHint("");
            } else {
                editText.setHint(editText.getTag().toString());
            }
        }
    };
}
