/*
 * Reads and caches the implementation configuration center's settings, mostly from the init-config
 * record and its environment entry rows, and answers permission and limit checks from them.
 * Packet-control checks go through getConfigControlMap, which serves a per-tenant, per-account
 * JSON map from the distributed cache. On a cache miss it builds the map from the entry row whose
 * environment type matches the configured environment role. cleanControlConfigCache must run after
 * that configuration changes, or cached flags keep being returned. Other helpers resolve the
 * packet storage path, unlink and delete the internal data-source link in one transaction, and
 * fill entry rows from a bundled JSON preset.
 */
package kd.sys.ricc.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.property.BooleanProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.sys.ricc.common.enums.BaseDataRightEnum;
import kd.sys.ricc.common.enums.ConfigControlItems;
import kd.sys.ricc.common.enums.ControlMode;
import kd.sys.ricc.exception.RiccBizException;

/**
 * 配置工具
 */
public class SysParaUtil {

    private static final Log log = LogFactory.getLog(SysParaUtil.class);

    /**
     * Serves both as the field selected when loading the init-config record and as the property
     * read from it in getSavePath.
     */
    private static final String SAVE_PATH_STR = "storagepath";

    private static final String ENVROLE = "envrole";
    /**
     * Fallback folder under the upload prefix, used when no init-config record exists.
     */
    private static final String DEFAULTPATH = "/ricc_datapacket/";

    //方案配置的主键
    public static final long SCHEME_CONFIG_PK = 1384008697021203456L;

    //实施配置中心内部连接的编码
    public static final String PREINS_ISC_LINK_NUMBER = "ricc_ierp_link";

    //实施配置中心bid
    public static final long PREINS_ISC_LINK_ID = 1437037436273191936L;

    //环境类型信息
    public static final String ENVTYPEINFO = "envtypeinfo";

    //缓存中的管控参数key
    public static final String CONTROLLED_CONFIG_KEY = "riccControlledConfigKey";

    //实施配置中心bid
    public static final long PREINS_ISC_SELFLINK_ID = 1533952130870752256L;

    //管控分录
    public static final String ENV_ENTRY = "enventry";

    //预置管控的路径
    public static final String PRE_CONTROL_TEXT_PATH = "/kd/sys/ricc/initconfig/preset_control_mode.json";

    //初始化配置bid
    public static final long INIT_CONFIG_PK_ID = 1367275628033736704L;
//单据创建信息参数覆盖方式
    public static final String BILL_CREATOR_COVER = "billcreatorcover";

    //默认的包数据上限
    public static final int DEFAULT_PACK_DATA_LIMIT = 100000;
//默认的包设计上限
    public static final int DEFAULT_PACK_SIZE_LIMIT = 200;

    /**
     * 获取保存连接的名称
     * @return 实施配置中心-当前数据中心。
     */
    public static String getPreIscSelfLinkName() {
        return ResManager.loadKDString("实施配置中心_" + "当前数据中心。", "SysParaUtil_0", "sys-ricc-common");
    }

    /**
     * 获取保存路径的信息
     * @return string 保存路径
     */
    public static String getSavePath() {
        // The stored path is appended to this prefix; for example, a stored "pkg" gives prefix +
        // "pkg/", and no record gives prefix + "/ricc_datapacket/".
        String prefix = FileUtils.getUploadPrefixPath();
        // 获取设置表中的数据

        DynamicObject path = BusinessDataServiceHelper.loadSingleFromCache("ricc_initconfig",SAVE_PATH_STR,(QFilter[]) null);
        if (!Objects.isNull(path)) {
            String savePath = path.getString(SAVE_PATH_STR);
            // Ensures files placed under the returned path are separated from the folder name by a
            // slash.
            if (!savePath.endsWith("/")) {
                savePath += "/";
            }
            return prefix + savePath;
        } else {
            return prefix + DEFAULTPATH;
        }
    }

    /**
     * 查询参数系统环境中的角色
     * @return string 环境角色
     */
    public static String getenvRole(){
        // 获取设置表中的数据
        DynamicObject envrole = QueryServiceHelper.queryOne("ricc_initconfig", ENVROLE, null);
        // Unlike getInitConfig, this queries without a filter and returns null rather than
        // throwing when no init-config record exists.
        if (!Objects.isNull(envrole)) {
            return  envrole.getString(ENVROLE);
        }else {
            return null;
        }
    }
    /**
     * 查询参数系统环境中的单据创建信息覆盖方式
     * @return string 覆盖方式
     */
    public static String getBillCreateInfoCoverConfig() {
        // Callers must handle the exception below, since a missing configuration is treated as an
        // unconfigured system rather than as an empty value.
        DynamicObject initConfig= getInitConfig();
        if(initConfig==null){
            throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
        }
        return initConfig.getString(BILL_CREATOR_COVER);
    }

    /**
     * Loads the fixed init-config record by INIT_CONFIG_PK_ID through the cache and returns null
     * when it is absent, so every public reader here checks for null before reading fields.
     */
    public static DynamicObject getInitConfig(){
        // 获取设置表中的数据
        return BusinessDataServiceHelper.loadSingleFromCache(INIT_CONFIG_PK_ID, "ricc_initconfig");
    }
    /**
     * 判断内部连接 是否已存在 并且参数是否可用
     *
     * @return boolean
     */
    public static boolean isIscConfigOk() {

        // Reads only init_status of the scheme-config record, selected by its fixed primary key.
        DynamicObject iscConfig = QueryServiceHelper.queryOne("ricc_schemeconfig", "init_status", new QFilter("id", "=", SCHEME_CONFIG_PK).toArray());

        if (iscConfig == null) {
            return false;
        }

        int initStatus = iscConfig.getInt("init_status");
        // The link counts as ready only when the status is exactly 3; a missing record also yields
        // false.
        return initStatus == 3;
    }

    //返回方案配置
    public static DynamicObject getSchemeConfig() {
        return BusinessDataServiceHelper.loadSingleFromCache(SCHEME_CONFIG_PK, "ricc_schemeconfig");
    }

    /**
     * 删除内部虚拟数据源连接
     *
     * @return boolean
     */
    public static boolean iscLinkDelete() {

        // The data-source update and the link deletion share one required transaction, so a
        // failure in either rolls back both.
        try (TXHandle h1 = TX.required()) {
            try {
                DynamicObject iscSource = BusinessDataServiceHelper.loadSingleFromCache("isc_data_source", new QFilter("dblink.id", "=", PREINS_ISC_LINK_ID).toArray());

                if (iscSource != null) {
                    // Clears the data source's reference to the link before the link rows are
                    // removed, so no saved data source keeps pointing at a deleted link.
                    iscSource.set("dblink", 0L);
                    SaveServiceHelper.save(new DynamicObject[]{iscSource});
                }

                // Deletes by id or by number, which also catches a link recreated under the same
                // number with a different id.
                DeleteServiceHelper.delete("isc_database_link", new QFilter("id", "=", SysParaUtil.PREINS_ISC_LINK_ID).or("number", "=", SysParaUtil.PREINS_ISC_LINK_NUMBER).toArray());
            } catch (Exception ex) {
                log.error("SysParaUtil.iscLinkDelete.error:" + CommonUtil.getExceptionDetailInfo(ex));
                // Marks the transaction for rollback instead of rethrowing, so callers only learn
                // of the failure through the false result.
                h1.markRollback();
                return false;
            }
        }
        return true;
    }

    /**
     * 从文件中读取环境分录管控的默认数据
     * @param controlMode 控制管理方式
     * @return 预置数据
     */
    public static JSONArray getControlEntryPreData(String controlMode) {

        JSONArray controlJsonArr=new JSONArray();
        StringBuilder preStrategyStr=new StringBuilder();
        String tempStr;
        try(
                InputStream in = SysParaUtil.class.getResourceAsStream(PRE_CONTROL_TEXT_PATH);
                InputStreamReader inReader = new InputStreamReader(in, StandardCharsets.UTF_8);
                BufferedReader reader = new BufferedReader(inReader)) {

            // Lines are joined without separators; this is enough for parsing JSON, whose
            // structure does not depend on line breaks.
            while ((tempStr= reader.readLine()) != null) {
                preStrategyStr.append(tempStr);
            }
        } catch (IOException e) {
            log.error("读取预置管控模式失败，请联系管理员。", e);
            // On a read failure the empty array is returned, which setControlEntry turns into a
            // business exception.
            return controlJsonArr;
        }
        JSONObject preStrategyObj = JSON.parseObject(preStrategyStr.toString());
        // Only the weak-control mode picks "weak_control"; any other mode string, including null,
        // falls to "strong_control".
        if(ControlMode.WEAK_CONTROL.getMode().equals(controlMode)){
            controlJsonArr = preStrategyObj.getJSONArray("weak_control");

        }else{
            controlJsonArr = preStrategyObj.getJSONArray("strong_control");
        }
        return controlJsonArr;

    }

    /**
     * 根据控制模式批量设置分录管控数据
     * @param controlEnv 分录数据
     */
    public static void setControlEntry(ControlMode controlMode,DynamicObjectCollection controlEnv){
        // Existing rows are discarded first, so the collection ends up holding only the preset
        // rows for the chosen mode.
        controlEnv.clear();
        //获取管控模式的预置分录数据
        JSONArray controlEntryPreData = getControlEntryPreData(controlMode.getMode());
        if(controlEntryPreData ==null||controlEntryPreData.isEmpty()){
            throw new RiccBizException(ResManager.loadKDString("读取预置管控模式分录数据失败，请联系管理员。", "SysParaUtil_2", "sys-ricc-common"));
        }
        //将数据填充到单据分录中
        for(int i=0;i<controlEntryPreData.size();i++){
            JSONObject controlItem = controlEntryPreData.getJSONObject(i);
            Integer seq = controlItem.getInteger("seq");
            Set<Map.Entry<String, Object>> controlItemEntries = controlItem.entrySet();
            // Each property of the preset item except "seq" is copied onto a new row under the
            // same key, so preset keys must match entry property names.
            DynamicObject oneEnvInfo = controlEnv.addNew();
            for(Map.Entry<String, Object> controlItemEntrie:controlItemEntries){
                if("seq".equals(controlItemEntrie.getKey())){
                    continue;
                }
                oneEnvInfo.set(controlItemEntrie.getKey(),controlItemEntrie.getValue());
            }
            //填充完对应的环境分录数据之后，按seq放到对应的分录行
            controlEnv.set(seq-1,oneEnvInfo);
        }

    }

    /**
     * 获取管控参数配置数据
     * @return Map
     */
    public static Map<String, Object> getConfigControlMap() {
        DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache();
        // The key combines tenant id, account id and a fixed suffix, so each account keeps its own
        // cached control map.
        String cacheData = cache.get(getControlledConfigKey());
        if(!StringUtils.isEmpty(cacheData)){
            log.info("SysParaUtil.getConfigControlMap匹配到缓存的数据。"+cacheData);
            // A cache hit skips the database entirely, even if the init-config record has changed
            // since the map was stored.
            return SerializationUtils.fromJsonString(cacheData, Map.class);
        }
        DynamicObject envEntryInfo = getConfigControlDy();
        // On a miss the map is built from the entry row matching the current environment role,
        // then serialized as JSON and stored for later calls.
        Map<String, Object>controlledMap =  controlledDyToMap(envEntryInfo);
        String envEntryDataToString = SerializationUtils.toJsonString(controlledMap);
        //将环境类型分录信息序列化到缓存中
        cache.put(getControlledConfigKey(),envEntryDataToString);
        return controlledMap;
    }

    /**
     * 获取动态对象控制参数配置数据
     * @return DynamicObject
     */
    public static DynamicObject getConfigControlDy() {
        DynamicObject initConfig= getInitConfig();
        if(initConfig==null){
            throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
        }
        //从管控分录中获取对应的配置信息
        String envRole = initConfig.getString(ENVROLE);
        DynamicObjectCollection envEntryData =initConfig.getDynamicObjectCollection(ENV_ENTRY);
        for(DynamicObject envEntryInfo:envEntryData){
            String envTypeInfo = envEntryInfo.getString(ENVTYPEINFO);
            // The first row whose environment type equals the role wins; if none matches, the same
            // not-configured exception as a missing record is thrown.
            if(envTypeInfo.equals(envRole)){
                return envEntryInfo;
            }
        }
        throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
    }


    /**
     * Copies seven boolean flags, two string settings and the environment type into a map keyed by
     * the same property names, giving ten entries.
     */
    private static Map<String, Object> controlledDyToMap(DynamicObject envEntryInfo) {
        Map<String, Object> controlledMap = new HashMap<>(10);
        controlledMap.put(ConfigControlItems.CAN_CREATE_PACKET.getValue(),envEntryInfo.getBoolean(ConfigControlItems.CAN_CREATE_PACKET.getValue()));
        controlledMap.put(ConfigControlItems.CAN_ADD_PACKET.getValue(),envEntryInfo.getBoolean(ConfigControlItems.CAN_ADD_PACKET.getValue()));
        controlledMap.put(ConfigControlItems.CAN_DOWNLOAD_PACKET.getValue(),envEntryInfo.getBoolean(ConfigControlItems.CAN_DOWNLOAD_PACKET.getValue()));
        controlledMap.put(ConfigControlItems.CAN_UPLOAD_PACKET.getValue(),envEntryInfo.getBoolean(ConfigControlItems.CAN_UPLOAD_PACKET.getValue()));
        controlledMap.put(ConfigControlItems.CAN_REMOTE_SYNC.getValue(),envEntryInfo.getBoolean(ConfigControlItems.CAN_REMOTE_SYNC.getValue()));
        controlledMap.put(ConfigControlItems.CAN_ONEKEY_PACK.getValue(),envEntryInfo.getBoolean(ConfigControlItems.CAN_ONEKEY_PACK.getValue()));
        controlledMap.put(ConfigControlItems.CAN_META_PACK.getValue(),envEntryInfo.getBoolean(ConfigControlItems.CAN_META_PACK.getValue()));
        controlledMap.put(ConfigControlItems.UPLOAD_PACKET_STATUS.getValue(),envEntryInfo.getString(ConfigControlItems.UPLOAD_PACKET_STATUS.getValue()));
        controlledMap.put(ConfigControlItems.CHANGE_PERM_TYPE.getValue(),envEntryInfo.getString(ConfigControlItems.CHANGE_PERM_TYPE.getValue()));
        controlledMap.put(ENVTYPEINFO,envEntryInfo.getString(ENVTYPEINFO));
        return controlledMap;
    }

    /**
     * 获取配置数据
     * @return Object
     */
    public static Object getConfigControlItem(ConfigControlItems configControlItems){
        Map<String, Object>configControlMap  =getConfigControlMap();
        if(configControlMap!=null){
            // Returns the raw value; the callers below convert it to a boolean or string via
            // ObjectConverter.
            return configControlMap.get(configControlItems.getValue());
        }
        log.info("SysParaUtil.getConfigControlItem获取的数据为为空");
        return null;
    }

    /**
     * 检查当前环境中可不可以做新增包设计
     * @return boolean
     */
    public static boolean canAddPacket(){
        return ObjectConverter.toBoolean(getConfigControlItem(ConfigControlItems.CAN_ADD_PACKET));
    }

    /**
     * 检查当前环境中可不可以创建包设计
     * @return boolean
     */
    public static boolean canCreatePacket(){
        return ObjectConverter.toBoolean(getConfigControlItem(ConfigControlItems.CAN_CREATE_PACKET));
    }

    /**
     * 检查当前环境中可不可以上传包设计
     * @return boolean
     */
    public static boolean canUploadPacket(){
        return ObjectConverter.toBoolean(getConfigControlItem(ConfigControlItems.CAN_UPLOAD_PACKET));
    }

    /**
     * 检查当前环境中可不可以下载包设计
     * @return boolean
     */
    public static boolean canDownLoadPacket(){
        return ObjectConverter.toBoolean(getConfigControlItem(ConfigControlItems.CAN_DOWNLOAD_PACKET));
    }

    /**
     * 检查当前环境中可不可以批量设计-一键打包入口
     * @return boolean
     */
    public static boolean canBatchPack(){
        return ObjectConverter.toBoolean(getConfigControlItem(ConfigControlItems.CAN_ONEKEY_PACK));
    }

    /**
     * 检查当前环境中可不可以元数据打包
     * @return boolean
     */
    public static boolean canMetaPacket(){
        return ObjectConverter.toBoolean(getConfigControlItem(ConfigControlItems.CAN_META_PACK));
    }

    /**
     * 检查当前环境中可不可以单据的远程同步
     * @return boolean
     */
    public static boolean canRemoteSync(){
        return ObjectConverter.toBoolean(getConfigControlItem(ConfigControlItems.CAN_REMOTE_SYNC));
    }

    /**
     * 获取配置中允许的单据上传状态
     * @return String
     */
    public static String getUploadPacketStatus(){
        return ObjectConverter.toString(getConfigControlItem(ConfigControlItems.UPLOAD_PACKET_STATUS));
    }

    /**
     * 检查配置中允许的单据上传状态
     * @return boolean
     */
    public static boolean isAllowUploadWithPacketStatus(String packetStatus) {
        String uploadPacketStatus = getUploadPacketStatus();
        // Only the "audit" setting restricts uploads, and then only status "C" passes. For
        // example, "audit" with status "A" gives false, while "all" or an unset value with status
        // "A" gives true.
        if ("audit".equals(uploadPacketStatus)) {
            if (!"C".equals(packetStatus)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查包当前包数据可同步状态，以控制参数配置为准
     * @return boolean
     */
    public static boolean canSyncPacketStatus(String status) {
        // Synchronization uses the same rule as upload, so both follow the single upload-status
        // setting.
        return isAllowUploadWithPacketStatus(status);
    }

    /**
     * 获取权限控制类型 getChangePermType
     * @return String
     */
    public static String getChangePermType(){
        String changePermType = ObjectConverter.toString(getConfigControlItem(ConfigControlItems.CHANGE_PERM_TYPE));
        // An unset permission type falls back to the NO_DATA value from BaseDataRightEnum.
        if (StringUtils.isEmpty(changePermType)) {
            return BaseDataRightEnum.NO_DATA.getVal();
        } else {
            return changePermType;
        }
    }

    /**
     * 检查导入模板是否需要导入数据bid
     * @return boolean 返回true 需要带入bid
     */
    public static boolean isOpenImportTemplateId() {
        Object importtrmplatehasid = SystemParamServiceHelper.loadPublicParameterFromCache("importtrmplatehasid");
        // The public parameter is cast directly to Boolean; when it has never been saved the
        // method reports false.
        if (importtrmplatehasid != null) {
            return (Boolean) importtrmplatehasid;
        }
        return false;
    }

    /**
     * Saves one key-value pair as a public system parameter, the same store read by
     * isOpenImportTemplateId.
     */
    public static void savePublicParameter(String key,Object value){
        Map<String, Object> newParam = new HashMap<>(1);
        newParam.put(key,value);
        SystemParamServiceHelper.savePublicParameter(newParam);
    }

    /**
     * 缓存的key
     */
    private static String getControlledConfigKey(){
        return RequestContext.get().getTenantId()+"_"+RequestContext.get().getAccountId()+"_"+CONTROLLED_CONFIG_KEY;
    }

    /**
     * 清理参数缓存
     */
    public static void cleanControlConfigCache() {
        DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache();
        // Removing the key forces the next getConfigControlMap call to rebuild the map from the
        // init-config record.
        cache.remove(getControlledConfigKey());
    }

    /**
     * 检查环境中是否存在某个权限
     * @param envType 环境
     * @param permItem controlitem
     * @return boolean
     */
    public static boolean hasPermInEnvType(String envType, String permItem) {
        DynamicObject initConfig = getInitConfig();
        if (initConfig != null) {
            DynamicObjectCollection envEntryData = initConfig.getDynamicObjectCollection(ENV_ENTRY);
            // Unlike the cached path, this reads the requested environment type's row directly, so
            // it reflects the stored record, not the cached map.
            for (DynamicObject envEntryInfo : envEntryData) {
                String envTypeInfo = envEntryInfo.getString(ENVTYPEINFO);
                if (envTypeInfo.equals(envType)) {
                    if (envEntryInfo.containsProperty(permItem)) {
                        IDataEntityProperty prop = envEntryInfo.getDataEntityType().getProperties().get(permItem);
                        // Only boolean properties answer the check; a missing or non-boolean
                        // property leaves the loop running and ends in false.
                        if (prop instanceof BooleanProp) {
                            return  envEntryInfo.getBoolean(permItem);
                        }
                    }
                }
            }
        } else {
            throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
        }

        return false;
    }

    /**
     * 获取允许同步的环境类型
     * @param permItem controlitem
     * @return List 环境类型
     */
    public static List<String> getSyncEnvTypes(String permItem) {
        // 允许做同步的类型
        List<String> syncEnvTypes = new ArrayList<>(16);
        DynamicObject initConfig = getInitConfig();
        if (initConfig != null) {
            DynamicObjectCollection envEntryData = initConfig.getDynamicObjectCollection(ENV_ENTRY);
            // Rows are checked independently, so every environment type whose row has the boolean
            // property set to true is collected, in row order.
            for (DynamicObject envEntryInfo : envEntryData) {
                String envTypeInfo = envEntryInfo.getString(ENVTYPEINFO);
                if (envEntryInfo.containsProperty(permItem)) {
                    IDataEntityProperty prop = envEntryInfo.getDataEntityType().getProperties().get(permItem);
                    if (prop instanceof BooleanProp) {
                        if (envEntryInfo.getBoolean(permItem)) {
                            syncEnvTypes.add(envTypeInfo);
                        }
                    }
                }
            }
        } else {
            throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
        }
        // The list is empty when no row grants the permission; a missing configuration throws
        // instead.
        return syncEnvTypes;
    }

    /**
     * 检查环境中允许上传的状态
     * @param envType 环境
     * @param packetStatus 包状态
     * @return boolean
     */
    public static boolean canUploadPacketStatusInEnvType(String envType, String packetStatus) {

        DynamicObject initConfig = getInitConfig();
        if (initConfig != null) {
            DynamicObjectCollection envEntryData = initConfig.getDynamicObjectCollection(ENV_ENTRY);
            for (DynamicObject envEntryInfo : envEntryData) {
                String envTypeInfo = envEntryInfo.getString(ENVTYPEINFO);
                // Only the first row of the requested type that has the upload-status property
                // decides the result; if no row matches, false is returned.
                if (envTypeInfo.equals(envType) && envEntryInfo.containsProperty(ConfigControlItems.UPLOAD_PACKET_STATUS.getValue())) {
                    String value = envEntryInfo.getString(ConfigControlItems.UPLOAD_PACKET_STATUS.getValue());
                    // Here any non-empty value other than "all" limits uploads to status "C",
                    // whereas isAllowUploadWithPacketStatus limits only for "audit". For example,
                    // a value "audit" with status "C" gives true, and with "B" gives false.
                    if (StringUtils.isEmpty(value) || "all".equals(value)) {
                        return true;
                    } else {
                        return "C".equals(packetStatus);
                    }
                }
            }
        } else {
            throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
        }

        return false;
    }

    /**
     * 获取配置中允许的包数据上限
     * @return int
     */
    public static int getPackDataLimit(){
        DynamicObject initConfig = getInitConfig();
        if(initConfig==null){
            throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
        }

        int limit = initConfig.getInt("packdatalimit");
        // Values above 1,000,000 fall back to DEFAULT_PACK_DATA_LIMIT (100,000). Values up to the bound are returned
        // unchanged, including zero.
        if (limit > 1000000) {
            limit = DEFAULT_PACK_DATA_LIMIT;
        }
        return limit;
    }

    /**
     * 获取配置中允许的最大包设计
     * @return int
     */
    public static int getPackSizeLimit() {
        DynamicObject initConfig = getInitConfig();
        if(initConfig==null){
            throw new RiccBizException(ResManager.loadKDString("系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。", "SysParaUtil_1", "sys-ricc-common"));
        }
        int limit = initConfig.getInt("packsizelimit");
        // Values above 500 fall back to DEFAULT_PACK_SIZE_LIMIT; for example 600 becomes 200,
        // while 500, or zero, is returned unchanged.
        if (limit > 500) {
            limit = DEFAULT_PACK_SIZE_LIMIT;
        }
        return limit;

    }

    /**
     * 获取包密钥
     * @return String
     */
    public static String getPacketSecret(){
        DynamicObject initConfig = getInitConfig();
        String packetSecret = "";
        // A missing init-config record does not throw here, unlike the other readers; the initial
        // value is returned instead.
        if (initConfig != null) {

            packetSecret =initConfig.getString("packetsecret");
            // Normalizes an empty or null stored value to the same empty result returned when no
            // record exists.
            if (StringUtils.isEmpty(packetSecret)) {
                packetSecret = "";
            }
        }
        return packetSecret;
    }

}
