/*
 * Full-screen, centered form for adding or editing a department or project record with a name and
 * a comment; type is the label used in the title. showPopupWindow chooses edit or add mode from
 * whether an item is passed. It keeps the target in item, which EditConfirmListener fills and
 * returns to the fragment. init must run first, and each init call builds a new window that
 * replaces the field.
 */
package com.solvifen.accounting.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvifen.accounting.R;
import com.solvifen.accounting.model.DepartmentProjectMngBO;

public class DepartmentProjectEditPopup  {
	private final ColorDrawable background = new ColorDrawable(Color.parseColor("#50000000"));
	private PopupWindow popupWindow;
	/**
	 * Package-visible so that EditConfirmListener can read the entered values.
	 */
	TextEditView nameEdit;
	TextEditView commentEdit;
	private String type;
	private TextView titleView;
	DepartmentProjectMngBO item;
	public DepartmentProjectEditPopup(){}
	
	public void dismissPopWindow(){
		if(popupWindow != null){
			popupWindow.dismiss();
		}
	}


	public void init(Fragment fragment,String type){
		if(fragment != null){
			this.type = type;
			View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_department_project_edit, null, false);
			nameEdit = (TextEditView)view.findViewById(R.id.popup_edit_department_project_name);
			commentEdit = (TextEditView)view.findViewById(R.id.popup_edit_department_project_comment);
			titleView = (TextView)view.findViewById(R.id.popup_edit_department_project_title);
			TextView confirmView = (TextView)view.findViewById(R.id.popup_input_goods_confirm);
			confirmView.setText(fragment.getString(R.string.cancel));
			confirmView.setOnClickListener(new EditConfirmListener(this,fragment,confirmView));
			popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			popupWindow.setBackgroundDrawable(background);
			popupWindow.setOutsideTouchable(false);
		}
	}
	
	public void showPopupWindow(View anchor , DepartmentProjectMngBO item){
		if(popupWindow != null){
			this.item = item;
			// With an item, the fields are prefilled from it and it is edited in place. With null,
			// a fresh DepartmentProjectMngBO is created, so the confirm listener always has a
			// target.
			if(this.item != null){
				titleView.setText("编辑"+type);
				nameEdit.setContent(item.getName());
				commentEdit.setContent(item.getComment());
			}else{
				titleView.setText("新增"+type);
				this.item = new DepartmentProjectMngBO();
				nameEdit.setContent("");
				commentEdit.setContent("");
			}
			popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		}
	}
}
