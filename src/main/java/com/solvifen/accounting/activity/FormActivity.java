/*
 * Shows a form screen where the title picks the form type and the radio group picks month, season
 * or year statistics, and both choices go to the fragments of a two-page ViewPager. initValue
 * builds the pages and both popups. A title tap opens the type list, and its choice returns
 * through titleItemClick into switchFormType. The right button opens the month picker, and its
 * choice returns through monthItemClick. formType is the shared state passed to every data
 * request, and two types are sent to FormHelpActivity instead of being shown here.
 */
package com.solvifen.accounting.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.FormBaseFragmentPagerAdapter;
import com.solvifen.accounting.common.FormCode;
import com.solvifen.accounting.fragment.FormBaseFragment;
import com.solvifen.accounting.fragment.FormChartFragment;
import com.solvifen.accounting.fragment.FormMonthFragment;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.view.MonthItemClickListener;
import com.solvifen.accounting.view.MonthPickerPopup;
import com.solvifen.accounting.view.TitleListPopup;
import com.solvifen.accounting.view.TitleSelectCallback;

import java.util.ArrayList;
import java.util.List;

public class FormActivity extends BaseTitleActivity implements RadioGroup.OnCheckedChangeListener, MonthItemClickListener, TitleSelectCallback {

    @Bind(R.id.rb_current_month)
    RadioButton rbCurrentMonth;
    @Bind(R.id.rg_statistic)
    RadioGroup rgStatistic;
    @Bind(R.id.vp_form)
    ViewPager vpForm;

    private TitleListPopup formTypePopup;
    private MonthPickerPopup monthPopup;

    private List<FormBaseFragment> formFragments = new ArrayList<>();
    /**
     * Starts as the profit type, matching the title text set in initTitle.
     */
    private int formType = FormCode.PROFIT.value();

    /**
     * Only a changed type acts. The two types that have their own screens launch FormHelpActivity
     * with 1000 or 1001 and leave formType and the title unchanged; any other type updates both
     * and reloads the visible page with statistic type -1.
     */
    private void switchFormType(int clickType, String popupName) {
        if (formType != clickType) {
            switch (FormCode.valueOf(clickType)) {
                case DEBIT:
                    FormHelpActivity.startActivity(this, 1000);
                    break;
                case ACCOUNT_BALANCE:
                    FormHelpActivity.startActivity(this, 1001);
                    break;
                default:
                    titleView.setText(popupName);
                    formType = clickType;
                    formFragments.get(vpForm.getCurrentItem()).getDataByFormType(formType, -1);
                    break;
            }
        }
    }

    @Override
    void initTitle() {
        titleView.setText(R.string.form_profit);
        titleView.setCompoundDrawables(null, null, DrawableUtils.genDrawable(this, R.mipmap.huabikuang), null);
        // A title click reaches onClick, which shows formTypePopup (a TitleListPopup). Its
        // selection comes back through titleItemClick.
        titleView.setOnClickListener(this);
        rightButton.setCompoundDrawables(DrawableUtils.genDrawable(this, R.mipmap.wenhao), null, null, null);
        rightButton.setVisibility(View.VISIBLE);
    }

    @Override
    void onTitleRightClick() {
        monthPopup.showPopupWindow(rightButton);
    }

    @Override
    int getContentView() {
        return R.layout.activity_form;
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    void initValue() {
        // Page 0 is the month fragment and page 1 the chart fragment; onCheckedChanged and
        // monthItemClick index into this list by those positions.
        formFragments.add(new FormMonthFragment());
        formFragments.add(new FormChartFragment());
        FormBaseFragmentPagerAdapter pagerAdapter = new FormBaseFragmentPagerAdapter(getSupportFragmentManager(), formFragments);
        vpForm.setAdapter(pagerAdapter);
        vpForm.setCurrentItem(0);
        formTypePopup = new TitleListPopup();
        formTypePopup.init(this, R.array.month_statistic_item, true);
        monthPopup = new MonthPickerPopup();
        monthPopup.init(this);

        // The month radio label starts with the current month from DateUtil; monthItemClick later
        // replaces it with the picked month.
        rbCurrentMonth.setText(String.format(getString(R.string.current_month), DateUtil.getMonth()));
        rgStatistic.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // statisticType: 0 = month, 1 = season, 2 = year
        int index = 0, statisticType = 1;
        switch (checkedId) {
            case R.id.rb_current_month:
                statisticType = 0;
                index = 0;
                // The right button opens monthPopup, a MonthPickerPopup, so it is shown only
                // for the month page.
                rightButton.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_current_season:
                statisticType = 1;
                index = 1;
                rightButton.setVisibility(View.GONE);
                break;
            case R.id.rb_current_year:
                statisticType = 2;
                index = 1;
                rightButton.setVisibility(View.GONE);
                break;
            default:
                statisticType = 0;
                break;
        }
        // Example: checking the year button sets index 1 and statisticType 2, hides the right
        // button and asks the chart page for formType with type 2; season uses the same page with
        // type 1.
        vpForm.setCurrentItem(index);
        formFragments.get(index).getDataByFormType(formType, statisticType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                formTypePopup.showPopupWindow(titleView);
                break;

            default:
                super.onClick(v);
        }
    }

    @Override
    public void monthItemClick(int year, int month) {
        // The cast relies on the visible page being the month fragment at index 0.
        rbCurrentMonth.setText(String.format(getString(R.string.current_month), month));
        ((FormMonthFragment) formFragments.get(vpForm.getCurrentItem())).getDataByDate(year, month);
    }

    @Override
    public void titleItemClick(int position, String popupName) {
        // The list position is shifted by one to get the form type, so position 0 becomes type 1.
        switchFormType(position + 1, popupName);
    }
}
