// Stand-in for xUtils 2.x DbException: a DbUtils call failed.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
	public DbException(String message, Throwable cause) {
		super(message, cause);
	}
}
