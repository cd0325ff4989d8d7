/*
 * Shows a WebView that loads a payment page, passing the "amount" extra from PaymentActivity as a
 * query parameter. JavaScript is enabled for that page, and MyBrowser keeps every link or redirect
 * the page follows inside the same WebView.
 */
package com.pridatia.sdadoctrines.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatia.sdadoctrines.R;

public class PaymentWebview extends AppCompatActivity {

    TextView pitch,title;
    ImageView back;
    private WebView webView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpay);
        title = findViewById(R.id.titleTextView);
        title.setText("Process Contribution");


        back = findViewById(R.id.sdaback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


        webView = findViewById(R.id.webView);
        // Set before loadUrl so that links and redirects from the first page already go through
        // MyBrowser.
        webView.setWebViewClient(new MyBrowser());

        // The extra is appended as it is, and PaymentActivity only sends a number of at least 1.
        // Without the extra, the query reads amount=null.
        final String  mediaUrl="https://payments.example/send/paypal.php?amount="+getIntent().getStringExtra("amount");

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        webView.loadUrl(mediaUrl);

    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here means the WebView handles each navigation
            // itself, so no external browser is opened.
            view.loadUrl(url);
            return true;
        }
    }
}
