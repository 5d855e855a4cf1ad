/*
 * Shows a web page in a WebView at the address returned by web_url(), which web_tab_2 overrides to
 * show the second link.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;

/**
 * Shows the page of the web_link1_url setting; web_tab_2 shows web_link2_url through it.
 */
public class web_tab_1 extends Fragment {
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.web_tab, container, false);
        webView = (WebView) rootView.findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(web_url());
        return rootView;
    }

    protected String web_url() {
        // This is whatever FragmentsActivity.onCreate last copied from its extras.
        return FragmentsActivity.web_link1_url;
    }
}
