/* Stand-in for ActiveAndroid, which no registry serves: start of a SELECT over a model's table. */
package com.activeandroid.query;

import com.activeandroid.Model;

public class Select {
	public From from(Class<? extends Model> type) {
		return new From(type);
	}
}
