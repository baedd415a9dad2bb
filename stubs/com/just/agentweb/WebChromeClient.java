// Stand-in for AgentWeb (com.just.agentweb, not served): its WebChromeClient, android.webkit's as is.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
