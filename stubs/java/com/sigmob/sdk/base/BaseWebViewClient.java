// Stand-in for the ad SDK's base web view client: a plain WebViewClient that blocks no URL.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public boolean isBlockedUrl(String url) {
        return false;
    }
}
