package com.bravilor.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a caller-owned list: change the list, then call notifyDataSetChanged.
 * Subclasses inflate a row in createView and fill it in bindView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected LayoutInflater inflater;
	private final List<T> data;
	private ItemClickListener listener;
	/** Set when onLoadMore was asked, cleared when the data changes, so one page is asked once. */
	private boolean loadingMore;

	public BaseListAdapter(Context context, List<T> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	protected abstract View createView(int position, ViewGroup parent);

	protected abstract void bindView(ViewHolder holder, T item, int position);

	public void setItemClickListener(ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		loadingMore = false;
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = createView(position, parent);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ViewHolderHelper helper = holder.getViewHolderHelper();
		helper.position = position;
		helper.listener = listener;
		bindView(holder, getItem(position), position);
		if (position == getCount() - 1 && listener != null && !loadingMore) {
			loadingMore = true;
			listener.onLoadMore();
		}
		return convertView;
	}
}
