/*
 * Shows the about screen under a fixed title, and its back control closes it, returning to
 * whichever screen started it.
 */
package com.pridatia.sdadoctrines.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatia.sdadoctrines.R;

/**
 * Says what the app is.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.titleTextView)).setText("About");

        // The back control only finishes this activity and starts nothing, so the screen below it
        // in the task comes back.
        findViewById(R.id.sdaback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
