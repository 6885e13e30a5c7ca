package com.just.agentweb;

/** Stand-in for the AgentWeb library's web client: the platform's, as it is. */
public class WebViewClient extends android.webkit.WebViewClient {
}
