/*
 * Shows the splash layout, then reuses the launching intent, retargeted to MainActivity, to start
 * that screen and closes itself straight away.
 */
package com.galmetia.goshare.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import com.galmetia.goshare.R;

import app.databinding.SingleLayoutBaseBinding;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SingleLayoutBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        Intent intent = getIntent();
        // The same intent object is reused, so its extras, data and flags reach MainActivity; only
        // the launcher category is dropped.
        intent.removeCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(this, MainActivity.class);

        startActivity(intent);
        finish();
    }
}
