/*
 * Receives a department or project record after its form is confirmed.
 */
package com.solvifen.accounting.view;

import com.solvifen.accounting.model.DepartmentProjectMngBO;

public interface EditCallback {
	void editCallback(DepartmentProjectMngBO item);
}
