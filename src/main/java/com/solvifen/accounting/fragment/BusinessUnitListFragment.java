/*
 * Screen with two pages, a client list and a provider list, chosen through a radio group.
 * initValue builds both ClientStaffProviderListFragment pages with their type and title arguments
 * and places them in the pager. initState sets the title from the launching intent and shows the
 * add button, and doAction passes that button press to whichever page is showing.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.FragmentListPagerAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 往来单位列表
 */
public class BusinessUnitListFragment extends BaseTitleFragment implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rgPeople)
    RadioGroup rgPeople;
    @Bind(R.id.vpPeople)
    NoScrollViewPager vpPeople;

    private List<Fragment> fragments;

    @Override
    protected int getContentView() {
        return R.layout.fragment_people_list;
    }

    @Override
    protected void initValue() {
        ClientStaffProviderListFragment clientList = new ClientStaffProviderListFragment();
        clientList.setDismissTitle(true);
        Bundle clientArgs = new Bundle();
        clientArgs.putInt("type", StateCode.CLIENT.value());
        clientArgs.putString("title", "客户");
        clientList.setArguments(clientArgs);

        ClientStaffProviderListFragment providerList = new ClientStaffProviderListFragment();
        providerList.setDismissTitle(true);
        Bundle providerArgs = new Bundle();
        providerArgs.putInt("type", StateCode.PROVIDER.value());
        providerArgs.putString("title", "供应商");
        providerList.setArguments(providerArgs);

        // Page order matters: index 0 is the client list and index 1 is the provider list, and
        // both onCheckedChanged and doAction rely on it.
        fragments = new ArrayList<>();
        fragments.add(clientList);
        fragments.add(providerList);

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vpPeople.setAdapter(adapter);
        // The pager opens on the provider page, index 1.
        vpPeople.setCurrentItem(1);

        rgPeople.setOnCheckedChangeListener(this);
    }

    @Override
    void initState() {
        // The title is read from the hosting activity's launch intent.
        String title = getActivity().getIntent().getStringExtra("title");
        titleView.setText(title);

        actionButton.setCompoundDrawables(DrawableUtils.genDrawable(context, R.drawable.add_normal), null, null, null);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the page unchanged.
        if (checkedId == R.id.rbClient) {
            vpPeople.setCurrentItem(0);
        } else if (checkedId == R.id.rbProvider) {
            vpPeople.setCurrentItem(1);
        }
    }

    @Override
    void doAction() {
        // Every page is cast to CommonListViewFragment, so any page added to fragments must be
        // one.
        CommonListViewFragment fragment = (CommonListViewFragment) fragments.get(vpPeople.getCurrentItem());
        fragment.doAction();
    }
}
