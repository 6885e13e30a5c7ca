package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the AgentWeb library's own client, around the app's: when the main frame fails, the
 * error layout covers the page; with interceptUnkownUrl, a link that is not http or https stays
 * out of the page and, with ASK, the user is asked before another app opens it.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    public enum OpenOtherPageWays { ASK }

    private final AgentWeb agentWeb;
    private final FrameLayout frame;

    DefaultWebClient(AgentWeb agentWeb, FrameLayout frame) {
        this.agentWeb = agentWeb;
        this.frame = frame;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final Uri uri = request.getUrl();
        if (!agentWeb.interceptUnknownUrl || "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return agentWeb.webViewClient.shouldOverrideUrlLoading(view, request);
        }
        if (agentWeb.openOtherPageWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(agentWeb.activity)
                    .setMessage("是否打开其他应用？")
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                agentWeb.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException e) {
                                // No app handles the link.
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && agentWeb.errorLayout != 0 && frame.getChildCount() == 1) {
            LayoutInflater.from(agentWeb.activity).inflate(agentWeb.errorLayout, frame);
        }
        agentWeb.webViewClient.onReceivedError(view, request, error);
    }
}
