package com.solvifen.accounting.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page's WebView and ends the refresh spinner when a page has loaded.
 */
class PageWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	PageWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.swipeRefreshLayout.setRefreshing(false);
	}
}
