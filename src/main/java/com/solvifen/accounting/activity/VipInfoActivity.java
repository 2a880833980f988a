/*
 * Account screen showing the session user's avatar, name, phone and VIP level list, with actions
 * to change the avatar, edit the profile and buy VIP. The "config/oss" reply configures
 * OssUploader and uploads avatarFilePath. An upload success sends the user record with the new
 * avatar id, and the "uc/users" reply stores the returned avatar in the session and redraws the
 * header. Returning from the profile editor redraws the header, and returning from the buy screen,
 * or getting a new intent, reloads the VIP list.
 */
package com.solvifen.accounting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ImageLoaderUtil;
import com.bravilor.core.util.ToastUtil;
import com.bravilor.oss.OssCallback;
import com.bravilor.oss.OssConfig;
import com.bravilor.oss.OssUploader;
import com.bravilor.photopick.PhotoManager;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.VipLevelAdapter;
import com.solvifen.accounting.model.UserBO;
import com.solvifen.accounting.model.VipBO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VipInfoActivity extends BaseTitleActivity implements OssCallback {

	@Bind(R.id.iv_avatar)	CircleImageView ivAvatar;
	@Bind(R.id.tv_nickname)	TextView tvNickname;
	@Bind(R.id.tv_phone)	TextView tvPhone;
	@Bind(R.id.lv_listview)	ListView lvListView;
	
	private PhotoManager photoManager;
	private List<VipBO> vipList;
	private VipLevelAdapter vipAdapter;
	
	OssUploader				ossUploader;
	/**
	 * Local file that the "config/oss" reply uploads, so it must be set before that reply arrives.
	 */
	String 					avatarFilePath;

	@OnClick(value={R.id.iv_avatar, R.id.tv_buy_vip, R.id.tv_vip_info})
	void click(View view) {
		switch (view.getId()) {
			case R.id.iv_avatar://修改用户头像
				photoManager.showSingleDialog();
				break;
			case R.id.tv_vip_info: //个人信息
				startActivityForResult(ProfileEditActivity.newIntent(this, "昵称", 16, 1), 10000);
				break;
			case R.id.tv_buy_vip://购买VIP
				startActivityForResult(new Intent(this, VipBuyActivity.class), 10001);
				break;
		}
	}

	@Override
	public void fileUploadFailure(String fileObj, String local_file_id, String requestid, String msg) {
		// Ends the upload flow on failure. Progress is not shown, and the old avatar stays in
		// place.
		dismissLoading();
		ToastUtil.t("用户头像更改失败, 请稍后重试");
	}

	@Override
	public void fileUploadProgress(long percent, long max) {

	}

	@Override
	public void fileUploadSuccess(String fileObj, String local_file_id) {
		UserBO vo = new UserBO();
		// The update sends the current user's properties with the new avatar id. session's user
		// gets the avatar only when the "uc/users" reply arrives.
		vo.copyProperties(session.getUser());
		// The uploader's local_file_id is stored as the new avatar URL in the request.
		vo.setAvatarUrl(local_file_id);
		apiClient.perfectInfo(vo, this);
	}

	private void initViews(){
		UserBO user = session.getUser();
		// With no session user nothing is drawn. A missing name falls back to a fixed label plus
		// the uid, and a missing phone leaves the phone view's earlier text.
		if(user != null) {
			ImageLoaderUtil.loadImage(user.getAvatarUrl(), ivAvatar);
			if(!TextUtils.isEmpty(user.getName())){
				tvNickname.setText(user.getName());
			} else {
				tvNickname.setText("用户" + user.getUid());
			}
			if(!TextUtils.isEmpty(user.getPhone())){
				tvPhone.setText("手机号  " + user.getPhone());
			}
		}
	}

	@Override
	 void initTitle() {
		titleView.setText(R.string.vip_account);
	}

	@Override
	int getContentView() {
		return R.layout.activity_vip_info;
	}

	@Override
	protected void initValue() {
		// The Handler binds to the calling thread's looper. The uploader's own upload state
		// display is turned off.
		ossUploader = new OssUploader(this, new Handler());
		ossUploader.setShowUploadState(false);
		photoManager = new VipInfoPhotoPicker(this, this);
		// vipList is only cleared and refilled later, never reassigned, so the list passed to the
		// adapter here is the one that gets updated.
		vipList = new ArrayList<>();
		vipAdapter = new VipLevelAdapter(this, vipList);
		lvListView.setAdapter(vipAdapter);
		showLoading();
		apiClient.getUserVipList(this);
		// The header draws from the session at once, without waiting for the VIP list reply.
		initViews();
	}
	
	@Override
	void initViewById() {
		ButterKnife.bind(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Codes 10000 and 10001 come from click. Any other OK result goes to photoManager, but
			// canceled results never reach it.
			if (requestCode == 10000) {
				//个人信息更新
				initViews();
			} else if(requestCode == 10001) {
				//刷新VIP列表
				showLoading();
				apiClient.getUserVipList(this);
			}else{
				photoManager.onActivityResult(requestCode, resultCode, data);
			}
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy(){
		// Both objects are released and nulled before the base teardown, and the null checks allow
		// a destroy that happens before initValue.
		if(photoManager != null){
			photoManager.onDestroy();
			photoManager = null;
		}
		if(ossUploader != null){
			ossUploader.cancleTask();
			ossUploader = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reloads the list for a new intent; unlike the other list requests, this one shows no
		// loading indicator.
		apiClient.getUserVipList(this);
	}

	@Override
	public void onSuccess(int code, JSONObject response, Object data, String requestUrl) {
		if(requestUrl.equals("config/oss")){
			// OssConfig must be filled before initOSS, and initOSS before uploadFile. Loading is
			// dismissed only later, on upload failure or on the "uc/users" reply.
			OssConfig.parseJSON(response.optJSONObject("payload"));
			ossUploader.initOSS();
			ossUploader.uploadFile(avatarFilePath);
		}else if(requestUrl.equals("uc/users")){
			dismissLoading();
			UserBO userBO = JSON.parseObject(response.optString("payload"), UserBO.class);
			if(userBO != null){
				// Only the avatar is copied back into the session user. A null parse leaves the
				// user unchanged, but the header is still redrawn.
				session.getUser().setAvatarUrl(userBO.getAvatarUrl());
			}
			initViews();
		}else if(requestUrl.equals("vip/vipInfos")){
			dismissLoading();
			// The payload is a single object, so the list ends up with zero or one entry: it is
			// empty when payload is null or fails to parse, and missing fields default to 0.
			vipList.clear();
			if(!response.isNull("payload")){
				try {
					JSONObject vipInfo = new JSONObject(response.optString("payload"));
					VipBO vo = new VipBO();
					vo.setVipLevel(vipInfo.optInt("vipLevel"));
					vo.setEndTime(vipInfo.optLong("endTime"));
					vipList.add(vo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			vipAdapter.notifyDataSetChanged();
		}
	}
}
