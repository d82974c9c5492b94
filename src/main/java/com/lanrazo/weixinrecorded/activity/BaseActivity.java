/*
 * Gives every subclass a Context field that is set in onCreate, so it can be used only after
 * super.onCreate has run.
 */
package com.lanrazo.weixinrecorded.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the module's camera screens; mContext is the screen itself, for toasts.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
