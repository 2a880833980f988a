/*
 * Picks photos for the VIP info screen: a single picked photo is stored as the avatar path and
 * sent for upload; callbacks with several images do nothing.
 */
package com.solvifen.accounting.activity;

import android.app.Activity;

import com.bravilor.oss.OssConfig;
import com.bravilor.photopick.PhotoManager;

import java.util.List;

/**
 * 照片采集器
 */
 class VipInfoPhotoPicker extends PhotoManager {

	final VipInfoActivity activity;

	VipInfoPhotoPicker(VipInfoActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void obtainSinglePhoto(String filePath) {
		activity.showLoading();
		activity.avatarFilePath = filePath;
		// Without valid OSS config nothing is uploaded here; credentials are requested instead,
		// with the activity as callback, and the path stays in avatarFilePath.
		if (OssConfig.isValid()) {
			activity.ossUploader.initOSS();
			activity.ossUploader.uploadFile(filePath);
		} else {
			activity.apiClient.getOSSCertificationInfo(activity);
		}
	}

	@Override
	public void viewImagesCallback(List<String> imagePathList) {

	}
}
