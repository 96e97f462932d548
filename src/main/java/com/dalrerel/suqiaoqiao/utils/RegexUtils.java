/*
 * Checks an email: a name part, then @, then a domain with at least one dot.
 */
package com.dalrerel.suqiaoqiao.utils;

/**
 * 正则校验
 */
public class RegexUtils {

	public static boolean checkEmail(String email) {
		return email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}
}
