/*
 * Control modes whose getMode string selects one preset set of environment rows, as
 * getControlEntryPreData and setControlEntry use it.
 */
package kd.sys.ricc.common.enums;

/**
 * 管控模式：值为预置管控文件中的键
 */
public enum ControlMode {

	WEAK_CONTROL("weak_control"),
	STRONG_CONTROL("strong_control");

	private final String mode;

	ControlMode(String mode) {
		this.mode = mode;
	}

	public String getMode() {
		return mode;
	}
}
