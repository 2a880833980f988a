/* Stand-in for ActiveAndroid, which no registry serves: a SELECT of a model's rows, with an optional WHERE whose ? take the arguments and an optional ORDER BY. */
package com.activeandroid.query;

import com.activeandroid.Model;

import java.util.List;

public class From {
	private final Class<? extends Model> type;
	private String where;
	private String[] args;
	private String orderBy;

	From(Class<? extends Model> type) {
		this.type = type;
	}

	public From where(String clause, Object... params) {
		where = clause;
		args = new String[params.length];
		for (int i = 0; i < params.length; i++) args[i] = String.valueOf(params[i]);
		return this;
	}

	public From orderBy(String orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> execute() {
		return (List<T>) Model.query(type, where, args, orderBy, null);
	}

	/** The first matching row, or null. */
	@SuppressWarnings("unchecked")
	public <T extends Model> T executeSingle() {
		List<? extends Model> rows = Model.query(type, where, args, orderBy, "1");
		return rows.isEmpty() ? null : (T) rows.get(0);
	}
}
