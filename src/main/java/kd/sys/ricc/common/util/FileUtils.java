/*
 * Builds the upload directory from the current thread's request context, so tenant t1 and account
 * a1 give /t1/a1.
 */
package kd.sys.ricc.common.util;

import kd.bos.context.RequestContext;

/**
 * 文件工具类
 */
public class FileUtils {

	private FileUtils() {
	}

	/**
	 * 当前租户、数据中心的上传目录，末尾不带“/”
	 */
	public static String getUploadPrefixPath() {
		RequestContext context = RequestContext.get();
		return "/" + context.getTenantId() + "/" + context.getAccountId();
	}
}
