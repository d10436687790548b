/*
 * Sets the logo layout, then posts a Runnable to the main thread's Handler that, after 1500 ms,
 * opens MainActivity and finishes this activity.
 */
package com.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.base.app.R;

/**
 * Launcher splash: shows the app's name, then opens MainActivity after a short delay.
 */
public class LogoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LogoActivity.this, MainActivity.class));
                // Finishing the activity removes the splash from the back stack, so Back from
                // MainActivity does not return to it.
                finish();
            }
        }, 1500);
    }
}
