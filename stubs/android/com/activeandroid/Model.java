/* Stand-in for ActiveAndroid, which no registry serves: a model saves its @Column fields (those of its class
 * chain) as one row of its @Table over android.database.sqlite; the table is created on first use. */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
	private Long mId;

	/** Inserts the row, or updates it once saved; returns the row id (-1 when the insert fails). */
	public final Long save() {
		SQLiteDatabase db = open(getClass());
		String table = getClass().getAnnotation(Table.class).name();
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(getClass())) {
				Object v = f.get(this);
				if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
				else values.put(f.getName(), (String) v);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		if (mId != null) {
			db.update(table, values, "Id=?", new String[]{mId.toString()});
			return mId;
		}
		long id = db.insert(table, null, values);
		if (id != -1) mId = id;
		return id;
	}

	/** Rows of type's table matching where (null for all), each read into a new instance; used by query.From. */
	public static <T extends Model> List<T> query(Class<T> type, String where, String[] args, String orderBy, String limit) {
		SQLiteDatabase db = open(type);
		List<T> result = new ArrayList<>();
		Cursor c = db.query(type.getAnnotation(Table.class).name(), null, where, args, null, null, orderBy, limit);
		try {
			Constructor<T> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			List<Field> fields = columns(type);
			while (c.moveToNext()) {
				T m = ctor.newInstance();
				((Model) m).mId = c.getLong(c.getColumnIndex("Id"));
				for (Field f : fields) {
					int i = c.getColumnIndex(f.getName());
					if (f.getType() == int.class) f.setInt(m, c.getInt(i));
					else if (f.getType() == long.class) f.setLong(m, c.getLong(i));
					else f.set(m, c.getString(i));
				}
				result.add(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			c.close();
		}
		return result;
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> k = type; k != Model.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if (f.isAnnotationPresent(Column.class)) {
					f.setAccessible(true);
					fields.add(f);
				}
			}
		}
		return fields;
	}

	private static SQLiteDatabase open(Class<?> type) {
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getAnnotation(Table.class).name())
				.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : columns(type)) {
			sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
		}
		db.execSQL(sql.append(')').toString());
		return db;
	}
}
