package com.just.agentweb;

/** Stand-in for the AgentWeb library's chrome client: the platform's, as it is. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
