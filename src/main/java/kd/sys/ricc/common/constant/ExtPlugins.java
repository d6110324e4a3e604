/*
 * Holds the fully qualified class names of plugin classes as plain strings, grouped into form
 * plugins, list plugins and an export task class. Every name lies under the
 * kd.bd.gbs.plugin.imsc.ricc package. Because they are strings, the compiler does not check them:
 * renaming or moving one of those classes breaks only at run time, when the name is resolved.
 */
package kd.sys.ricc.common.constant;

/**
 * Not declared final, unlike CommonConstant. Its only constructor is private, so code outside the
 * class can neither instantiate it nor extend it.
 */
public class ExtPlugins {

	// region 1.表单扩展插件类名称。

	/**
	 * 数据预览插件类名称。
	 */
	public static final String DATA_PREVIEW_PLUGIN = "kd.bd.gbs.plugin.imsc.ricc.form.f7ext.DataPreviewListPlugin";

	/**
	 * 数据限制插件类名称。
	 */
	public static final String DATA_LIMIT_PLUGIN = "kd.bd.gbs.plugin.imsc.ricc.form.f7ext.ManualSelectDataLimitPlugin";

	/**
	 * 日志页面校验类。
	 */
	public static final String FLOW_LOG_EXT_PLUGIN = "kd.bd.gbs.plugin.imsc.ricc.form.listext.CheckFlowLogPlugin";

	/**
	 * 动态清单类插件。
	 */
	public static final String DYNAMIC_BD_LIST = "kd.bd.gbs.plugin.imsc.ricc.form.listext.DynamicBdListPlugin";

	/**
	 * 添加传输包界面类名称。
	 */
	public static final String ADD_PACKET_LIST = "kd.bd.gbs.plugin.imsc.ricc.form.listext.DynamicButtonListPlugin";
	// endregion

	// region 2.列表扩展插件类名称。

	/**
	 * 动态清单类插件。
	 */
	public static final String DYNAMIC_LIST = "kd.bd.gbs.plugin.imsc.ricc.form.listext.DynamicListPlugin";

	/**
	 * 触发方案标识
	 */
	public static final String ISC_SCHEME_LIST_EXT = "kd.bd.gbs.plugin.imsc.ricc.form.listext.TriggerSchemaTreeExtPlugin";

	// endregion

	/**
	 * 导出二开插件类
	 */
	public static final String EXPORT_TASK_EXT = "kd.bd.gbs.plugin.imsc.ricc.task.RiccExportDataTask";

	/**
	 * Blocks instantiation. Every member is a static final string read directly through the class
	 * name.
	 */
	private ExtPlugins() {
	}
}
