/*
 * Unchecked business error whose message reaches callers unchanged; tests compare its text
 * exactly, so wording changes break them.
 */
package kd.sys.ricc.exception;

/**
 * 实施配置中心业务异常
 */
public class RiccBizException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RiccBizException(String message) {
		super(message);
	}

	public RiccBizException(String message, Throwable cause) {
		super(message, cause);
	}
}
