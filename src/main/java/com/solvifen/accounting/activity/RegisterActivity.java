/*
 * Runs both sign-up (operateType 1) and password reset (operateType 2) with an SMS code. Tapping
 * send validates the phone, asks the server whether the number is registered, starts
 * RegisterCountdownRunnable on a new thread and disables the button. The onSuccess chain then
 * requests the SMS that fits the mode and stores its token in the field and the session.
 * handleMessage updates the button: 1000 shows the seconds left, and 1001 resets countdown and
 * re-enables the button. submit checks the inputs and sends register or findPwd with the stored
 * token.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.WeakHandler;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

import org.json.JSONObject;

/**
 * 注册，忘记密码
 */
public class RegisterActivity extends BaseTitleActivity implements Handler.Callback, View.OnClickListener {

    private TextView headerText, sendCodeButton, submitButton;
    private EditText phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit, couponEdit;

    /**
     * Seconds left before another code may be requested. Message 1001 sets it back to 60, and it
     * is set to 0 when a step fails or the screen is destroyed.
     */
    int countdown = 60;
    /**
     * Token from the SMS reply; submit sends nothing without it.
     */
    private String smsToken;
    WeakHandler handler;
    /**
     * 1 means sign-up and 2 means password reset; initValue reads it with a default of 1.
     */
    private int operateType;
    private RegisterCountdownRunnable countdownTask;

    private void submit() {
        String phone = phoneEdit.getText().toString().trim();
        String smsCode = codeEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String pwConfirm = confirmPasswordEdit.getText().toString().trim();
        // All four fields are required; the coupon field is neither checked nor sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(password) || TextUtils.isEmpty(pwConfirm)) {
            ToastUtil.t(getString(R.string.content_null_tip));
        } else {
            // The checks run in this order (phone format, matching passwords, password rules), so
            // only the first problem is reported.
            if (!ValidationUtil.isPhone(phone)) {
                ToastUtil.t(getString(R.string.invalid_phone_no));
            } else if (!password.equals(pwConfirm)) {
                ToastUtil.t(getString(R.string.password_difference));
            } else if (!ValidationUtil.isValidPwd(password)) {
                ToastUtil.t(getString(R.string.invalid_password));
            } else {
                // A missing token means no SMS reply has been stored, either here or in the
                // session, so nothing is sent.
                if (TextUtils.isEmpty(smsToken)) {
                    ToastUtil.t("验证码错误");
                } else {
                    showLoading();
                    if (operateType == 1) {
                        apiClient.register(phone, password, smsCode, smsToken, this);
                    } else if (operateType == 2) {
                        // findPwd is sent without the phone number.
                        apiClient.findPwd(password, smsCode, smsToken, this);
                    }
                }
            }
        }
    }

    public static Intent newIntent(Context context, int operateType) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("operateType", operateType);
        return intent;
    }

    @Override
    void initTitle() {
        // A title is set only when operateType is already 1 or 2; while it is still 0, neither
        // branch runs.
        if (operateType == 1) {
            titleView.setText(R.string.user_register);
        } else if (operateType == 2) {
            titleView.setText(R.string.modify_password);
        }
    }

    @Override
    int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // For example, a countdown of 42 shows 42 followed by the retry suffix.
                sendCodeButton.setText(countdown + "s后重新获取");
                break;

            case 1001:
                // The wait is over: countdown goes back to 60 for the next request, and the button
                // can be tapped again.
                countdown = 60;
                sendCodeButton.setText(R.string.send_code);
                sendCodeButton.setEnabled(true);
                break;
        }
        return true;
    }

    @Override
    public void initValue() {
        phoneEdit.setHint(R.string.hint_phone);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        passwordEdit.setHint(R.string.hint_new_pass);
        ValidationUtil.setETPwdMethod(passwordEdit);

        confirmPasswordEdit.setHint(R.string.hint_con_pass);
        ValidationUtil.setETPwdMethod(confirmPasswordEdit);

        couponEdit.setHint("优惠码");
        couponEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // When the extra is missing, the default of 1 selects sign-up.
        operateType = getIntent().getIntExtra("operateType", 1);
        if (operateType == 1) {
            headerText.setText(R.string.register);
            submitButton.setText(R.string.register);
        } else if (operateType == 2) {
            headerText.setText(R.string.forget_password);
            submitButton.setText(R.string.submit);
        }

        // The token is read back from session, so a code sent earlier can still be used after
        // the screen is reopened.
        smsToken = session.getSMSTokenKey();
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        handler = new WeakHandler(this);
        countdownTask = new RegisterCountdownRunnable(this);
    }

    @Override
    public void initViewById() {
        headerText = (TextView) findViewById(R.id.headerText);

        // Phone, password, confirm and coupon are included layouts, so each EditText is found
        // inside its container by the shared editContent id.
        phoneEdit = (EditText) findViewById(R.id.phone).findViewById(R.id.editContent);

        codeEdit = (EditText) findViewById(R.id.sms);
        sendCodeButton = (TextView) findViewById(R.id.sendCodeButton);

        passwordEdit = (EditText) findViewById(R.id.pass).findViewById(R.id.editContent);

        confirmPasswordEdit = (EditText) findViewById(R.id.repeat).findViewById(R.id.editContent);

        couponEdit = (EditText) findViewById(R.id.coupon).findViewById(R.id.editContent);

        submitButton = (TextView) findViewById(R.id.next_step);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendCodeButton:
                if (!ValidationUtil.isPhone(phoneEdit.getText().toString().trim())) {
                    ToastUtil.t(getString(R.string.invalid_phone_no));
                } else {
                    // The countdown starts and the button is disabled right away, without waiting
                    // for the server's answer.
                    apiClient.verifyPhone(phoneEdit.getText().toString().trim(), this);
                    new Thread(countdownTask).start();
                    sendCodeButton.setEnabled(false);
                }
                break;

            case R.id.next_step:
                submit();
                break;

            default:
                // Any other id goes to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Setting countdown to 0 and removing pending 1000 and 1001 messages keeps the button
            // from being touched after destroy.
            countdown = 0;
            handler.removeMessages(1000);
            handler.removeMessages(1001);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(int code, String message, Object tag, String requestKey) {
        super.onError(code, message, tag, requestKey);
        countdown = 0;
    }

    @Override
    public void onFailure(int code, JSONObject response, Object obj, String url) {
        // The base onFailure is not called here; this handler only dismisses loading and picks a
        // reaction by code.
        dismissLoading();
        // For code 8200, sign-up shows the server's msg, while reset goes on to request the reset
        // SMS for the typed phone.
        if (code == 8200) {
            if (operateType == 1) {
                ToastUtil.t(response.optString("msg"));
            } else if (operateType == 2) {
                apiClient.getSMSCodeWithFindPwd(phoneEdit.getText().toString(), this);
            }
        } else if (code == 8202 || code == 8203) {
            ToastUtil.t("验证码错误");
        } else if (code == 8204) {
            ToastUtil.t(response.optString("msg"));
        } else if (code == 1001) {
            ToastUtil.t("内容输入有误, 请检查后重试");
        } else if (code == 1002) {
            ToastUtil.t("手机号码不存在");
        }
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object obj, String url) {
        super.onSuccess(code, response, obj, url);
        switch (url) {
            case "uc/valid4Register":
                // A true payload leads to the sign-up SMS in mode 1 but to a refusal in mode 2.
                // Each refusal shows a toast and zeroes countdown.
                boolean result = response.optBoolean("payload");
                if (operateType == 1) {
                    if (result) {
                        apiClient.getSMSCodeWithRegister(phoneEdit.getText().toString(), this);
                    } else {
                        ToastUtil.t("当前手机号码已被注册");
                        countdown = 0;
                    }
                } else if (operateType == 2) {
                    if (result) {//未注册
                        ToastUtil.t("当前手机号码还未注册");
                        countdown = 0;
                    } else {//已经注册
                        apiClient.getSMSCodeWithFindPwd(phoneEdit.getText().toString(), this);
                    }
                }
                break;

            case "uc/sendSMS4Register":
            case "uc/sendSMS4ChangePWD":
                // The token is kept in session too, so it outlives this screen until the flow
                // succeeds.
                smsToken = response.optString("payload");
                session.saveSMSTokenKey(smsToken);
                break;

            case "uc/register":
            case "uc/resetPassword":
                // Both final steps leave the same way: the token is removed from the session, and
                // the phone is put on the launching intent and returned with RESULT_OK.
                if (url.equals("uc/register")) {
                    ToastUtil.t("用户注册成功");
                } else {
                    ToastUtil.t("密码重置成功");
                }
                session.removeSMSTokenKey();
                Intent intent = getIntent();
                intent.putExtra("phone", phoneEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
