// Stand-in for xUtils 2.x HttpHandler: the value HttpUtils.send returns (callers only pass it on).
package com.lidroid.xutils.http;

/**
 * Unlike xUtils' HttpHandler, this cannot cancel.
 */
public class HttpHandler<T> {
}
