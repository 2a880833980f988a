/*
 * Registers a push alias for this device off the main thread: doInBackground asks the push agent
 * to add the alias and turns any exception into false, and onPostExecute passes that outcome to
 * onAliasResult.
 */
package com.solvifen.accounting.app;

import android.content.Context;
import android.os.AsyncTask;

import com.umeng.message.PushAgent;

class AddAliasTask extends AsyncTask<Void, Void, Boolean> {

	private String alias;
	private String aliasType;
	private Context context;

	public AddAliasTask(Context context, String alias, String aliasType) {
		this.context = context;
		this.alias = alias;
		this.aliasType = aliasType;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean result = false;
		try {
			PushAgent mPushAgent = PushAgent.getInstance(context);
			com.log.util.Logger.d(alias + ", " + aliasType);
			result = mPushAgent.addAlias(alias, aliasType);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Logs only on a true result, so false or null stays silent; being protected, it can be
	 * overridden to react to failure.
	 */
	protected void onAliasResult(Boolean result) {
		if (Boolean.TRUE.equals(result)) {
			com.log.util.Logger.d("Add Alias Success");
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onAliasResult(result);
	}
}
