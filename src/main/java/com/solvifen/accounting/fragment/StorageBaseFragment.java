package com.solvifen.accounting.fragment;

/**
 * Base for storage screens that react to a period and day selection.
 */
public abstract class StorageBaseFragment extends BaseCacheFragment
{
	public abstract void doActionDetail(int period, String day);
}
