/*
 * Serves a ViewPager from a list of FormBaseFragment instances. The page count is the list size,
 * and each page is the fragment at that index.
 */
package com.solvifen.accounting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solvifen.accounting.fragment.FormBaseFragment;

import java.util.List;

public class FormBaseFragmentPagerAdapter extends FragmentStatePagerAdapter
{

	/**
	 * The caller's list itself is kept; later changes show up once notifyDataSetChanged is called.
	 */
	private List<FormBaseFragment> fragments;

	public FormBaseFragmentPagerAdapter(FragmentManager fm, List<FormBaseFragment> fragments)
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
		// Returns the stored instance rather than a new one; an index outside the list throws
		// IndexOutOfBoundsException.
		return fragments.get(position);
	}
}
