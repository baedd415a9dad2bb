/*
 * Shows a web page inside this screen, picked by the integer extra pageValue: 1 and 2 load fixed
 * terms and privacy pages under a string-resource title, 3 loads the caller's web_url under its
 * web_title, and any other value leaves the URL empty. initData builds an AgentWeb whose WebView
 * fills lnWeb and hands it the two clients declared as fields. Those clients show, advance and
 * hide progressBar from page start to finish. The pause, resume and destroy callbacks forward to
 * AgentWeb's lifecycle, so they assume initData has already assigned agentWeb.
 */
package com.gf3.m3al.man;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class NetWebActivity extends BaseActivity {


    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.lnWeb)
    public LinearLayout lnWeb;

    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra yields -1, which falls to the default branch; that branch empties the
        // URL and sets no title.
        int value = getIntent().getIntExtra("pageValue", -1);
        String url = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("web_title");
        switch (value) {
            case 1:
                tvPageTitle.setText(R.string.terms_of_use);
                url = "https://h5.app-docs.example/privacy/service-protocol.html";
                break;
            case 2:
                tvPageTitle.setText(R.string.privacy_policy);
                // The privacy page is tailored by appending the statistics app id from BFYConfig
                // as the appId query parameter.
                url = "https://h5.app-docs-cn.example/privacy/index-cn.html?appId=" + BFYConfig.getStaticticalAppid();
                break;
            case 3:
                Log.i("web_url", "initView: " + url);
                // Only this branch uses the title passed in; branches 1 and 2 take theirs from
                // string resources.
                tvPageTitle.setText(title);
                break;
            default:
                url = "";
                break;
        }


        // The WebView is placed inside lnWeb, filling it in both width and height. Loading
        // progress is reported through the two clients below.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(lnWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                //设置 WebChromeClient
                .setWebChromeClient(webChromeClient)
                //设置 WebViewClient
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
    }


    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }


    /**
     * Created as a field initializer, so it already exists when initData passes it to the builder.
     * The progressBar null checks cover the field being cleared by the view binding's unbind.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Adds nothing of its own; routing stays with AgentWeb's default handling as set up by
            // the builder.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (sslErrorHandler != null) {
                // Cancelling stops the WebView from loading a page whose certificate check fails,
                // instead of proceeding.
                sslErrorHandler.cancel();
            }
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (progressBar != null) {
                // i is the load percentage from 0 to 100, written straight into the bar.
                progressBar.setProgress(i);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, whereas pause and resume notify AgentWeb before calling
        // super.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
