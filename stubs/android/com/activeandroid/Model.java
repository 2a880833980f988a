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
			for (Field field : columns(getClass())) {
				Object value = field.get(this);
				if (value instanceof Number) values.put(field.getName(), ((Number) value).longValue());
				else values.put(field.getName(), (String) value);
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
		Cursor cursor = db.query(type.getAnnotation(Table.class).name(), null, where, args, null, null, orderBy, limit);
		try {
			Constructor<T> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			List<Field> fields = columns(type);
			while (cursor.moveToNext()) {
				T model = ctor.newInstance();
				((Model) model).mId = cursor.getLong(cursor.getColumnIndex("Id"));
				for (Field field : fields) {
					int column = cursor.getColumnIndex(field.getName());
					if (field.getType() == int.class) field.setInt(model, cursor.getInt(column));
					else if (field.getType() == long.class) field.setLong(model, cursor.getLong(column));
					else field.set(model, cursor.getString(column));
				}
				result.add(model);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return result;
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> cls = type; cls != Model.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class)) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static SQLiteDatabase open(Class<?> type) {
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getAnnotation(Table.class).name())
				.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columns(type)) {
			sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
		}
		db.execSQL(sql.append(')').toString());
		return db;
	}
}
