/*
 * Maps plain classes to SQLite tables by reflection. Calls go in order: getInstance, init with a
 * context to open the file, setDBConfig per class to create its table, then save and find through
 * getDBProxy. DBProxy.columns supplies the same field list for the table layout, the values
 * written and the values read back. Every value is written as text, and find converts it back only
 * for long and enum fields.
 */
package com.zalnolio.cchelper.plugin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录库(SQLite)。每个配置的类一张表，表名为类名，列为类的非静态字段(String、long、枚举)，
 * 字段id为主键。
 */
public class DBManager {
	private static final String DB_NAME = "cchelper_chat.db";
	private static DBManager instance;
	private DBProxy dbProxy;

	private DBManager() {
	}

	public synchronized static DBManager getInstance() {
		if (instance == null) {
			instance = new DBManager();
		}
		return instance;
	}

	public synchronized void init(Context context) {
		if (dbProxy == null) {
			// Only the first call opens the database; later calls, even with another context,
			// change nothing.
			dbProxy = new DBProxy(context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
		}
	}

	/**
	 * 为该类建表(已有则不变)
	 */
	public void setDBConfig(Class<?> clazz) {
		// The table is named by simple class name, so same-named classes in different packages
		// share one table.
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + clazz.getSimpleName() + " (");
		for (Field field : DBProxy.columns(clazz)) {
			// Only the field named id gets a type and the key. Other columns are untyped, so
			// SQLite keeps the strings as given.
			sql.append(field.getName()).append(field.getName().equals("id") ? " TEXT PRIMARY KEY," : ",");
		}
		// Turns the trailing comma into the closing bracket, e.g. ...(id TEXT PRIMARY
		// KEY,msgType,...,messageStatus). With no instance fields, the '(' itself is replaced and
		// execSQL throws.
		sql.setCharAt(sql.length() - 1, ')');
		// Throws NullPointerException if init has not run.
		dbProxy.db.execSQL(sql.toString());
	}

	/**
	 * init之前为null
	 */
	public DBProxy getDBProxy() {
		return dbProxy;
	}

	public static class DBProxy {
		private final SQLiteDatabase db;

		DBProxy(SQLiteDatabase db) {
			this.db = db;
		}

		/**
		 * getDeclaredFields covers this class only, not superclasses, in no set order. That is
		 * harmless because columns are matched by name.
		 */
		static List<Field> columns(Class<?> clazz) {
			List<Field> fields = new ArrayList<>();
			for (Field field : clazz.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					// Lets private fields be read and written.
					field.setAccessible(true);
					fields.add(field);
				}
			}
			return fields;
		}

		/**
		 * 保存一条记录，id相同的旧记录被替换
		 */
		public synchronized void save(Object obj) {
			ContentValues values = new ContentValues();
			try {
				for (Field field : columns(obj.getClass())) {
					Object value = field.get(obj);
					// Enums become their names and longs decimal text; null stays SQL NULL, so
					// find leaves that field at its default.
					values.put(field.getName(), value == null ? null : value.toString());
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			// On the same id, SQLite deletes the old row and inserts a new one with a fresh rowid,
			// so a resaved record counts as newest in find. Rows with a null id never conflict.
			db.insertWithOnConflict(obj.getClass().getSimpleName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}

		/**
		 * 从最新一条往前跳过offset条，取limit条，按保存先后返回
		 */
		public synchronized <T> List<T> find(Class<T> clazz, int offset, int limit) {
			List<T> list = new ArrayList<>();
			// Example: rowids 1 to 10, offset 2, limit 3. The cursor yields 8, 7, 6, and add(0,
			// ...) turns that into 6, 7, 8.
			Cursor cursor = db.rawQuery("SELECT * FROM " + clazz.getSimpleName() + " ORDER BY rowid DESC LIMIT ? OFFSET ?",
					new String[] { String.valueOf(limit), String.valueOf(offset) });
			try {
				while (cursor.moveToNext()) {
					// Needs a no-argument constructor the code can reach.
					T obj = clazz.newInstance();
					for (Field field : columns(clazz)) {
						String value = cursor.getString(cursor.getColumnIndex(field.getName()));
						if (value != null) {
							field.set(obj, toFieldValue(field.getType(), value));
						}
					}
					list.add(0, obj);
				}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			} finally {
				// Closed even when a conversion throws.
				cursor.close();
			}
			return list;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private static Object toFieldValue(Class<?> type, String value) {
			// Any other field type gets the raw String, which fits only String fields.
			if (type == long.class) {
				return Long.valueOf(value);
			}
			if (type.isEnum()) {
				return Enum.valueOf((Class<Enum>) type, value);
			}
			return value;
		}
	}
}
