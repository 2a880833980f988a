/*
 * Helper for one list row that caches the row's child views by id and sends click and long-click
 * events from chosen children to an ItemClickListener. BaseListAdapter.getView writes position and
 * listener before each bind, so a reused row reports the position it shows now. Setters return
 * this so they can be chained.
 */
package com.bravilor.core.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one row and reports clicks on chosen children with the row's current
 * position.
 */
public class ViewHolderHelper implements View.OnClickListener, View.OnLongClickListener {
	private final View itemView;
	private final SparseArray<View> views = new SparseArray<View>();
	/**
	 * Package-private so BaseListAdapter can rewrite it on every bind.
	 */
	int position;
	ItemClickListener listener;

	ViewHolderHelper(View itemView) {
		this.itemView = itemView;
	}

	public View obtainView(int viewId) {
		View view = views.get(viewId);
		// findViewById may return null, and a null is stored, so a missing id is looked up again
		// on each call.
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public ViewHolderHelper setText(int viewId, CharSequence text) {
		((TextView) obtainView(viewId)).setText(text);
		return this;
	}

	public ViewHolderHelper setVisibility(int viewId, int visibility) {
		obtainView(viewId).setVisibility(visibility);
		return this;
	}

	public ViewHolderHelper setImageResource(int viewId, int resId) {
		((ImageView) obtainView(viewId)).setImageResource(resId);
		return this;
	}

	public ViewHolderHelper setTag(int viewId, Object tag) {
		obtainView(viewId).setTag(tag);
		return this;
	}

	public ViewHolderHelper setChildClickListener(int... viewIds) {
		for (int viewId : viewIds) {
			View view = obtainView(viewId);
			// Both listeners point to this helper, which adds the row position when it forwards
			// the event.
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
		}
		return this;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onItemChildClickListener(v, position);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Gives false when no listener is set, so the long click is not consumed.
		return listener != null && listener.onItemChildLongClickListener(v, position);
	}
}
