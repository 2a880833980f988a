package com.solvifen.accounting.fragment;

/**
 * Base for storage screens that react to a detail choice in the storage popup.
 */
public abstract class StorageBaseFragment extends BaseCacheFragment
{
	public abstract void doActionDetail(int storageActionType, String title);
}
