/*
 * Loads the "web_url" extra into a WebView with JavaScript on and uses the "title" extra as the
 * screen title. Back is handled by video.back.
 */
package com.nortetor.LiveCricketon.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortetor.LiveCricketon.R;

/**
 * Shows the "web_url" page, titled with "title"; Back follows "back_key" as in video.
 */
public class webActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        setTitle(getIntent().getExtras().getString("title"));
        webView = (WebView) findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getExtras().getString("web_url"));
    }

    @Override
    public void onBackPressed() {
        // With back_key "activity" this restarts Live_Streaming_activity with the settings extras;
        // any other value only finishes.
        video.back(this);
    }
}
