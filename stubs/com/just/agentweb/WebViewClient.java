// Stand-in for AgentWeb (com.just.agentweb, not served): its WebViewClient, android.webkit's as is.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
