/* Stand-in for the Umeng push SDK's registration callback, which no registry serves. */
package com.umeng.message;

public interface IUmengRegisterCallback {
	void onRegistered(String deviceToken);
}
