/*
 * Common base for the app's activities. It registers each instance with ActivityStackManager for
 * its lifetime and sets up the session, an AccountApi client that reports back to this activity,
 * and a progress dialog. It also reports page start and end to Umeng analytics. All three
 * ResponseCallback methods dismiss the progress dialog, so subclasses that call super hide
 * showLoading's dialog on every outcome. onError also shows a network-error toast, and onFailure
 * may log the user out.
 */
package com.solvifen.accounting.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.bravilor.core.manager.ActivityStackManager;
import com.bravilor.core.net.ResponseCallback;
import com.bravilor.core.util.ToastUtil;
import com.log.util.Logger;
import com.umeng.analytics.MobclickAgent;
import com.solvifen.accounting.R;
import com.solvifen.accounting.app.AccountApi;
import com.solvifen.accounting.app.SessionManager;

import org.json.JSONObject;

/**
 * activity的基类
 */
public class BaseActivity extends AppCompatActivity implements ResponseCallback {

    /**
     * session is a shared singleton. apiClient is created per activity with this activity as
     * the callback.
     */
    protected SessionManager session;
    protected AccountApi apiClient;
    protected ProgressDialog progressDialog;

    /**
     * Does nothing before onCreate has created the dialog.
     */
    protected void showProgress(String msg) {
        if (progressDialog != null) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    protected void showLoading() {
        showProgress(getString(R.string.loading));
    }

    protected void dismissLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加Activity到堆栈
        ActivityStackManager.getInstance().addActivity(this);
        session = SessionManager.getInstance();
        apiClient = new AccountApi(this);
        progressDialog = new ProgressDialog(this);
        // Back can cancel the dialog, but touches outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        Logger.d("BaseActivity onDestroy");
        // Pairs with the addActivity call in onCreate.
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onError(int statuCode, String errMsg, Object bizData, String tag) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // Every error shows the same generic network message, whatever errMsg holds.
        Logger.i("BaseActivity onError " + getString(R.string.network_error));
        ToastUtil.t(getString(R.string.network_error));
    }

    @Override
    public void onFailure(int statusCode, JSONObject errorResponse, Object bizData, String tag) {
        if (progressDialog != null)
            progressDialog.dismiss();
        Logger.i("BaseActivity onFailure " + statusCode + " : " + errorResponse.toString());
        // Status 8101 ends the session through session.logout.
        if (statusCode == 8101) {
            session.logout(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the runtime subclass name, so each activity is tracked separately.
        // onPageEnd comes before onPause, mirroring onResume's order.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        // Closes any open dialog when the activity leaves the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, Object bizData, String tag) {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a view reach here and hide the soft keyboard of the focused
        // view.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }
}
