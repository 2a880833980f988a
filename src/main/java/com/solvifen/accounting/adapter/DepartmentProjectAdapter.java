/*
 * Binds DepartmentProjectMngBO records. BaseObjectAdapter binds the row first, then this sets the
 * name and comment views from the item.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;

import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.DepartmentProjectMngBO;

import java.util.List;

public class DepartmentProjectAdapter extends BaseObjectAdapter<DepartmentProjectMngBO> {

	public DepartmentProjectAdapter(Context c, List<DepartmentProjectMngBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected void bindView(ViewHolder holder, DepartmentProjectMngBO item, int position) {
		super.bindView(holder, item, position);
		
		holder.getViewHolderHelper().setText(R.id.name, item.getName())
							.setText(R.id.comment, item.getComment());
	}

}
