/*
 * Holds the login session as a lazily created singleton. init must run first: it sets the context,
 * storage and API client, and restores the stored token as a request header. If the stored uid is
 * positive and found in the local database, it also loads that user and refreshes it from the
 * server. Login and the user-info callback write token, user and default book id directly; logout
 * clears them and opens the login screen.
 */
package com.solvifen.accounting.app;

import android.content.Context;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.bravilor.core.manager.ActivityStackManager;
import com.bravilor.core.manager.KeyValueStorage;
import com.bravilor.core.net.ResponseCallback;
import com.bravilor.core.util.ConvertUtil;
import com.umeng.analytics.MobclickAgent;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.LoginActivity;
import com.solvifen.accounting.model.UserBO;

/**
 * 会话工具类
 *
 **/
public class SessionManager {

	private static SessionManager instance;

	private KeyValueStorage storage;

	private Context context;
	/**
	 * user, tokenKey, userApi and defaultBookId are package-private so LoginCallback and
	 * UserInfoCallback can set them directly.
	 */
	UserBO user;
	String tokenKey;
	AccountApi userApi;

	int defaultBookId;

	private SessionManager() {
	}

	/**
	 * Builds a UserBO holding only the stored uid, which init uses to decide whether to look the
	 * user up in the database.
	 */
	private UserBO readStoredUser() {
		UserBO userBO = new UserBO();

		final String uidStr = storage.getValue("uid");
		if (uidStr != null) {
			userBO.setUid(ConvertUtil.obj2Int(uidStr));
		}

		return userBO;
	}

	final void saveTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
		storage.setKV("tokenKey", tokenKey);
	}

	final void saveUserId() {
		storage.setKV("uid", String.valueOf(getUserId()));
	}

	public static SessionManager getInstance() {
		if (instance == null) {
			synchronized (SessionManager.class) {
				if (instance == null) {
					instance = new SessionManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 添加友盟别名
	 * 
	 */
	public void addUmengAlias(String alias) {
		if (context != null) {
			// The alias type comes from the alias_uid string resource; before init the context is
			// null and nothing is registered.
			new AddAliasTask(context, alias, context.getResources().getString(R.string.alias_uid)).execute();
		}
	}

	public String getDeviceInfo() {
		return storage.getValue("deviceInfo");
	}

	public String getPhone() {
		return storage.getValue("phone");
	}

	public final String getSMSTokenKey() {
		return storage.getValue("smsTokenKey");
	}

	public String getTokenKey() {
		return tokenKey;
	}

	public final UserBO getUser() {
		return user;
	}

	public final int getUserDefaultBookId() {
		return defaultBookId;
	}

	public final int getUserId() {
		// -1 stands for no user, for example after logout, so checks such as getUserId() > 0 fail.
		return user == null ? -1 : user.getUid();
	}

	public final void getUserInfo(ResponseCallback callback) {
		userApi.getUserInfo(new UserInfoCallback(this, callback));
	}

	public void init(Context context) {
		this.context = context;

		storage = KeyValueStorage.getInstance();
		storage.init(context);

		userApi = new AccountApi(context);

		tokenKey = storage.getValue("tokenKey");
		userApi.addHeaderInfo(tokenKey);

		user = readStoredUser();
		if (getUserId() > 0) {
			UserBO storedUser = new Select().from(UserBO.class).where("uid=?", getUserId()).executeSingle();
			if (storedUser != null) {
				user = storedUser;
				defaultBookId = user.getDefaultBookId();

				// A null callback is allowed; UserInfoCallback then only updates the session.
				getUserInfo(null);
			}
		}
	}

	public final void login(String phone, String password, ResponseCallback callback) {
		// logout nulls userApi, so a later login rebuilds it from the context saved by init.
		if (userApi == null) {
			userApi = new AccountApi(context);
		}
		userApi.login(phone, password, new LoginCallback(this, phone, callback));
	}

	public final void logout(Context context) {
		// Only the token is removed from storage; the stored uid and phone remain.
		storage.removeValue("tokenKey");

		user = null;
		tokenKey = null;
		userApi = null;

		MobclickAgent.onKillProcess(context);

		ActivityStackManager.getInstance().removeActivities();
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	public final void removeSMSTokenKey() {
		storage.removeValue("smsTokenKey");
	}

	public void saveDeviceInfo(String info) {
		storage.setKV("deviceInfo", info);
	}

	public void savePhone(String phone) {
		storage.setKV("phone", phone);
	}

	public final void saveSMSTokenKey(String smsTokenKey) {
		storage.setKV("smsTokenKey", smsTokenKey);
	}

	public final void saveUserInfoToDataBase() {
		new SaveUserInfoTask(this).start();
	}

	public final void setUserDefaultBookId(int defaultBookId) {
		this.defaultBookId = defaultBookId;
	}
}
