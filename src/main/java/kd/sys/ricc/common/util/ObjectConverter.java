/*
 * Converts loosely typed values through toString; toBoolean reads a Boolean or the string "true"
 * in any case as true and everything else as false.
 */
package kd.sys.ricc.common.util;

/**
 * 对象转换工具类
 */
public class ObjectConverter {

	private ObjectConverter() {
	}

	/**
	 * 转为boolean，null为false
	 */
	public static boolean toBoolean(Object value) {
		return value != null && Boolean.parseBoolean(value.toString());
	}

	/**
	 * 转为字符串，null仍为null
	 */
	public static String toString(Object value) {
		return value == null ? null : value.toString();
	}
}
