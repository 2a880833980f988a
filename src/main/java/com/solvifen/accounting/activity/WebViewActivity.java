/*
 * Shows a web page for an advert or a message passed in the intent, and pull-to-refresh reloads
 * it. initValue reads both extras. initTitle and getDataFromServer then prefer the advert, then
 * the message, then a fixed fallback. On stop, an opened message is saved locally unless a row
 * with its mid already exists.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.AdvertBO;
import com.solvifen.accounting.model.MsgBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

public class WebViewActivity extends BaseTitleActivity implements DataLoader {
	
	@Bind(R.id.webview)				WebView webView;
	@Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
	
	private AdvertBO advert;
	private MsgBO msg;

	@Override
	 void initTitle() {
		// An advert with empty text falls through to the message title, even when the advert is
		// present.
		if(advert != null && !TextUtils.isEmpty(advert.getText())) {
			titleView.setText(advert.getText());
		} else if(msg != null && !TextUtils.isEmpty(msg.getTitle())) {
            titleView.setText(msg.getTitle());
        }else{
			titleView.setText("简帐");
		}
	}
	
	@Override
	 int getContentView() {
		return R.layout.activity_webview;
	}
	
	@Override
	void initValue() {
		Intent intent = getIntent();
		advert = intent.getParcelableExtra("advert");
		msg = intent.getParcelableExtra("msg");
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new PageWebViewClient(this));
		// The helper gets this activity as its DataLoader; calling onRefresh here starts the first
		// load instead of waiting for a pull.
		SwipeRefreshHelper refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
		refreshHelper.onRefresh();
	}
	
	@Override
	 void initViewById() {
		ButterKnife.bind(this);
	}
	
	@Override
	public void getDataFromServer() {
		// A link counts only when it is non-empty; an advert with an empty link falls through to
		// the message link.
		if(advert != null && !TextUtils.isEmpty(advert.getLinkUrl())){
			webView.loadUrl(advert.getLinkUrl());
		} else if(msg != null && !TextUtils.isEmpty(msg.getLinkUrl())){
			webView.loadUrl(msg.getLinkUrl());
		}else{
			webView.loadUrl("http://static.example/index.html");
		}
	}
	
	@Override
	protected void onDestroy() {
		if(webView != null){
			// Passing true also deletes the cached files on disk, not only the in-memory cache.
			webView.clearCache(true);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// keep the opened message locally if it is not stored yet
		if(msg != null) {
            // After the first save, later stops find the row by mid and do not save it again.
            MsgBO bo = new Select().from(MsgBO.class).where("mid = ?", msg.getMid()).executeSingle();
            if(bo == null){
                msg.save();
            }
        }
	}
}
