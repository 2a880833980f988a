/*
 * Shows income and expense type lists as two pages of a pager that a radio group switches between.
 * initValue gives each list fragment its own type code and title, hands both to the pager adapter
 * in a fixed order, and registers this fragment as the group's listener. onCheckedChanged maps the
 * checked button to a page index. doAction forwards the title bar's action to whichever page is
 * current. initState builds the title from the launching intent and shows the action button.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.FragmentListPagerAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class InOutTypeVPListFragment extends BaseTitleFragment implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rgPeople)
    RadioGroup rgPeople;
    @Bind(R.id.vpPeople)
    NoScrollViewPager vpPeople;
    @Bind(R.id.rbClient)
    RadioButton rbClient;
    @Bind(R.id.rbProvider)
    RadioButton rbProvider;

    /**
     * Page order matters: index 0 is the income list and index 1 the expense list, and
     * onCheckedChanged and doAction both depend on that.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getContentView() {
        return R.layout.activity_tab_list;
    }

    @Override
    protected void initValue() {

        rbClient.setText("收入");
        rbProvider.setText("支出");

        InOutTypeListFragment incomeList = new InOutTypeListFragment();
        incomeList.setDismissTitle(true);
        Bundle bundle = new Bundle();
        bundle.putInt("type", StateCode.IN_TYPE.value());
        bundle.putString("title", "收入类别");
        incomeList.setArguments(bundle);

        InOutTypeListFragment expenseList = new InOutTypeListFragment();
        expenseList.setDismissTitle(true);
        // Each page gets a fresh Bundle; putting the expense values into the first one would
        // overwrite the arguments the income list already holds.
        bundle = new Bundle();
        bundle.putInt("type", StateCode.OUT_TYPE.value());
        bundle.putString("title", "支出类别");
        expenseList.setArguments(bundle);

        fragments.add(incomeList);
        fragments.add(expenseList);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vpPeople.setAdapter(adapter);
        vpPeople.setCurrentItem(0);
        rgPeople.setOnCheckedChangeListener(this);
    }

    @Override
    void doAction() {
        // Every page must be a CommonListViewFragment, or this cast throws ClassCastException.
        CommonListViewFragment target = (CommonListViewFragment) fragments.get(vpPeople.getCurrentItem());
        target.doAction();
    }

    @Override
    void initState() {
        // If the "title" extra is missing or empty, the title view keeps its current text.
        String title = getActivity().getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText("请选择" + title);
        }

        // The drawable goes in the left slot of the action button, and the button is shown only
        // after that.
        actionButton.setCompoundDrawables(DrawableUtils.genDrawable(context, 2130837600), null, null, null);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the current page unchanged.
        if (checkedId == rbClient.getId()) {
            vpPeople.setCurrentItem(0);
        } else if (checkedId == rbProvider.getId()) {
            vpPeople.setCurrentItem(1);
        }
    }
}
