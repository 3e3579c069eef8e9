package com.telvanor.com.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the light-themed screens that set their own content view: a white status bar with dark
 * icons; the screen is closed with the others on logout.
 */
public class BaseLightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ActivityCollor.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollor.removeActivity(this);
        super.onDestroy();
    }
}
