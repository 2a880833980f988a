/*
 * Settings screen: initValue pairs two string arrays into SettingItem rows shown through
 * StateAdapter, and a tap on a tagged child view opens SettingMngActivity for that row. The update
 * button shows a loading indicator, registers an update listener and forces an update check. A
 * WeakHandler with this activity as its callback is created in initValue and released in
 * onDestroy, which also removes its pending messages with code 10.
 */
package com.solvifen.accounting.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravilor.core.WeakHandler;
import com.bravilor.core.adapter.ItemClickListener;
import com.umeng.update.UmengUpdateAgent;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.StateAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.SettingItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingActivity extends BaseTitleActivity implements Handler.Callback, ItemClickListener {
    private List<SettingItem> items = new ArrayList<>();
    @Bind(R.id.lv_listView)
    ListView lvListView;

    WeakHandler handler;

    @Override
    void initTitle() {
        titleView.setText(R.string.activity_setting);
    }

    @OnClick(R.id.btn_updateVersion)
    void click() {
        showLoading();
        UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
        UmengUpdateAgent.forceUpdate(this);
    }

    @Override
    int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only code 10 dismisses the loading indicator, yet every message is reported as handled
        // by returning true.
        if (msg.what == 10) {
            dismissLoading();
        }
        return true;
    }

    @Override
    void initValue() {
        List<String> title = new ArrayList<>();
        title.addAll(Arrays.asList(getResources().getStringArray(R.array.stateTitle2)));
        List<String> desc = new ArrayList<>();
        desc.addAll(Arrays.asList(getResources().getStringArray(R.array.stateDesc)));
        int size = title.size();
        // Rows are paired by index, so the row count is the title array's length and desc must
        // have at least that many entries; with 3 titles, rows 0 to 2 take desc entries 0 to 2.
        for (int i = 0; i < size; i++) {
            SettingItem item = new SettingItem();
            item.setTitle(title.get(i));
            item.setDesc(desc.get(i));
            items.add(item);
        }
        StateAdapter adapter = new StateAdapter(this, items);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);
        handler = new WeakHandler(this);
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeMessages(10);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemChildClickListener(View view, int position) {
        Object tag = view.getTag();
        // Child views without a tag are ignored; a tag is expected to be a StateCode, and its
        // value becomes the type extra next to the row's title.
        if (tag != null) {
            SettingMngActivity.startActivity(this, items.get(position).getTitle(), ((StateCode) tag).value());
        }
    }

    @Override
    public boolean onItemChildLongClickListener(View view, int position) {
        return false;
    }

    @Override
    public void onLoadMore() {
    }
}
