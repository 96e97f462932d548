// Stand-in for xUtils 2.x DbUtils over android.database.sqlite: table = bean class name with '.'->'_', columns = simple fields by name, key = field id/_id (int/long 0 is auto-incremented on save).
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
	private static final Map<String, DbUtils> dbs = new HashMap<String, DbUtils>();
	/**
	 * Fields of any other type, such as byte[], short or char, are left out here without notice,
	 * whereas xUtils has converters for them.
	 */
	private static final List<Class<?>> SIMPLE = Arrays.<Class<?>>asList(String.class, Date.class,
			int.class, Integer.class, long.class, Long.class, float.class, Float.class,
			double.class, Double.class, boolean.class, Boolean.class);
	private final SQLiteDatabase db;
	private final Set<Class<?>> tables = new HashSet<Class<?>>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	/** 同一个数据库文件共用一个实例 */
	public static synchronized DbUtils create(Context context, String dbName) {
		String path = context.getDatabasePath(dbName).getPath();
		DbUtils dbUtils = dbs.get(path);
		if (dbUtils == null || !dbUtils.db.isOpen()) {
			dbUtils = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
			dbs.put(path, dbUtils);
		}
		return dbUtils;
	}

	public void createTableIfNotExist(Class<?> entityType) throws DbException {
		try {
			table(entityType);
		} catch (RuntimeException e) {
			throw new DbException("create table " + entityType.getName(), e);
		}
	}

	/** 插入一行；int/long 的 id 为 0 时由数据库生成并写回 bean */
	public void save(Object entity) throws DbException {
		try {
			String table = table(entity.getClass());
			Field id = idField(entity.getClass());
			Object idValue = id == null ? null : id.get(entity);
			boolean autoId = id != null && isInteger(id.getType()) && (idValue == null || ((Number) idValue).longValue() == 0);
			ContentValues values = new ContentValues();
			for (Field field : columns(entity.getClass())) {
				if (!(autoId && field.equals(id)))
					put(values, quote(field.getName()), field.get(entity));
			}
			long rowId = db.insertOrThrow(table, null, values);
			// Here save writes the generated id back into the bean; xUtils does that only in
			// saveBindingId, and its plain save leaves the id as it was.
			if (autoId)
				id.set(entity, id.getType() == long.class || id.getType() == Long.class ? (Object) rowId : (Object) (int) rowId);
		} catch (Exception e) {
			throw new DbException("save " + entity, e);
		}
	}

	/** 按 id 更新给出的列（不给时更新所有列） */
	public void update(Object entity, String... updateColumnNames) throws DbException {
		try {
			String table = table(entity.getClass());
			Field id = idField(entity.getClass());
			List<String> names = Arrays.asList(updateColumnNames);
			ContentValues values = new ContentValues();
			for (Field field : columns(entity.getClass())) {
				if (!field.equals(id) && (names.isEmpty() || names.contains(field.getName())))
					put(values, quote(field.getName()), field.get(entity));
			}
			db.update(table, values, quote(id.getName()) + " = ?", new String[] { String.valueOf(id.get(entity)) });
		} catch (Exception e) {
			throw new DbException("update " + entity, e);
		}
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		Class<T> type = (Class<T>) selector.getEntityType();
		List<T> list = new ArrayList<T>();
		Cursor cursor = null;
		try {
			String sql = "SELECT * FROM " + table(type);
			WhereBuilder where = selector.getWhereBuilder();
			cursor = db.rawQuery(where == null ? sql : sql + " WHERE " + where, where == null ? null : where.getArgs());
			List<Field> columns = columns(type);
			while (cursor.moveToNext()) {
				T entity = type.getDeclaredConstructor().newInstance();
				for (Field field : columns) {
					int i = cursor.getColumnIndex(field.getName());
					if (i >= 0 && !cursor.isNull(i))
						field.set(entity, read(cursor, i, field.getType()));
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new DbException("findAll " + type.getName(), e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		try {
			db.delete(table(entityType), whereBuilder.toString(), whereBuilder.getArgs());
		} catch (RuntimeException e) {
			throw new DbException("delete " + entityType.getName(), e);
		}
	}

	private synchronized String table(Class<?> type) {
		String name = quote(type.getName().replace('.', '_'));
		if (!tables.contains(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
			Field id = idField(type);
			for (Field field : columns(type)) {
				Class<?> t = field.getType();
				sql.append(quote(field.getName())).append(isInteger(t) || t == Date.class || t == boolean.class || t == Boolean.class
						? " INTEGER" : t == String.class ? " TEXT" : " REAL");
				if (field.equals(id))
					sql.append(isInteger(t) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				sql.append(", ");
			}
			sql.setLength(sql.length() - 2);
			db.execSQL(sql.append(")").toString());
			tables.add(type);
		}
		return name;
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && SIMPLE.contains(field.getType())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static Field idField(Class<?> type) {
		for (Field field : columns(type)) {
			if (field.getName().equals("id") || field.getName().equals("_id"))
				return field;
		}
		return null;
	}

	/** 表名、列名加引号（内部类名里的 $、与关键字同名的字段） */
	private static String quote(String name) {
		return '"' + name + '"';
	}

	private static boolean isInteger(Class<?> t) {
		return t == int.class || t == Integer.class || t == long.class || t == Long.class;
	}

	private static void put(ContentValues values, String name, Object value) {
		if (value == null)
			values.putNull(name);
		else if (value instanceof Boolean)
			values.put(name, (Boolean) value ? 1 : 0);
		else if (value instanceof Date)
			values.put(name, ((Date) value).getTime());
		else if (value instanceof Float || value instanceof Double)
			values.put(name, ((Number) value).doubleValue());
		else if (value instanceof Number)
			values.put(name, ((Number) value).longValue());
		else
			values.put(name, value.toString());
	}

	private static Object read(Cursor cursor, int i, Class<?> t) {
		if (t == int.class || t == Integer.class)
			return cursor.getInt(i);
		if (t == long.class || t == Long.class)
			return cursor.getLong(i);
		if (t == float.class || t == Float.class)
			return cursor.getFloat(i);
		if (t == double.class || t == Double.class)
			return cursor.getDouble(i);
		if (t == boolean.class || t == Boolean.class)
			return cursor.getInt(i) != 0;
		if (t == Date.class)
			return new Date(cursor.getLong(i));
		return cursor.getString(i);
	}
}
