/* Stand-in for ActiveAndroid, which no registry serves: holds the app's SQLite database (Application.db);
 * tables are created by Model on first use. */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {
	private static SQLiteOpenHelper helper;

	public static synchronized void initialize(Context context) {
		helper = new SQLiteOpenHelper(context, "Application.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
		};
	}

	public static synchronized void dispose() {
		if (helper != null) helper.close();
		helper = null;
	}

	static synchronized SQLiteDatabase getDatabase() {
		return helper.getWritableDatabase();
	}
}
