/*
 * Shows the project-support screen under a fixed title. Its back control closes the screen, and
 * its contribute control starts PaymentActivity on top of it. Because this screen is left on the
 * stack, going back from the contribution screen returns here.
 */
package com.pridatia.sdadoctrines.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatia.sdadoctrines.R;

/**
 * Invites the reader to support the project; its button opens the contribution screen.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_project);
        ((TextView) findViewById(R.id.titleTextView)).setText("Be Part of the Project");

        findViewById(R.id.sdaback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // ContributionTest clicks this control and expects the next started activity to be
        // PaymentActivity, so that test pins its target.
        findViewById(R.id.contribute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AboutActivity.this, PaymentActivity.class));
            }
        });
    }
}
