// Stand-in for xUtils 2.x HttpException: a request failed (I/O error or a non-2xx status).
package com.lidroid.xutils.exception;

/**
 * Unlike xUtils, no getExceptionCode; the status is only in the message.
 */
public class HttpException extends Exception {
	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
