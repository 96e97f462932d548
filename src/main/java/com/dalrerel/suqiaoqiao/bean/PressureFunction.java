/*
 * Subclass of Function that adds no members, so it behaves exactly like Function.
 */
package com.dalrerel.suqiaoqiao.bean;

public class PressureFunction extends Function {

}
