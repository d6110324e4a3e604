/*
 * Uses commons-lang3 ExceptionUtils to turn an exception's full stack trace, causes included, into
 * one string.
 */
package kd.sys.ricc.common.util;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 通用工具类
 */
public class CommonUtil {

	private CommonUtil() {
	}

	/**
	 * 获取异常的堆栈信息
	 */
	public static String getExceptionDetailInfo(Exception e) {
		return ExceptionUtils.getStackTrace(e);
	}
}
