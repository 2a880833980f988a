package com.solvifen.accounting.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravilor.core.util.ToastUtil;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.solvifen.accounting.R;

public class FeedbackActivity extends BaseTitleActivity {

    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private Conversation conversation;

    @OnClick(R.id.tv_confirm) void click() {
        String content = etFeedback.getText().toString().trim();
        // Content is trimmed first, so input made only of whitespace counts as empty and shows the
        // prompt instead of being sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.t(getString(R.string.feed_back_content_empty_prompt));
        } else {
            showLoading();
            //设置反馈内容并将反馈数据sync到服务器
            conversation.addUserReply(content);
            // The reply is only added to the conversation here. syncConversation() is what calls
            // sync, with FeedbackReplyListener receiving the result.
            syncConversation();
        }
    }

    @Override
    void initTitle() {
        titleView.setText(getString(R.string.feedback));
    }

    @Override
    int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    /**
     * conversation is only assigned here, and both click() and syncConversation() rely on it.
     */
    @Override
    void initValue() {
        tvConfirm.setText(getString(R.string.commit));

        //初始化反馈Agent，之后开始反馈
        conversation = new FeedbackAgent(this).getDefaultConversation();
    }

    private void syncConversation() {
        //同步反馈数据到服务器
        conversation.sync(new FeedbackReplyListener(this));
    }
}
