/*
 * Data-permission type with a single constant, whose stored string "nodata" getVal returns.
 */
package kd.sys.ricc.common.enums;

/**
 * 基础数据权限类型
 */
public enum BaseDataRightEnum {

	NO_DATA("nodata");

	private final String val;

	BaseDataRightEnum(String val) {
		this.val = val;
	}

	public String getVal() {
		return val;
	}
}
