/*
 * Common base of the accounting forms: footer selectors, date, comment, a single photo attachment,
 * and the save pipeline. click records the operation ("EDIT" for save, "SAVE" for temp) and calls
 * the subclass save, which builds a record with buildAccountingBO and then calls uploadAttachment.
 * When a photo exists, submission waits for the upload. If the storage config isn't valid yet, it
 * is first fetched and onSuccess("config/oss") starts the upload. fileUploadSuccess passes the URL
 * to submitData. A "SAVE" or "EDIT" success resets the form through initState, and "SAVE" also
 * closes the activity.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravilor.core.util.ToastUtil;
import com.bravilor.oss.OssCallback;
import com.bravilor.oss.OssConfig;
import com.bravilor.oss.OssUploader;
import com.bravilor.photopick.PhotoManager;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.model.AccountingBO;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.DepartmentProjectMngBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextDateView;
import com.solvifen.accounting.view.TextEditView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 基础记账页面
 */
public abstract class AccountingFooterViewFragment extends BaseCacheFragment implements OssCallback {
	@Bind(R.id.ttvProject) Text2View ttvProject;
	@Bind(R.id.ttvStaff) Text2View ttvStaff;
	@Bind(R.id.ttvDepartment) Text2View ttvDepartment;
	@Bind(R.id.tdvDate) TextDateView tdvDate;
	@Bind(R.id.tevComment) TextEditView tevComment;
	@Bind(R.id.ivCamera) ImageView ivCamera;

	/**
	 * Created in initValue; subclasses call super.initValue first and then register their own
	 * selectors on it.
	 */
	protected ListNavigator navigator;
	private PhotoManager photoManager;
	/**
	 * Set just before save(); subclasses pass it to the api call, and onSuccess treats flags
	 * "SAVE" and "EDIT" as completed saves.
	 */
	protected String operation;// 操作
	private DepartmentProjectMngBO project;// 项目
	private ClientStaffProviderMngBO staff;// 员工
	private DepartmentProjectMngBO department;// 部门
	/**
	 * Empty or null means no attachment: the camera opens the picker and uploadAttachment returns
	 * false.
	 */
	protected String photoPath;// 图片
	private OssUploader uploader;

	@OnClick({R.id.ivCamera, R.id.tvSave, R.id.tvTemp})
	void click(View view) {
		switch (view.getId()) {
			case R.id.ivCamera:
				if (TextUtils.isEmpty(photoPath)) {
					photoManager.showSingleDialog();
				} else {
					List<String> previewImageList = new ArrayList<String>();
					previewImageList.add("file://" + photoPath);
					photoManager.reviewImages(previewImageList, 0, true);
				}
				break;
			case R.id.tvSave:
				operation = "EDIT";
				save();
				break;
			case R.id.tvTemp:
				operation = "SAVE";
				save();
				break;
		}
	}

	protected abstract void save();

	@Override
	protected void initValue() {
		tdvDate.initDateDialog();
		ttvProject.setTag(StateCode.PROJECT.value());
		ttvStaff.setTag(StateCode.STAFF.value());
		ttvDepartment.setTag(StateCode.DEPARTMENT.value());

		navigator = new ListNavigator(this);
		navigator.initSelector(ttvProject, ttvStaff, ttvDepartment);

		// The Handler binds to the calling thread's looper, which is the UI thread during
		// initValue.
		uploader = new OssUploader(this, new Handler());
		uploader.setShowUploadState(false);

		photoManager = new AccountingFooterViewPhotoManager(this, this);
	}

	protected void initState() {
		project = null;
		staff = null;
		department = null;

		ttvProject.resetContentText();
		ttvStaff.resetContentText();
		ttvDepartment.resetContentText();
		// The date view is re-initialised along with the other fields.
		tdvDate.initDateDialog();
		tevComment.resetContentText();

		photoPath = null;
		ivCamera.setImageResource(R.mipmap.oa_img_upload);
	}

	protected final AccountingBO buildAccountingBO() {
		AccountingBO accounting = new AccountingBO();
		// Trade time is parsed from the date view's text.
		accounting.setTradeTime(DateUtil.str2Date(tdvDate.getContent()));
		if (project != null) {
			accounting.setProjectId(project.getId());
		}
		if (staff != null) {
			accounting.setStaffId(staff.getId());
		}
		if (department != null) {
			accounting.setDepartmentId(department.getId());
		}
		// The comment is set only when non-empty, so a blank comment stays unset on the record.
		if (!TextUtils.isEmpty(tevComment.getContent())) {
			accounting.setComment(tevComment.getContent());
		}
		return accounting;
	}

	/**
	 * Returns true when an upload or a config request has started, and callers must then not
	 * submit. In that case submitData comes from fileUploadSuccess instead.
	 */
	protected final boolean uploadAttachment() {
		if (!TextUtils.isEmpty(photoPath)) {
			if (OssConfig.isValid()) {
				uploader.initOSS();
				uploader.uploadFile(photoPath);
			} else {
				// The config reply returns through onSuccess with flag "config/oss", which then
				// starts the upload.
				apiClient.getOSSCertificationInfo(this);
			}
			return true;
		}
		return false;
	}

	public abstract void submitData(String url);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (StateCode.valueOf(requestCode)) {
				case PROJECT:
					project = (DepartmentProjectMngBO) data.getParcelableExtra("obj");
					if (project != null) {
						ttvProject.setContentText(project.getName());
					}
					break;
				case STAFF:
					staff = (ClientStaffProviderMngBO) data.getParcelableExtra("obj");
					if (staff != null) {
						ttvStaff.setContentText(staff.getName());
					}
					break;
				case DEPARTMENT:
					department = (DepartmentProjectMngBO) data.getParcelableExtra("obj");
					if (department != null) {
						ttvDepartment.setContentText(department.getName());
					}
					break;
				default:
					// Any unmatched code, including ones passed up from subclasses, goes to the
					// photo manager.
					photoManager.onActivityResult(requestCode, resultCode, data);
					break;
			}
		}
	}

	@Override
	public void fileUploadProgress(long currentSize, long totalSize) {

	}

	@Override
	public void fileUploadSuccess(String fileName, String url) {
		submitData(url);
	}

	@Override
	public void fileUploadFailure(String filePath, String key, String errorInfo, String errorMsg) {
		// The loading state is dismissed but the form is kept, so the user can retry the save.
		dismissProgress();
		ToastUtil.t("附件上传失败, 请稍后重试");
	}

	@Override
	public void onSuccess(int code, JSONObject jsonObject, Object tag, String flag) {
		// flag must be non-null here.
		if (flag.equals("SAVE") || flag.equals("EDIT")) {
			dismissProgress();
			ToastUtil.t("数据保存成功");
			// initState is overridable, so a subclass override also clears its own fields.
			initState();
			if (flag.equals("SAVE")) {
				// Temp ("SAVE") closes the screen, while save ("EDIT") keeps it open, cleared for
				// another entry.
				getActivity().finish();
			}
		} else if (flag.equals("config/oss")) {
			// The fetched config is stored before retrying the upload with the same photoPath.
			OssConfig.parseJSON(jsonObject.optJSONObject("payload"));
			uploader.initOSS();
			uploader.uploadFile(photoPath);
		}
	}

	@Override
	public void onDestroy() {
		// The null checks cover destruction before initValue ran, and clearing the fields avoids a
		// second cleanup.
		if (photoManager != null) {
			photoManager.onDestroy();
			photoManager = null;
		}
		if (uploader != null) {
			uploader.cancleTask();
			uploader = null;
		}
		super.onDestroy();
	}
}
