/*
 * Edits or creates one currency rate record and sends it to the server. initValue reads the title,
 * type and record from the activity intent, sets up the date dialog and two currency spinner
 * helpers, then fills the views. click validates the rate, copies the inputs into the record and
 * calls update or add. On the ADD or EDIT reply, onSuccess returns the record to the calling
 * activity with RESULT_OK and finishes it.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.CurrencyRateMngBO;
import com.solvifen.accounting.util.CurrencySpinnerHelper;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.TextDateView;
import com.solvifen.accounting.view.TextEditView;
import com.solvifen.accounting.view.TextSpinnerView;

import org.json.JSONObject;

/**
 * 当选择币种后，有返回值
 */
public class CurrencyRateEditFragment extends BaseTitleFragment {
    @Bind(R.id.tsv_this_currency)
    TextSpinnerView tsvThisCurrency;
    @Bind(R.id.tsv_opposite_currency)
    TextSpinnerView tsvOppositeCurrency;
    @Bind(R.id.tev_currency_rate)
    TextEditView tevCurrencyRate;
    @Bind(R.id.tdv_date)
    TextDateView tdvDate;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**本位币*/
    private CurrencySpinnerHelper thisCurrencyHelper;
    /**对外币*/
    private CurrencySpinnerHelper oppositeCurrencyHelper;
    /**
     * Record being edited. It comes from the obj extra, or is a new CurrencyRateMngBO when absent;
     * an id above 0 marks it as already stored.
     */
    private CurrencyRateMngBO rateBO;
    private String title;
    /**
     * Setting type passed to both the add and update calls; defaults to StateCode.UNKNOWN's value
     * when the intent has none.
     */
    private int type;
    /**
     * An empty rate shows the rate tip; a rate that is not numeric shows the input error.
     */
    @OnClick(R.id.tv_confirm)   void click() {
        String rateStr=tevCurrencyRate.getContent();
        if(TextUtils.isEmpty(rateStr))
            ToastUtil.t(getString(R.string.currency_rate_tip));
        else {
            // The currencies are copied before the rate is parsed, so an invalid rate still leaves
            // them set on rateBO.
            rateBO.setOppositeCurrency(oppositeCurrencyHelper.getSelectedItem());
            rateBO.setThisCurrency(thisCurrencyHelper.getSelectedItem());
            try {
                // Double.valueOf accepts forms such as 6.83 or 1e2; text such as 6,83 throws and
                // stops the save.
                rateBO.setRate(Double.valueOf(rateStr));
            } catch (NumberFormatException e) {
                ToastUtil.t(getString(R.string.input_error));
                return;
            }
            // The start time is parsed from the date view's current text by DateUtil.
            rateBO.setStartTime(DateUtil.str2Date(tdvDate.getContent()));
            showLoadingDialog();
            // The "EDIT"/"ADD" request key is what onSuccess matches on before closing the screen.
            if(rateBO.getId()>0)
                apiClient.updateSettingMngData(type,rateBO.getId(),rateBO,"EDIT",this);
            else
                apiClient.addSettingMngData(type,rateBO,"ADD",this);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.frgment_currencyrate_edit;
    }

    /**
     * 将本位币，对外币，汇率，时间填充
     */
    private void initViews() {
        if(rateBO!=null){
            // The rate is shown as Double text, for example 6.83.
            tevCurrencyRate.setContent(rateBO.getRate()+"");
            tdvDate.setContentText(DateUtil.date2Str(rateBO.getStartTime()));
        }
        else
            rateBO=new CurrencyRateMngBO();
        //更新，就不能选币种了
        if(rateBO.getId()>0) {
            tsvOppositeCurrency.getSpinner().setEnabled(false);
            tsvThisCurrency.getSpinner().setEnabled(false);
        }
        // Each spinner is paired with the record's current currency; for a new record, that is
        // whatever a fresh CurrencyRateMngBO holds.
        thisCurrencyHelper.combineData(tsvThisCurrency.getSpinner(),rateBO.getThisCurrency());
        oppositeCurrencyHelper.combineData(tsvOppositeCurrency.getSpinner(),rateBO.getOppositeCurrency());
    }

    @Override
    protected void initValue() {
        // Order matters: rateBO and both helpers must be set before initViews, which uses them.
        // initViews makes rateBO non-null, which initState relies on.
        Intent intent=getActivity().getIntent();
        title=intent.getStringExtra("title");
        type=intent.getIntExtra("type", StateCode.UNKNOWN.value());
        rateBO=intent.getParcelableExtra("obj");
        tvConfirm.setText(R.string.confirm);
        tdvDate.initDateDialog();
        thisCurrencyHelper=new CurrencySpinnerHelper();
        oppositeCurrencyHelper=new CurrencySpinnerHelper();
        initViews();;
    }

    @Override
    void initState() {
        // The heading is 编辑 plus title for a stored record, and 新增 plus title otherwise.
        if(rateBO.getId()>0)
            titleView.setText("编辑"+title);
        else
            titleView.setText("新增"+title);
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        if(requestKey.equals("ADD")||requestKey.equals("EDIT")) {
            if(requestKey.equals("ADD")){
                // Only an ADD reply carries the new record; its id is copied so the caller gets
                // the stored id, while EDIT keeps the existing one.
                CurrencyRateMngBO bo= JSON.parseObject(response.optString("payload"), CurrencyRateMngBO.class);
                rateBO.setId(bo.getId());
            }
            // The result reuses the activity's own intent, so its obj extra now holds the saved
            // record.
            Intent intent=getActivity().getIntent();
            intent.putExtra("obj",rateBO);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    }
}
