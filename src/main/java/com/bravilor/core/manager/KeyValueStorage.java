package com.bravilor.core.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent string store over SharedPreferences.
 */
public class KeyValueStorage {
	private static final KeyValueStorage instance = new KeyValueStorage();
	private SharedPreferences preferences;

	private KeyValueStorage() {
	}

	public static KeyValueStorage getInstance() {
		return instance;
	}

	/** May be called again: the application's preferences object is shared. */
	public void init(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("key_value_storage", Context.MODE_PRIVATE);
	}

	/** Null when the key is absent. */
	public String getValue(String key) {
		return preferences.getString(key, null);
	}

	public void setKV(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public void removeValue(String key) {
		preferences.edit().remove(key).apply();
	}
}
