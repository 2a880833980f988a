/*
 * Serves a ViewPager from a list of Fragment instances of any kind. The page count is the list
 * size, and each page is the fragment at that index.
 */
package com.solvifen.accounting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter
{

	/**
	 * The list reference is stored, not copied; edits to it take effect after
	 * notifyDataSetChanged.
	 */
	private List<Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments)
	{
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount()
	{
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		// Throws IndexOutOfBoundsException for a position outside the list.
		return fragments.get(position);
	}
}
