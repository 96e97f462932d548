// Stand-in for xUtils 2.x WhereBuilder: "column op ?" terms joined by AND; the values stay SQL parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
	private final StringBuilder sql = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().and(columnName, op, value);
	}

	/**
	 * Only AND here; xUtils also offers or().
	 */
	public WhereBuilder and(String columnName, String op, Object value) {
		if (sql.length() > 0)
			sql.append(" AND ");
		sql.append(columnName).append(' ').append(op).append(" ?");
		args.add(String.valueOf(value));
		return this;
	}

	public String[] getArgs() {
		return args.toArray(new String[args.size()]);
	}

	@Override
	public String toString() {
		return sql.toString();
	}
}
