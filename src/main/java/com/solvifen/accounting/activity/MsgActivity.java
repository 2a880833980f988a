package com.solvifen.accounting.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravilor.core.WeakHandler;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.MsgAdapter;
import com.solvifen.accounting.model.MsgBO;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads messages on a worker thread and refreshes the list when message 10 reaches handleMessage.
 */
public class MsgActivity extends BaseTitleActivity implements Handler.Callback, AdapterView.OnItemClickListener {

    @Bind(R.id.list)
    ListView lvListView;

    List<MsgBO> messages = new ArrayList<>();
    WeakHandler handler;

    private MsgAdapter adapter;

    private Runnable messageLoader = new MsgLoadRunnable(this);

    @Override
    void initTitle() {
        titleView.setText(R.string.message);
    }

    @Override
    int getContentView() {
        return R.layout.activity_msg;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 10 is handled. It carries the loaded rows; on a null result the old list is
        // kept. An empty list still refreshes, after a toast saying there are no messages.
        if (msg.what == 10) {
            if (msg.obj != null) {
                messages.clear();
                messages.addAll((List<MsgBO>) msg.obj);
            }
            if (messages.size() == 0) ToastUtil.t("当前暂无消息");
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    void initValue() {
        // The adapter must exist before the loader thread starts, since handleMessage uses it.
        adapter = new MsgAdapter(this, messages);
        lvListView.setAdapter(adapter);
        lvListView.setOnItemClickListener(this);

        handler = new WeakHandler(this);
        new Thread(messageLoader).start();
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pending messages with code 10 are dropped so no list update runs after destroy.
        if (handler != null) {
            handler.removeMessages(10);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("msg", messages.get(position));
        startActivity(intent);
    }
}
