package kd.sys.ricc.common.util;

/**
 * 字符串工具类：equals、isEmpty、isBlank 等沿用 commons-lang3。
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

	private static final String PERIOD = "。";

	/**
	 * 消息末尾没有句号时补上“。”
	 *
	 * @param message 消息
	 * @return 以句号结尾的消息
	 */
	public static String addPeriodIfMissing(String message) {
		if (message.endsWith(PERIOD) || message.endsWith(".")) {
			return message;
		}
		return message + PERIOD;
	}
}
