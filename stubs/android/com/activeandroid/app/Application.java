/* Stand-in for ActiveAndroid, which no registry serves: an Application that opens the database on create. */
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

public class Application extends android.app.Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ActiveAndroid.initialize(this);
	}

	@Override
	public void onTerminate() {
		ActiveAndroid.dispose();
		super.onTerminate();
	}
}
