// Stand-in for xUtils 2.x Selector: the bean class to read and an optional WhereBuilder.
package com.lidroid.xutils.db.sqlite;

/**
 * xUtils also offers orderBy and limit.
 */
public class Selector {
	private final Class<?> entityType;
	private WhereBuilder whereBuilder;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String columnName, String op, Object value) {
		return where(WhereBuilder.b(columnName, op, value));
	}

	public Selector where(WhereBuilder whereBuilder) {
		this.whereBuilder = whereBuilder;
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public WhereBuilder getWhereBuilder() {
		return whereBuilder;
	}
}
