/*
 * Signs a user in with phone and password and opens the main screen once the user's info has
 * loaded. initViews must run before initData, which fills hints, the stored phone and click
 * handlers. onClick sends confirm taps to attemptLogin, which validates locally and calls
 * session.login. Success arrives in two steps through onSuccess: the login key triggers
 * session.getUserInfo, and the user key ends loading and starts MainActivity. Register and
 * forgot-password open RegisterActivity for a result that can refill the phone field.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPassword;
    private TextView tvLogin;
    private TextView tvRegister;
    private TextView tvForgotPassword;
    private ImageView ivPhoneClear;
    private ImageView ivPasswordClear;

    private void initViews() {
        // Both inputs share the inner id et, so each is found inside its own include container.
        etPhone = (EditText) findViewById(R.id.include_phone).findViewById(R.id.et);
        etPassword = (EditText) findViewById(R.id.include_password).findViewById(R.id.et);
        tvLogin = (TextView) findViewById(R.id.tv_confirm);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvForgotPassword = (TextView) findViewById(R.id.tv_forgot_password);
        ivPhoneClear = (ImageView) findViewById(R.id.iv_phone_clear);
        ivPasswordClear = (ImageView) findViewById(R.id.iv_psw_clear);
    }

    private void initData() {
        etPhone.setHint(R.string.phone_number);
        // The number input type asks for a numeric keyboard.
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPassword.setHint(R.string.password);
        ValidationUtil.setETPwdMethod(etPassword);
        tvLogin.setText(R.string.login);

        // Prefills the phone kept by session so a returning user only types the password.
        String phone = session.getPhone();
        etPhone.setText(phone);

        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        ivPhoneClear.setOnClickListener(this);
        ivPasswordClear.setOnClickListener(this);
    }

    private void attemptLogin() {
        String phoneNumber = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // Order: an empty field first, then the phone format, then the password rule; the first
        // failing check shows its toast and no request is sent.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
            ToastUtil.t(getString(R.string.cellphone_or_password_no_null));
        } else if (!ValidationUtil.isPhone(phoneNumber)) {
            ToastUtil.t(getString(R.string.cellphone_format_error));
        } else if (!ValidationUtil.isValidPwd(password)) {
            ToastUtil.t(getString(R.string.password_format_error));
        } else {
            //进行登录操作
            showLoading();
            session.login(phoneNumber, password, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 1000 is the register flow (mode 1) and 1001 the forgot-password flow (mode 2);
            // either can hand back a phone to prefill. A non-OK result goes to super, while an OK
            // result with another code is ignored.
            if (requestCode == 1000 || requestCode == 1001) {
                String phone = data.getStringExtra("phone");
                etPhone.setText(phone);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                attemptLogin();
                break;
            case R.id.tv_register:
                // The request codes here must match those checked in onActivityResult.
                startActivityForResult(RegisterActivity.newIntent(this, 1), 1000);
                break;
            case R.id.tv_forgot_password:
                startActivityForResult(RegisterActivity.newIntent(this, 2), 1001);
                break;
            case R.id.iv_phone_clear:
                etPhone.setText("");
                break;
            case R.id.iv_psw_clear:
                etPassword.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();
        initData();
    }

    @Override
    public void onFailure(int code, JSONObject response, Object tag, String requestKey) {
        super.onFailure(code, response, tag, requestKey);
        // Only codes 8001 and 8003 show the server's msg text. Other failures get only the
        // handling in super.
        if (code == 8001) {
            ToastUtil.t(response.optString("msg"));
        } else if (code == 8003) {
            ToastUtil.t(response.optString("msg"));
        }
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        // The loading shown in attemptLogin stays up across both requests and is dismissed only
        // after the user info arrives.
        if (requestKey.equals("uc/login")) {
            session.getUserInfo(this);
        } else if (requestKey.equals("uc/users")) {
            dismissLoading();
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the login screen so that back does not return to it.
            finish();
        }
    }
}
