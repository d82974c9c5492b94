/*
 * Inflates the integral pay password layout in onCreate and adds no views, listeners or
 * registrations beyond what BaseActivity's onCreate does.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Bundle;
import android.view.View;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;

public class IntegralPayPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_pay_password);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void finish(View view) {

    }
}
