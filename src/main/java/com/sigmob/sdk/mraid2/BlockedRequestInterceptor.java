/*
 * Answers WebView requests whose lowercased URL ends in either of two path segments with a canned
 * in-memory response, and passes all others to the base client. shouldInterceptRequest asks
 * isBlockedUrl, then builds the reply on a match.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.StringDecoder;

/**
 * WebViewClient that answers requests whose last path segment is {@code primaryPath} or
 * {@code secondaryPath} with a fixed local response instead of loading them.
 */

public class BlockedRequestInterceptor extends BaseWebViewClient {
    private static final String primaryPath = StringDecoder.huren("");
    private static final String secondaryPath = StringDecoder.huren("");
    private static final String responseBody = StringDecoder.huren("");

    /**
     * A new stream is built per call because a shared ByteArrayInputStream would be exhausted once
     * the first response was read.
     */
    private WebResourceResponse createBlockedResponse() {
        final ByteArrayInputStream body = new ByteArrayInputStream(responseBody.getBytes());
        return new WebResourceResponse(StringDecoder.huren(""), StringDecoder.huren(""), body);
    }

    @Override
    public boolean isBlockedUrl(final String url) {
        // Lowercasing with Locale.US makes matching case-insensitive regardless of device locale,
        // so the segment constants match only in lowercase form.
        final Uri uri = Uri.parse(url.toLowerCase(Locale.US));
        return primaryPath.equals(uri.getLastPathSegment()) ||
                secondaryPath.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (isBlockedUrl(url)) {
            return createBlockedResponse();
        }
        return super.shouldInterceptRequest(view, url);
    }
}
