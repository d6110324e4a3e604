/*
 * Control items, each carrying the field key of one control column in the init config's
 * environment entry, so a row's value is looked up through getValue.
 */
package kd.sys.ricc.common.enums;

/**
 * 管控参数项：值为初始化配置环境分录（enventry）中的字段标识
 */
public enum ConfigControlItems {

	CAN_CREATE_PACKET("cancreatepacket"),
	CAN_ADD_PACKET("canaddpacket"),
	CAN_DOWNLOAD_PACKET("candownloadpacket"),
	CAN_UPLOAD_PACKET("canuploadpacket"),
	CAN_REMOTE_SYNC("canremotesync"),
	CAN_ONEKEY_PACK("canonekeypack"),
	CAN_META_PACK("canmetapack"),
	/**
	 * This item holds a packet status such as "audit" rather than a true or false flag.
	 */
	UPLOAD_PACKET_STATUS("uploadpacketstatus"),
	CHANGE_PERM_TYPE("changepermtype");

	private final String value;

	ConfigControlItems(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
