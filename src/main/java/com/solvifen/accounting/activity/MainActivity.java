/*
 * Main screen built on BaseTitleActivity's hooks, which supply the layout, bind the views, set the
 * title and initialize state. initValue configures the drag layout and its listener, starts the
 * push agent with a registration callback, turns off activity duration tracking and asks the
 * update agent to check for updates on Wi-Fi only. A msg parcel in the launch intent is passed
 * straight on to WebViewActivity. The back key, the sliding-menu button and onStop all act on the
 * drag layout's open state.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravilor.slidingmenu.DragLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.MsgBO;

public class MainActivity extends BaseTitleActivity {

    @Bind(R.id.dragLayout)
    DragLayout dragLayout;

    @Override
    void initTitle() {
        View view = findViewById(R.id.content_view);
        view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        backButton.setImageResource(R.drawable.img_add);
    }

    @Override
    int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * The title is replaced only for non-empty text, so null or an empty string keeps the current
     * title.
     */
    final public void initTitle(String text) {
        if (!TextUtils.isEmpty(text)) titleView.setText(text);
    }

    @Override
    void initValue() {
        dragLayout.setShowShadow(false);
        dragLayout.addIgnoredView(findViewById(R.id.ll_sliding_menu));
        dragLayout.setDragListener(new MainDragListener(this));

        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.onAppStart();
        pushAgent.enable(new MainPushRegisterCallback(this));

        MobclickAgent.openActivityDurationTrack(false);
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.update(this);

        // A launch that carries a msg extra opens that message in WebViewActivity on top of this
        // screen; without the extra, nothing else starts.
        MsgBO msg = getIntent().getParcelableExtra("msg");
        if (msg != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("msg", msg);
            startActivity(intent);
        }
    }

    @Override
    void initViewById() {
        // This bind fills dragLayout, and initValue uses that field, so the bind must run first.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first; only when the menu is closed does normal back handling
        // leave the screen.
        if (dragLayout.isOpen()) {
            dragLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the sliding-menu button is handled here; clicks from any other id do nothing.
        if (v.getId() == R.id.sliding_menu_btn) {
            if (!dragLayout.isOpen()) {
                dragLayout.open();
            } else {
                dragLayout.close();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        com.log.util.Logger.d("MainActivity onNewIntent");
    }

    @Override
    protected void onStop() {
        // An open menu is closed when the screen stops, so it shows up closed on return; the null
        // check skips this if the field was never bound.
        if (dragLayout != null && dragLayout.isOpen()) {
            dragLayout.close();
        }
        super.onStop();
    }
}
