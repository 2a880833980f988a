/*
 * Extends the storage form with optional project, staff and department choices. initValue tags
 * each of the three views with a StateCode value and hands them to a ListNavigator.
 * onActivityResult maps the request code back to a StateCode, stores the chosen object from the
 * "obj" extra and shows its name. buildStorageBO copies the id of each chosen object onto the
 * record, and resetForm clears both the views and the choices.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;

import butterknife.Bind;

import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.DepartmentProjectMngBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.view.Text2View;

public abstract class StorageExUtilFragment extends StorageUtilFragment
{
	@Bind(R.id.ttvProject)
	Text2View		ttvProject;
	@Bind(R.id.ttvStaff)
	Text2View		ttvStaff;
	@Bind(R.id.ttvDepartment)
	Text2View		ttvDepartment;
	
	protected ListNavigator	selector;
	
	private DepartmentProjectMngBO	project;
	private ClientStaffProviderMngBO	staff;
	private DepartmentProjectMngBO	department;
	
	@Override
	protected void initValue()
	{
		super.initValue();
		
		// These tag values are the request codes onActivityResult expects for the three pickers.
		ttvProject.setTag(StateCode.PROJECT.value());
		ttvStaff.setTag(StateCode.STAFF.value());
		ttvDepartment.setTag(StateCode.DEPARTMENT.value());
		
		selector = new ListNavigator(this);
		selector.initSelector(ttvProject, ttvStaff, ttvDepartment);
	}
	
	@Override
	protected void resetForm()
	{
		super.resetForm();
		ttvProject.resetContentText();
		ttvStaff.resetContentText();
		ttvDepartment.resetContentText();

		// Clearing the choices as well as the text keeps buildStorageBO from sending ids from the
		// previous entry.
		project = null;
		staff = null;
		department = null;
	}
	
	@Override
	protected StorageBO buildStorageBO()
	{
		StorageBO bo = super.buildStorageBO();
		// An unchosen field stays unset on the record rather than being sent as 0.
		if(project != null){
			bo.setProjectId(project.getId());
		}
		
		if(staff != null){
			bo.setStaffId(staff.getId());
		}
		
		if(department != null){
			bo.setDepartmentId(department.getId());
		}
		return bo;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results other than RESULT_OK are ignored here, including those meant for the base class.
		if (resultCode == Activity.RESULT_OK)
		{
			StateCode state = StateCode.valueOf(requestCode);
			switch (state)
			{
				case PROJECT:
					project = data.getParcelableExtra("obj");
					if (project != null)
					{
						ttvProject.setContentText(project.getName());
					}
					break;
				case STAFF:
					staff = data.getParcelableExtra("obj");
					if (staff != null)
					{
						ttvStaff.setContentText(staff.getName());
					}
					break;
				case DEPARTMENT:
					department = data.getParcelableExtra("obj");
					if (department != null)
					{
						ttvDepartment.setContentText(department.getName());
					}
					break;
				default:
					// Codes other than the three pickers go to the base class.
					super.onActivityResult(requestCode, resultCode, data);
					break;
			}
		}
	}
}
