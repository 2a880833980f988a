/*
 * Feeds a pager one AdvertFragment per advert, using the list passed at construction by reference.
 */
package com.solvifen.accounting.adapter;

import android.support.v4.app.Fragment;

import com.solvifen.accounting.fragment.AdvertFragment;
import com.solvifen.accounting.model.AdvertBO;

import java.util.List;

public class AdvertPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<AdvertBO> adverts;

    public AdvertPagerAdapter(android.support.v4.app.FragmentManager fm, List<AdvertBO> adverts) {
        super(fm);

        this.adverts = adverts;
    }

    @Override
    public int getCount() {
        return adverts.size();
    }

    @Override
    public Fragment getItem(int position) {
        return AdvertFragment.newInstance(adverts.get(position));
    }
    
}
