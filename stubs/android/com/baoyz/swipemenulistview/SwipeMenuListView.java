/* Stand-in for the SwipeMenuListView library (com.baoyz), which no registry serves: a ListView whose rows hold
 * the adapter's view and, to its right, the menu built by the SwipeMenuCreator. A left swipe past half the menu
 * opens it, a right swipe or a tap elsewhere closes it; a menu button click goes to the OnMenuItemClickListener
 * (the menu stays open when it returns true, until the row is bound again). */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
	public interface OnMenuItemClickListener {
		/** Returns false to close the menu. */
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private Row touchRow, openRow;
	private float downX, downY;
	private int startScroll;
	private boolean swiping, blocked;

	private final com.baoyz.swipemenulistview.OnMenuItemClickListener menuClick = (view, menu, index) -> {
		if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(view.position, menu, index)) close();
	};

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator creator) {
		menuCreator = creator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		onMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new MenuAdapter(adapter));
	}

	private void close() {
		if (openRow != null) openRow.scrollTo(0, 0);
		openRow = null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				swiping = false;
				View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
				touchRow = child instanceof Row ? (Row) child : null;
				// while a menu is open, a touch anywhere but on that menu only closes it
				blocked = openRow != null && (touchRow != openRow || downX < openRow.getWidth() - openRow.getScrollX());
				if (blocked) {
					close();
					return true;
				}
				startScroll = touchRow == null ? 0 : touchRow.getScrollX();
				break;
			case MotionEvent.ACTION_MOVE:
				if (blocked) return true;
				float dx = ev.getX() - downX;
				if (!swiping && touchRow != null && touchRow.menu.getWidth() > 0
						&& Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
					swiping = true;
					getParent().requestDisallowInterceptTouchEvent(true);
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
				if (swiping) {
					touchRow.scrollTo((int) Math.max(0, Math.min(touchRow.menu.getWidth(), startScroll - dx)), 0);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (blocked) return true;
				if (swiping) {
					boolean open = touchRow.getScrollX() > touchRow.menu.getWidth() / 2;
					touchRow.scrollTo(open ? touchRow.menu.getWidth() : 0, 0);
					openRow = open ? touchRow : null;
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** One list row: the adapter's view filling the width, its menu laid out just right of it. */
	private static class Row extends ViewGroup {
		final View content;
		final SwipeMenuView menu;

		Row(View content, SwipeMenuView menu) {
			super(content.getContext());
			this.content = content;
			this.menu = menu;
			addView(content);
			addView(menu);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
			int height = content.getMeasuredHeight();
			menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			content.layout(0, 0, r - l, b - t);
			menu.layout(r - l, 0, r - l + menu.getMeasuredWidth(), b - t);
		}
	}

	/** Wraps each row of the app's adapter in a Row, building its menu through the creator. */
	private class MenuAdapter implements ListAdapter {
		final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Row row = (Row) convertView;
			View content = adapter.getView(position, row == null ? null : row.content, parent);
			if (row == null || row.content != content) {
				SwipeMenu menu = new SwipeMenu(getContext());
				if (menuCreator != null) menuCreator.create(menu);
				row = new Row(content, new SwipeMenuView(menu, menuClick));
			}
			if (row == openRow) openRow = null;
			row.scrollTo(0, 0);
			row.menu.position = position;
			return row;
		}

		@Override public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
		@Override public boolean isEnabled(int position) { return adapter.isEnabled(position); }
		@Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
		@Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
		@Override public int getCount() { return adapter.getCount(); }
		@Override public Object getItem(int position) { return adapter.getItem(position); }
		@Override public long getItemId(int position) { return adapter.getItemId(position); }
		@Override public boolean hasStableIds() { return adapter.hasStableIds(); }
		@Override public int getItemViewType(int position) { return adapter.getItemViewType(position); }
		@Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }
		@Override public boolean isEmpty() { return adapter.isEmpty(); }
	}
}
