// Stand-in for the maker's SDK: its plain web page activity (must be declared in the manifest).
package com.bafenyi.zh.bafenyilib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * A WebView loading the intent's extra "url".
 */
public class WebActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
