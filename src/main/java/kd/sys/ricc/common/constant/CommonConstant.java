/*
 * Holds the string, number and character constants shared by the packet transfer code, and a set
 * of static methods that return localized message text from ResManager. The constants cover form
 * and table ids, field names, application codes, permission item ids, operation keys, page
 * parameter keys, file name parts and select-field lists. The message methods resolve text on
 * every call instead of caching it. Most of them return a template whose %s or %1$s placeholders
 * the caller fills with String.format; getRelyItemIsNullTip fills its own. The class is final with
 * a private constructor, so it is used only through its static members.
 */
package kd.sys.ricc.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
 * 平台内码迁移常量类。
 * 
 */
public final class CommonConstant {

	/**
	 * 获取内码消息标题名称。
	 * 
	 * @return 内码消息标题名称。
	 */
	public static String getMsgTransferIdName() {
		// Loads key CommonConstant_19 from the sys-ricc-common group with the Chinese default
		// text. The group name is written as a literal here and in every other loader below, not
		// taken from RICC_COMMON, so renaming that constant does not move these lookups.
		return ResManager.loadKDString("内码", "CommonConstant_19", "sys-ricc-common");
	}

	/**
	 * 获取传输包消息标题名称。
	 * 
	 * @return 传输包消息标题名称。
	 */
	public static String getMsgTransferPacketName() {
		// Same pattern as the id title, using key CommonConstant_7. The text has no placeholders,
		// so callers can use it directly as a title.
		return ResManager.loadKDString("传输包", "CommonConstant_7", "sys-ricc-common");
	}

	/**
	 * 获取传输任务消息标题名称。
	 * 
	 * @return 传输任务消息标题名称。
	 */
	public static String getMsgTransferTaskName() {
		// Uses key CommonConstant_8. This is the third of the three message-title getters; they
		// differ only in key and default text.
		return ResManager.loadKDString("传输任务", "CommonConstant_8", "sys-ricc-common");
	}

	// region 0.表单标识

	/**
	 * 传输数据包表标识
	 */
	public static final String DATAPACKET_FORMID = "ricc_datapacket";

	/**
	 * 传输数据包标识
	 */
	public static final String DATAPACKET = "datapacket";

	/**
	 * 传输包标识
	 */
	public static final String PACKET = "packet";

	/**
	 * 传输编码映射标识
	 */
	public static final String RICC_DESTACCOUNT = "ricc_destaccount";

	/**
	 * 目标账号标识
	 */
	public static final String DESTDATACENTER = "destdatacenter";

	/**
	 * 初始化配置标识
	 */
	public static final String INITCONFIG_FORM = "ricc_initconfig";

	/**
	 * 数据传输进度标识
	 */
	public static final String DATA_PORGTESS = "ricc_syncdataprogress";

	/**
	 * 一键打包进度标识
	 */
	public static final String ONEKEYPACK_PORGTESS = "ricc_onekeypack";

	/**
	 * 快速传输标识
	 */
	public static final String FAST_TRANSFER = "ricc_fasttransfer";

	/**
	 * 分录标识
	 */
	public static final String DATAPACKETENTRY = "subdatapacket";

	/**
	 * 传输包配置界面标识
	 */
	public static final String DATAPACKE_LAYOUT = "ricc_datapacket_lo";

	/**
	 * 传输包附件标识
	 */
	public static final String PACKET_UPLOAD_FORM = "ricc_packageupload";

	/**
	 * 配置项标识。
	 */
	public static final String RICC_CONFIGITEMS = "ricc_configitems";

	/**
	 * 配置树标识。
	 */
	public static final String RICC_CONFIGTREE = "ricc_configtree";

	/**
	 * 基础数据配置项标识。
	 */
	public static final String RICC_BASEDATA_ITEM = "ricc_basedata_item";

	/**
	 * 基础数据引用关系配置标识。
	 */
	public static final String RICC_BASEDATA_LOG = "ricc_basedata_log";

	/**
	 * 表单管控清单标识。
	 */
	public static final String RICC_APPCONTROLLEDLIST = "ricc_appcontrolledlist";

	/**
	 * 原始数据展示对话框标识。
	 */
	public static final String RICC_SHOWCONTENT_DIALOG = "ricc_show_content_dialog";

	/**
	 * 添加传输包进度标识
	 */
	public static final String RICC_ADDPACKETPROGRESS = "ricc_addpacketprogress";

	/**
	 * 方案维护标识
	 */
	public static final String RICC_SCHEMECONFIG = "ricc_schemeconfig";

	/**
	 * 普通标准表单标识。
	 */
	public static final String FORM_TYPE_FORM = "bos_dynamicform";

	/**
	 * 标准列表标识。
	 */
	public static final String FORM_TYPE_STANDLIST = "bos_list";

	/**
	 * 标准树形列表标识。
	 */
	public static final String FORM_TYPE_TEMPLATETREELIST = "bos_templatetreelist";

	/**
	 * 自定义树形列表标识。
	 */
	public static final String FORM_TYPE_TREELIST = "bos_treelist";

	/**
	 * 自定义标识。
	 */
	public static final String CUSTOM = "custom";

	/**
	 * 传输数据包子表实体标识。
	 */
	public static final String SUBDATAPAKETTABLE_NAME = "t_ricc_subdatapacket";

	/**
	 * 传输任务实体标识
	 */
	public static final String TRANSFERTASK_NAME = "t_ricc_transfertask";

	/**
	 * 传输数据分录标识
	 */
	public static final String TRANSFERTASKENTRY_NAME = "t_ricc_datatransfer";

	// endregion

	// region 1.字段名称

	/**
	 * 单据主键字段名称。
	 */
	public static final String ID = "id";

	/**
	 * 名称字段名称。
	 */
	public static final String NAME = "name";

	/**
	 * 编号字段名称。
	 */
	public static final String BILL_NO = "billno";

	/**
	 * 配置项编码字段名称。
	 */
	public static final String NUMBER = "number";

	/**
	 * 只在extension目录下存在的字段。
	 */
	public static final String IS_COMPAREEXT = "iscompareext";

	/**
	 * 创建组织字段名称。
	 */
	public static final String CREATE_ORG = "createorg";

	/**
	 * 单据状态字段名称。
	 */
	public static final String BILL_STATUS = "billstatus";

	/**
	 * 状态字段名称。
	 */
	public static final String BASE_STATUS = "status";

	/**
	 * 单据附件关键字字段名称
	 */
	public static final String ATTKEY = "subdatapacketfile";

	/**
	 * 文件名称字段名称
	 */
	public static final String FILE_NAME = "filename";

	/**
	 * 分录启用字段名称。
	 */
	public static final String BILL_ENABLE = "enable";

	/**
	 * 配置项所属的Group。
	 */
	public static final String BILL_GROUP = "group";

	/**
	 * 配置树所属的parent。
	 */
	public static final String BILL_PARENT = "parent";

	/**
	 * 配置树的长编号。
	 */
	public static final String BILL_LONGNUMBER = "longnumber";

	/**
	 * 允许调整字段名称
	 */
	public static final String ALLOW_CHANGE = "allowchange";

	/**
	 * 创建时间字段名称
	 */
	public static final String CREATETIME = "createtime";

	/**
	 * 主表传输状态
	 */
	public static final String TRANSFER_STATUS = "transferstatus";

	/**
	 * 主表传输类型
	 */
	public static final String TRANSFER_TYPE = "transfertype";

	/**
	 * 传输包同步状态
	 */
	public static final String PACKET_SYNSTATUS = "syncstate";

	/**
	 * 分录的更新时间。
	 */
	public static final String SUBPACKET_SYNUPDATETIME = "entryupdatetime";

	/**
	 * 分录更新状态
	 */
	public static final String SUBPACKET_SYNSTATUS = "entrysyncstate";

	/**
	 * 排序字段名称。
	 */
	public static final String ORDER_FIELD = "orderfield";

	/**
	 * 挂件名
	 */
	public static final String PAGE_FIELD = "page";

	/**
	 * 打包列表右侧挂件名
	 */
	public static final String RIGHT_PAGE_FIELD = "rightpage";
	// endregion

	// region 2.应用编码

	/**
	 * ricc应用编码。
	 */
	public static final String APP_RICC = "ricc";

	/**
	 * bos应用编码。
	 */
	public static final String APP_BOS = "bos";

	/**
	 * 预制实例的创建人。
	 */
	public static final long PREINS_CREATOR_ID = 1L;
	/**
	 * 预制实例的创建时间。
	 */
	public static final long PREINS_CREATE_TIME = 1533722888L;

	/**
	 * 是否是预置方案
	 */
	public static final String IS_PRESET = "ispreset";
	// endregion

	// region 3.基础数据配置项，应用控制清单常量

	/**
	 * 是否管控。
	 */
	public static final String CONTROLLED = "controlled";

	/**
	 * 允许列表全量导出数据。
	 */
	public static final String CANEXPORTALL = "canexportall";

	/**
	 * 自动筛选条件基础数据项。
	 */
	public static final String EXPORT_FILTERS = "exportfilters";

	/**
	 * 提示筛选条件名称标签。
	 */
	public static final String EXPORT_FILTERS_TAG = "exportfilters_tag";

	/**
	 * 自动筛选条件说明基础数据项。
	 */
	public static final String EXPORT_FILTERS_DESC = "exportfiltersdesc";

	/**
	 * 自动筛选条件说明本地化。
	 */
	public static final String EXPORT_FILTERS_DESC_L = "exportfiltersdesc_l";

	/**
	 * 导出筛选条件编辑可行操作按钮。
	 */
	public static final String FILTER_EDIT_ACTION = "filtereditaction";

	/**
	 * 本实体类型字段名称。
	 */
	public static final String ENTITY_TYPE = "entityType";

	/**
	 * 配置项查询字段。
	 */
	public static final String CONFIG_SELECTFILEDS = "id,number,name,page.number as formid,page.modeltype modeltype,pagetype, "
			+ "custompage, page.bizappid as bizappid, page.basedatafield.number"
			+ " as entityid,supportpreview,supportaddtopacket,custparampage,importtype,plugin,"
			+ "relylevel,importtemplateid,pageenterparam,dataimporttype,"
			+ "keyfields,isoverrideEntry,sortfield,sortway, istransferattach, attachmentfield";

	/**
	 * 基础数据项查询字段。
	 */
	public static final String BDITEM_SELECTFILEDS = "id,number,name,page.number as formid,page.modeltype modeltype,pagetype, "
			+ "custompage, page.bizappid.id bizappid, page.bizappid.number appid, "
			+ "canexcel,importtemplateid,pageenterparam";

	/**
	 * 表单管控清单查询字段。
	 */
	public static final String CONTROLLEDLIST_SELECTFILEDS = "id,app,page,perm,opuser,createtime";

	// endregion

	// region 4.平台权限。

	/**
	 * 查询权限
	 */
	public static final String QUERY_PERM = "47150e89000000ac";

	/**
	 * 新增权限
	 */
	public static final String ADD_PERM = "47156aff000000ac";

	/**
	 * 编辑权限
	 */
	public static final String EDIT_PERM = "4715a0df000000ac";

	/**
	 * 删除权限
	 */
	public static final String DELETE_PERM = "4715e1f1000000ac";

	/**
	 * 禁用权限
	 */
	public static final String DISABLE_PERM = "47160c2b000000ac";

	/**
	 * 启用权限
	 */
	public static final String ENABLE_PERM = "4730fc5d000000ac";

	/**
	 * 复制权限
	 */
	public static final String COPY_PERM = "4730fc9f000020ae";

	/**
	 * 保存权限
	 */
	public static final String SAVE_PERM = "0=KX5+QVF5+R";

	/**
	 * 导入权限
	 */
	public static final String IMPORT_PERM = "4730fc9f000003ae";

	/**
	 * 导出权限
	 */
	public static final String EXPORT_PERM = "4730fc9f000004ae";

	/**
	 * 批量打包权限
	 */
	public static final String BATCHPACK_PERM = "2EQ14YWDAHC7";

	/**
	 * 提交权限
	 */
	public static final String SUBMIT_PERM = "804f6478000000ac";

	/**
	 * 审核权限
	 */
	public static final String AUDIT_PERM = "47162f66000000ac";

	/**
	 * 在线传输
	 */
	public static final String TRANSFER_ONLINE_PERM = "1VXY8XGP/EFK";

	/**
	 * 传输并同步
	 */
	public static final String TRANSFER_AND_SYN_PERM = "";
	// endregion

	// region 5.平台操作标识。

	/**
	 * 新增操作标识
	 */
	public static final String NEW_OPKEY = "new";

	/**
	 * 保存操作标识
	 */
	public static final String SAVE_OPKEY = "save";

	/**
	 * 删除操作标识
	 */
	public static final String DELETE_OPKEY = "delete";

	/**
	 * 修改操作标识
	 */
	public static final String MODIFY_OPKEY = "modify";

	/**
	 * 复制操作标识
	 */
	public static final String COPY_OPKEY = "copy";

	/**
	 * 添加数据操作标识
	 */
	public static final String ADDNEW_OPKEY = "addnew";

	/**
	 * 刷新操作标识
	 */
	public static final String REFRESH_OPKEY = "refresh";

	/**
	 * 禁用操作标识
	 */
	public static final String DISABLE_OPKEY = "disable";

	/**
	 * 启用操作标识
	 */
	public static final String ENABLE_OPKEY = "enable";

	/**
	 * 列表导出操作标识。
	 */
	public static final String EXPORT_OPKEY = "exportlist";

	/**
	 * 导入操作类型
	 */
	public static final String IMPORT_OPKEY = "importdata";

	/**
	 * 项目检索按钮点击
	 */
	public static final String ICON_CLICK = "iconclick";

	/**
	 * 集成同步操作标识。
	 */
	public static final String ISC_SYNC_OPKEY = "isc_sync";

	/**
	 * 自动打包确认按钮
	 */
	public static final String OK_OPKEY = "ok";
	// endregion

	// region 8.常用表单属性常量参数。

	/**
	 * 传输包单据状态A：暂存
	 */
	public static final String BILLSTATUS_A = "A";

	/**
	 * 传输包单据状态B：提交
	 */
	public static final String BILLSTATUS_B = "B";

	/**
	 * 传输包单据状态C：审核
	 */
	public static final String BILLSTATUS_C = "C";

	// endregion

	// region 10.基础数据配置项常量参数。
	/**
	 * 表单打开方式key。
	 */
	public static final String DATAPACKET_OPEN_FROM = "dataPacketOpenFrom";

	/**
	 * 表单新增打开方式key。
	 */
	public static final String ADD_DATA_PACKET_FROM = "addDataPacketOpenFrom";

	/**
	 * 引导式打开传输包标识。
	 */
	public static final String DATAPACKET_OPEN_FROM_GUIDE = "openFromGuide";

	/**
	 * 元数据打开传输包标识。
	 */
	public static final String DATAPACKET_OPEN_FROM_METADATA = "openFromMetadata";

	/**
	 * 缓存路径后缀。
	 */
	public static final String PATH_SUFFIX = "/";

	/**
	 * 已选择的包。
	 */
	public static final String SELECTED_PACKET = "selectedPacket";

	/**
	 * 已选择的数据。
	 */
	public static final String SELECTED_DATA = "selectedData";

	/**
	 * 配置项标识。
	 */
	public static final String RICC_FORM_ID = "riccFormId";

	/**
	 * 引导id
	 */
	public static final String GUIDE_ID = "guideId";

	/**
	 * 页面类型
	 */
	public static final String PAGE_TYPE = "pageType";

	/**
	 * 单据类型
	 */
	public static final String MODEL_TYPE = "riccModelType";

	/**
	 * 基础数据项的值字段
	 */
	public static final String KEY_FIELDS = "keyfields";

	/**
	 * 基础数据项右侧挂件动态设置
	 */
	public static final String CUST_PARAM_PAGE = "custParamPage";

	/**
	 * 列表勾选ID
	 */
	public static final String RICC_SELECTEDID = "riccSelectedId";

	/**
	 * 列表勾选Name。
	 */
	public static final String RICC_SELECTEDNAME = "riccSelectedName";

	/**
	 * 列表勾选Number。
	 */
	public static final String RICC_SELECTEDNUMBER = "riccSelectedNumber";

	/**
	 * 添加传输包返回。
	 */
	public static final String ADDPACKET_CLOSE = "addPacketClose";

	/**
	 * 添加传输任务返回。
	 */
	public static final String ADDTRANSFER_CLOSE = "addTransferClose";
	/**
	 * 平台黑名单列表 标识。
	 */
	public static final String BOS_APP_BLACKLIST = "bos_app_blacklist";

	/**
	 * ricc应用编号。
	 */
	public static final String RICC_APPID = "1KBEY0C69Q92";

	/**
	 * ricc传输任务进度
	 */
	public static final String RICC_TRANSFERPROGRESS = "ricc_transferprogress";

	/**
	 * 勾选标识
	 */
	public static final String SELECTROWS = "selectRows";

	/**
	 * 传输任务实体标识
	 */
	public static final String RICC_TRANSFERTASK = "ricc_transfertask";

	/**
	 * 传输任务分录标识
	 */
	public static final String TRANSFERTASK_ENTRY = "datapackettrans";

	/**
	 * 传输成功
	 */
	public static final String TRANSFER_SUCCESS = "success";

	/**
	 * 日志标识
	 */
	public static final String RICC_LOG = "ricc_log";

	/**
	 * 配置项右侧挂件参数名
	 */
	public static final String CUSTPARAM = "custparam";

	/**
	 * 在线传输参数名
	 */
	public static final String OP_TRANSFERONLINE = "transferonline";

	/**
	 * 传输并同步参数名
	 */
	public static final String OP_TRANSFERANDSYN = "transferandsyn";

	// endregion

	// region 11.其它常用常量。

	/**
	 * 定时添加传输包的数量。
	 */
	public static final int ADDPACKTBYSCHEDULE_NUM = 1000;

	/**
	 * SQL In 查询条件数量。
	 */
	public static final int SQL_IN_QUERY_NUM = 200;

	/**
	 * 已选择的编号格式。
	 */
	public static final String SELECTED_FORMAT = "%1$s\t\t%2$s\t\t%3$s %n";

	/**
	 * 序号标题
	 */
	public static String getSerialNumTitle() {
		// Fixed text with no placeholders under key CommonConstant_13. getSelectedTitle also calls
		// it to build the first column of its header row.
		return ResManager.loadKDString("序号", "CommonConstant_13", "sys-ricc-common");
	}

	/**
	 * 已选择的信息提示
	 */
	public static String getSelectedTitle() {
		// Builds a three-column header separated by double tabs, matching the column layout of
		// SELECTED_FORMAT. The second and third cells keep the %1$s and %2$s placeholders. For
		// example, String.format(title, "X", "Y") yields "序号\t\tX编码\t\tY名称\r\n".
		String title = getSerialNumTitle() + "\t\t"
				+ ResManager.loadKDString("%1$s编码", "CommonConstant_16", "sys-ricc-common") + "\t\t"
				+ ResManager.loadKDString("%2$s名称", "CommonConstant_17", "sys-ricc-common") + "\r\n";
		// Returns the header before any placeholder is filled. Unless the caller formats it,
		// "%1$s" and "%2$s" appear in it literally. The header ends with "\r\n", while
		// SELECTED_FORMAT rows end with " %n", the platform line separator.
		return title;
	}

	/**
	 * 依赖项为空异常提示
	 */
	public static String getRelyItemIsNullTip(String selectedName, int selectedIndex) {
		// Fills the template here: selectedName goes into %1$s and selectedIndex into %2$s. For
		// example, ("A", 3) gives "...配置项A依赖配置分录第3行依赖配置项为空...". The index is printed exactly as
		// passed, so the caller decides whether it counts from zero or one.
		return String.format(ResManager.loadKDString("打包失败，配置项%1$s依赖配置分录第%2$s行依赖配置项为空，请检查并修复后重试。",
				"CommonConstant_18", "sys-ricc-common"), selectedName, selectedIndex);
	}

	/**
	 * 已选择的信息。
	 */
	public static final String SELECTED_INFO = "selectedInfo";

	/**
	 * 方法调用权限不足。
	 */
	public static String getInsufficientAccessMessage() {

		// Fixed text with no placeholders under key CommonConstant_1. It is returned as loaded.
		return ResManager.loadKDString("调用方法访问权限不足。",
				"CommonConstant_1", "sys-ricc-common");
	}

	/**
	 * 方法调用异常。
	 */
	public static String getInvocationErrorTip() {

		// Fixed text under key CommonConstant_2. Like the access message above, it needs no
		// formatting before display.
		return ResManager.loadKDString("方法调用异常。", "CommonConstant_2",
				"sys-ricc-common");
	}

	/**
	 * 导入文件错误提示。
	 */
	public static String getImportFileErrorTip() {

		// Returns a template with one %s placeholder, which is not filled here. A caller must pass
		// it through String.format with a file description, for example "X", to get
		// "导入X文件时发生未知错误。".
		return ResManager.loadKDString("导入%s文件时发生未知错误。",
				"CommonConstant_10", "sys-ricc-common");
	}

	/**
	 * 导出文件错误提示。
	 */
	public static String getExportFileErrorTip() {

		// Template with a single %s, under key CommonConstant_14. It is handled the same way as
		// the import template: the caller supplies the argument.
		return ResManager.loadKDString("导出%s发生未知错误。",
				"CommonConstant_14", "sys-ricc-common");
	}

	/**
	 * 生产环境，当前用户非管理员，无法使用批量打包功能提示。
	 */
	public static String getBatchPackPerm() {

		// Fixed text under key CommonConstant_15 with no placeholders. It names no user or role,
		// so it can be shown as is.
		return ResManager.loadKDString("当前环境类型为生产环境，仅管理员（基础服务-权限管理-管理员中授权）可使用批量打包功能，请联系系统管理员授权。",
				"CommonConstant_15", "sys-ricc-common");
	}

	/**
	 * 复制时的名称后缀。
	 */
	public static String getNameSuffix() {

		// Localized text under key CommonConstant_6, whereas NUMBER_PREFIX and NUMBER_SUFFIX are
		// fixed literals. A copied name therefore changes with the language, while a copied code
		// does not.
		return ResManager.loadKDString("复制", "CommonConstant_6", "sys-ricc-common");
	}

	/**
	 * Resource group name. It equals the literal passed to every ResManager.loadKDString call in
	 * this class, but those calls do not read this constant.
	 */
	public static final String RICC_COMMON = "sys-ricc-common";

	/**
	 * 业务运行时平台表单。
	 */
	public static final String RICC_BUSINESS = "sys-ricc-business";

	/**
	 * 平台平台表单。
	 */
	public static final String RICC_PLATFORM = "sys-ricc-platform";

	/**
	 * 维度实体名称
	 */
	public static final String ENTITYNAME = "entityname";

	/**
	 * 维度实体编码
	 */
	public static final String ENTITYNUMBER = "entitynumber";

	/**
	 * 维度实体数据guidenumber
	 */
	public static final String GUIDENUMBER = "guidenumber";

	/**
	 * 传输包类型
	 */
	public static final String PACKET_TYPE = "packettype";

	/**
	 * 导出任务点击类名称。
	 */
	public static final String BOS_EXPORT_TASK_CLICK = "kd.bos.form.plugin.expt.ExportTaskClick";

	/**
	 * 导出数据任务类名称。
	 */
	public static final String BOS_EXPORT_DATATASK = "kd.bos.mvc.export.ExportDataTask";

	/**
	 * 导入模板
	 */
	public static final String IMPORT_TEMPLATE = "importtemplate";

	/**
	 * 传输项导入模板关联字段。
	 */
	public static final String IMPORT_TEMPLATEID = "importtemplateid";

	/**
	 * 导入页面传参隐藏字段
	 */
	public static final String PAGEENTERPARAMS = "pageenterparam";

	/**
	 * 版本控制实体
	 */
	public static final String RICC_VERSION = "ricc_version";

	/**
	 * 消息提示的传输包版本
	 */
	public static final String PACKET_VERSION = "packetversion";
	/**
	 * 消息提示的传输包版本代号
	 */
	public static final String PACKET_VERSION_NUMBER = "packetversion_number";
	/**
	 * 版本prop标识
	 */
	public static final String BILL_SEQ = "seq";

	/**
	 * 版本prop标识
	 */
	public static final String REMARKS = "remarks";

	/**
	 * 获取当前语言key。
	 */
	public static final String ZH_CN = "zh_CN";

	/**
	 * 获取当前语言key。
	 */
	public static final String ZH_TW = "zh_TW";

	/**
	 * 本地话字段后缀key。
	 */
	public static final String GLANG = "Glang";

	/**
	 * 连接符。
	 */
	public static final String CONNECTOR = "$$$";

	/**
	 * 字段连接符。
	 */
	public static final char FIELD_CONNECTOR = '、';

	/**
	 * 编码前缀标识。
	 */
	public static final String NUMBER_PREFIX = "c_";

	/**
	 * 编码后缀标识。
	 */
	public static final String NUMBER_SUFFIX = "_copy";

	/**
	 * 配置项添加表单标识。
	 */
	public static final String RICC_ITEM_CONFIG_ADD = "ricc_itemconfig_add";

	/**
	 * 选择配置项表单标识。
	 */
	public static final String RICC_SELECT_CONFIG_ITEM = "ricc_select_configitem";

	/**
	 * 打包列表基础model
	 */
	public static final String BOS_BASETPL = "bos_basetpl";

	/**
	 * 打包列表基础单据类型model
	 */
	public static final String BOS_BILLTPL = "bos_billtpl";

	/**
	 * 保存操作类型。
	 */
	public static final String SAVE_OP_TYPE = "save";

	/**
	 * 导入数据。
	 */
	public static final String IMPORT_DATA_OP_TYPE = "importdata";

	/**
	 * 数据包表json标识。
	 */
	public static final String DATA_PACKET_JSON = "ricc_datapacket.json";

	/**
	 * 配置项json标识。
	 */
	public static final String CONFIG_ITEM_JSON = "ricc_configitems.json";

	/**
	 * 配置树json标识。
	 */
	public static final String CONFIG_TREE_JSON = "ricc_configtree.json";

	/**
	 * json文件格式结尾。
	 */
	public static final String JSON_SUFFIX = ".json";

	/**
	 * 排序字段。
	 */
	public static final String SORT_FIELD = "sortfield";

	/**
	 * 排序方向。
	 */
	public static final String SORT_WAY = "sortway";

	/**
	 * 依赖基础数据传输包列表视图id
	 */
	public static final String RELY_BD_PACKET_LIST = "relyBdPacketList";

	/**
	 * 独立视图id
	 */
	public static final String MULTI_DATA_PACKET_LIST = "multiDataPacketList";

	/**
	 * 依赖基础数据模型
	 */
	public static final String RELY_BD_LIST = "relybd_list";

	/**
	 * 独立数据模型
	 */
	public static final String MULTI_DATA_LIST = "multidata_list";

	/**
	 * 新增配置项视图新增
	 */
	public static final String NEWENTRY = "newentry";

	/**
	 * 新增配置项视图删除
	 */
	public static final String DELETEENTRY = "deleteentry";

	/**
	 * 引导首页模型id
	 */
	public static final String FIRST = "first";

	/**
	 * 引导选择配置项页模型id
	 */
	public static final String SECOND = "second";

	/**
	 * 配置打包页模型id
	 */
	public static final String THIRD = "third";

	/**
	 * 已打包提示页模型id
	 */
	public static final String FOURTH = "fourth";

	/**
	 * 是否传输附件。
	 */
	public static final String IS_TRANSFER_ATTACH = "istransferattach";

	/**
	 * 附件字段。
	 */
	public static final String ATTACHMENT_FIELD = "attachmentfield";

	/**
	 * 存储附件名称。
	 */
	public static final String ATTACH_FILE_SUFFIX = "_attach.json";

	/**
	 * 存储附件目录名称。
	 */
	public static final String ATTACH_DIR_SUFFIX = "attach";

	/**
	 * 存储附件文件名称。
	 */
	public static final String ATTACH_FILENAME_PREFIX = "attach/";

	/**
	 * 附件模板下载url。
	 */
	public static final String ATTACH_TEM_URL = "attTemUrl";

	/**
	 * 按钮是否存在。
	 */
	public static final String BTN_ISPUSH = "ispush";

	/**
	 * 账号标签。
	 */
	public static final String LABEL_ACCOUNT = "account";

	/**
	 * 分支标签。
	 */
	public static final String LABEL_BRANCH = "branch";

	/**
	 * 切换账号按钮。
	 */
	public static final String FONT_SWITCH = "switch";

	/**
	 * 退出按钮。
	 */
	public static final String FONT_LOGOUT = "logout";

	/**
	 * git仓库地址。
	 */
	public static final String GIT_URL = "giturl";

	/**
	 * git仓库分支名称。
	 */
	public static final String GIT_BRANCH = "gitbranch";

	/**
	 * git仓库用户名。
	 */
	public static final String GIT_USERNAME = "username";

	/**
	 * 授权码。
	 */
	public static final String GIT_PASSGIT = "passgit";

	/**
	 * 元数据树形列表。
	 */
	public static final String COMMITMETA = "commitmeta";

	/**
	 * Together with the next four constants, these are plain lower-case keys placed after
	 * COMMITMETA, each holding its own name in lower case. COMMITDETAIL_TAG pairs with
	 * COMMITDETAIL, but COMMITTREE_TAG has no untagged counterpart among these constants.
	 */
	public static final String COMMITID = "commitid";

	public static final String COMMITDETAIL = "commitdetail";

	public static final String COMMITDETAIL_TAG = "commitdetail_tag";

	public static final String COMMITSTATUS = "commitstatus";

	public static final String COMMITTREE_TAG = "committree_tag";

	/**
	 * A form id that follows the same ricc_ prefix rule as the form identifiers in region 0.
	 */
	public static final String CLOUD_MANAGE_FORMID = "ricc_metadata_cloudmanage";

	/**
	 * 元数据比对。
	 */
	public static final String RICC_METADATACOMPARE = "ricc_metadatacompare";

	/**
	 * 迪普登录。
	 */
	public static final String DIPPER_LOGIN_FORMID = "ricc_dipperlogin";

	/**
	 * 树形视图控件。
	 */
	public static final String TREE_VIEW_AP = "treeviewap1";

	/**
	 * 返回按钮。
	 */
	public static final String COMMITMETABACK = "commitmetaback";

	/**
	 * Ends with an underscore, unlike the other keys in this class. Appending any suffix, for
	 * example "x", gives "ricc_gitmsg_x", so two different suffixes never produce the same key.
	 */
	public static final String CLIENT_CACHE_KEY = "ricc_gitmsg_";

	/**
	 * TRANSTIPS, LABEL_TRANSTIPS and AP_TRANSTIPS share the root "transtips" but hold three
	 * distinct values. A lookup by one of them cannot match the others.
	 */
	public static final String TRANSTIPS = "transtips";

	public static final String LABEL_TRANSTIPS = "labeltranstips";

	/**
	 * Ends in "panelap", while the label key uses a "label" prefix. The three transtips keys
	 * differ in the root's position as well as in their extra text.
	 */
	public static final String AP_TRANSTIPS = "transtippanelap";

	/**
	 * Value "sys", distinct from APP_RICC and APP_BOS. A caller that passes it must not swap it
	 * for an application code.
	 */
	public static final String SYS_DB_ROUTE = "sys";

	/**
	 * The private constructor and the final modifier together mean the class is never instantiated
	 * or extended. All members are static.
	 */
	private CommonConstant() {
	}
}
