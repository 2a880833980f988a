/*
 * Base for the app's fragments: it creates the context, API client and progress dialog in onCreate
 * and also serves as the network ResponseCallback. The default callbacks hide the progress dialog;
 * onError also shows a server-error toast, and onFailure with code 8101 logs the session out.
 * Lifecycle hooks report page start and end to Umeng by class name, dismiss the dialog on stop and
 * cancel the client's requests on destroy. Subclasses override the callbacks and call super to
 * keep this behaviour.
 */
package com.solvifen.accounting.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bravilor.core.net.ResponseCallback;
import com.bravilor.core.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.solvifen.accounting.R;
import com.solvifen.accounting.app.AccountApi;
import com.solvifen.accounting.app.SessionManager;

import org.json.JSONObject;

public class BaseFragment extends Fragment implements ResponseCallback {

    protected SessionManager appSession;
    protected Context context;
    protected AccountApi apiClient;

    /**
     * The three fields are set only when an activity is attached; appSession is taken from the
     * singleton in every case.
     */
    private void initState() {
        if (getActivity() != null) {
            context = getActivity();
            apiClient = new AccountApi(context);
            progressDialog = new ProgressDialog(getActivity());
            // The back key can cancel the dialog, but a touch outside it does not.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        appSession = SessionManager.getInstance();

    }

    protected ProgressDialog progressDialog;

    protected void showProgress(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Goes through getView(), so it works only while the fragment has a view.
     */
    public View findViewById(int id){
        return getView().findViewById(id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every subclass takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
    }

    @Override
    public void onDestroy() {
        com.log.util.Logger.d("BaseFragment onDestroy");
        // Cancels the outstanding requests on the client's HTTP client before the fragment goes
        // away.
        apiClient.getNetworkContext().getHttpClient().cancelAllRequests(true);
        super.onDestroy();
    }

    @Override
    public void onError(int code, String message, Object tag, String requestKey) {
        if (progressDialog != null) {
            // hide keeps the dialog for reuse by the next showProgress; onStop and dismissProgress
            // dismiss it instead.
            progressDialog.hide();
        }
        // The toast needs a context, so nothing is shown when onCreate found no activity.
        if (context != null) {
            com.log.util.Logger.d("BaseFragment onError "+getString(R.string.toast_server_error));
            ToastUtil.t(getString(R.string.toast_server_error));
        }

    }

    @Override
    public void onFailure(int responseCode, JSONObject jsonObject, Object tag, String requestKey) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        com.log.util.Logger.d("BaseFragment onFailure "+jsonObject.toString());
        // A failure with code 8101 ends the session through SessionManager.logout.
        if (responseCode == 8101) {
            appSession.logout(context);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the runtime subclass's simple name, so each screen is tracked under its
        // own class.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    //show progress dialog
    protected void showLoadingDialog(){
        showProgress(getString(R.string.doing));
    }

    protected void dismissProgress(){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
