/*
 * Two-page picker that reuses the people-list layout for projects and depots. The radio buttons
 * are relabelled, index 0 holds a CallInOutProjectFragment and index 1 a
 * CallInOutDepotListFragment, and the radio group switches between them. initState sets the title
 * from the launching intent when one is given and shows the add button. doAction forwards that
 * button press to the page on screen.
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

/**
 * 项目与库房
 */
public class CallInOutListFragment extends BaseTitleFragment implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rgPeople)
    RadioGroup rgPeople;
    @Bind(R.id.vpPeople)
    NoScrollViewPager vpPeople;
    @Bind(R.id.rbClient)
    RadioButton rbClient;
    @Bind(R.id.rbProvider)
    RadioButton rbProvider;

    /**
     * initValue fills this list by appending, so it must run only once for each fragment instance.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_people_list;
    }

    @Override
    protected void initValue() {
        // The layout's two radio labels are replaced with project and depot labels.
        rbClient.setText("项目");
        rbProvider.setText("库房");

        CallInOutProjectFragment projectList = new CallInOutProjectFragment();
        projectList.setDismissTitle(true);
        Bundle projectArgs = new Bundle();
        projectArgs.putInt("type", StateCode.PROJECT.value());
        projectArgs.putString("title", "项目");
        projectList.setArguments(projectArgs);

        CallInOutDepotListFragment depotList = new CallInOutDepotListFragment();
        depotList.setDismissTitle(true);
        // The depot page gets only a type argument, with no title.
        Bundle depotArgs = new Bundle();
        depotArgs.putInt("type", StateCode.DEPOT.value());
        depotList.setArguments(depotArgs);

        fragments.add(projectList);
        fragments.add(depotList);

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vpPeople.setAdapter(adapter);
        // The pager opens on the project page, index 0.
        vpPeople.setCurrentItem(0);

        rgPeople.setOnCheckedChangeListener(this);
    }

    @Override
    void initState() {
        String title = getActivity().getIntent().getStringExtra("title");
        // An empty or missing intent title keeps whatever title the view already shows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        actionButton.setCompoundDrawables(DrawableUtils.genDrawable(context, R.drawable.add_normal), null, null, null);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbClient) {
            vpPeople.setCurrentItem(0);
        } else if (checkedId == R.id.rbProvider) {
            vpPeople.setCurrentItem(1);
        }
    }

    @Override
    void doAction() {
        // Both pages must be CommonListViewFragment subclasses for this cast to hold.
        CommonListViewFragment fragment = (CommonListViewFragment) fragments.get(vpPeople.getCurrentItem());
        fragment.doAction();
    }
}
