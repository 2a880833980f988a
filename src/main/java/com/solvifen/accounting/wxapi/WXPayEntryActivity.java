/*
 * Receives payment results from the WeChat SDK. It shows a blank transparent view, creates the API
 * with the configured app ID, and passes each launching intent to handleIntent, which calls back
 * onReq or onResp. For a pay response, error code 0 opens a dialog that forwards to
 * VipInfoActivity, and -2 closes the screen with a failure toast. Other codes and other response
 * types do nothing here.
 */
package com.solvifen.accounting.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bravilor.core.util.ToastUtil;
import com.bravilor.wxpay.AppConfig;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solvifen.accounting.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View pureView = new View(this);
        pureView.setBackgroundColor(Color.parseColor("#00000000"));
        setContentView(pureView);

        api = WXAPIFactory.createWXAPI(this, AppConfig.getAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the running activity receives a new result
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req)
    {
    }

    @Override
    public void onResp(BaseResp resp)
    {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            if (resp.errCode == 0)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.vip_buy);
                builder.setMessage("交易已提交，等待确认。请检查是否已扣费，不要重复支付");
                builder.setPositiveButton("确定", new VipInfoRedirectListener(this));
                builder.show();
            }
            else if (resp.errCode == -2)
            {
                finish();
                ToastUtil.t("支付失败");
            }
        }
    }

}
