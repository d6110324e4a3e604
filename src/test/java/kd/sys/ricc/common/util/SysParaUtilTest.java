/*
 * Tests SysParaUtil's reading of the saved init config and scheme config, the per-environment
 * control rows and their cache, and the ISC link cleanup. Before each test it signs in as tenant
 * t1 and account a1, deletes the init configs and clears the control cache, so no test sees
 * another's config or cached controls. saveInitConfig builds the init config under its fixed id,
 * fills its environment entry from a preset control mode and saves it. Tests then change fields on
 * the returned object and save it again.
 */
package kd.sys.ricc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.sys.ricc.common.enums.ControlMode;
import kd.sys.ricc.exception.RiccBizException;

class SysParaUtilTest {

    private static final String INIT_CONFIG = "ricc_initconfig";
    /**
     * The exact message for a missing config, thrown as a RiccBizException by several getters.
     */
    private static final String NOT_CONFIGURED = "系统还没进行参数配置，请先到“实施配置中心>基础设置>参数设置”进行参数配置。";

    @BeforeEach
    void noConfig() {
        signIn("t1", "a1");
        DeleteServiceHelper.delete(INIT_CONFIG, null);
        // Without this, controls cached by an earlier test for t1/a1 would outlive the deleted
        // config.
        SysParaUtil.cleanControlConfigCache();
    }

    private static void signIn(String tenantId, String accountId) {
        // Both setters act on the thread's context, which the upload prefix and the control cache
        // key are read from.
        RequestContext.getOrCreate().setTenantId(tenantId);
        RequestContext.getOrCreate().setAccountId(accountId);
    }

    private static DynamicObject saveInitConfig(String envRole, ControlMode mode) {
        DynamicObject config = BusinessDataServiceHelper.newDynamicObject(INIT_CONFIG);
        // The fixed id means a later save replaces the earlier config, as the cache test relies
        // on.
        config.set("id", SysParaUtil.INIT_CONFIG_PK_ID);
        config.set("envrole", envRole);
        // The entry gets the preset rows of the chosen mode before the first save.
        SysParaUtil.setControlEntry(mode, config.getDynamicObjectCollection(SysParaUtil.ENV_ENTRY));
        SaveServiceHelper.save(new DynamicObject[]{config});
        return config;
    }

    private static void save(DynamicObject row) {
        SaveServiceHelper.save(new DynamicObject[]{row});
    }

    @Test
    void savePathIsUnderTheUploadPrefix() {
        // Without a config, the path falls back to ricc_datapacket under the upload prefix; with
        // storagepath /packets it becomes /t1/a1/packets/, ending in a slash.
        assertEquals("/t1/a1/ricc_datapacket/", SysParaUtil.getSavePath());
        DynamicObject config = saveInitConfig("test", ControlMode.WEAK_CONTROL);
        config.set("storagepath", "/packets");
        save(config);
        assertEquals("/t1/a1/packets/", SysParaUtil.getSavePath());
    }

    @Test
    void initConfigValuesWithTheirBounds() {
        // With no config the role is null and the packet secret comes back empty rather than null,
        // but the creator-cover setting throws.
        assertNull(SysParaUtil.getenvRole());
        assertEquals("", SysParaUtil.getPacketSecret());
        assertEquals(NOT_CONFIGURED,
                assertThrows(RiccBizException.class, SysParaUtil::getBillCreateInfoCoverConfig).getMessage());

        DynamicObject config = saveInitConfig("production", ControlMode.STRONG_CONTROL);
        config.set("billcreatorcover", "cover");
        config.set("packdatalimit", 1000000);
        config.set("packsizelimit", 500);
        config.set("packetsecret", "s3cret");
        save(config);
        assertEquals("production", SysParaUtil.getenvRole());
        assertEquals("production", SysParaUtil.getInitConfig().getString("envrole"));
        assertEquals("cover", SysParaUtil.getBillCreateInfoCoverConfig());
        // Limits at their maximum are kept as saved: 1000000 and 500.
        assertEquals(1000000, SysParaUtil.getPackDataLimit());
        assertEquals(500, SysParaUtil.getPackSizeLimit());
        assertEquals("s3cret", SysParaUtil.getPacketSecret());

        // One past each maximum, 1000001 and 501, falls back to the defaults instead of failing.
        config.set("packdatalimit", 1000001);
        config.set("packsizelimit", 501);
        save(config);
        assertEquals(SysParaUtil.DEFAULT_PACK_DATA_LIMIT, SysParaUtil.getPackDataLimit());
        assertEquals(SysParaUtil.DEFAULT_PACK_SIZE_LIMIT, SysParaUtil.getPackSizeLimit());
    }

    @Test
    void schemeConfigIsReadyOnlyAtStatusThree() {
        DeleteServiceHelper.delete("ricc_schemeconfig", null);
        // Without a scheme config, or at init_status 2, the ISC config counts as not ready; status
        // 3 makes it ready.
        assertFalse(SysParaUtil.isIscConfigOk());
        DynamicObject scheme = BusinessDataServiceHelper.newDynamicObject("ricc_schemeconfig");
        scheme.set("id", SysParaUtil.SCHEME_CONFIG_PK);
        scheme.set("init_status", 2);
        save(scheme);
        assertFalse(SysParaUtil.isIscConfigOk());
        scheme.set("init_status", 3);
        save(scheme);
        assertTrue(SysParaUtil.isIscConfigOk());
        assertEquals(3, SysParaUtil.getSchemeConfig().getInt("init_status"));
    }

    @Test
    void iscLinkDeleteUnhooksTheSourceAndRemovesTheLink() {
        // There are three links: one with the preset id, one with the preset number and one
        // unrelated; the data source points at the first.
        DynamicObject link = link(SysParaUtil.PREINS_ISC_LINK_ID, "other");
        link(1L, SysParaUtil.PREINS_ISC_LINK_NUMBER);
        link(2L, "kept");
        DynamicObject source = BusinessDataServiceHelper.newDynamicObject("isc_data_source");
        source.set("dblink", link);
        save(source);

        assertTrue(SysParaUtil.iscLinkDelete());
        // The reloaded source has dblink 0, so its reference to the deleted link was cleared.
        assertEquals(0L, BusinessDataServiceHelper.loadSingleFromCache(source.get("id"), "isc_data_source").getLong("dblink"));
        DynamicObject[] left = BusinessDataServiceHelper.load("isc_database_link", "id", null, "id", 0);
        // Only link 2 survives, so links matching either the preset id or the preset number are
        // deleted.
        assertEquals(1, left.length);
        assertEquals(2L, left[0].getLong("id"));
    }

    private static DynamicObject link(long id, String number) {
        DynamicObject link = BusinessDataServiceHelper.newDynamicObject("isc_database_link");
        link.set("id", id);
        link.set("number", number);
        save(link);
        return link;
    }

    @Test
    void presetControlModesArePlacedBySeq() {
        JSONArray weak = SysParaUtil.getControlEntryPreData(ControlMode.WEAK_CONTROL.getMode());
        // Each preset mode has three rows placed by seq; under weak control the third row may add
        // packets.
        assertEquals(3, weak.size());
        assertTrue(weak.getJSONObject(2).getBoolean("canaddpacket"));
        // A null mode gives the same rows as strong control.
        assertEquals(SysParaUtil.getControlEntryPreData(ControlMode.STRONG_CONTROL.getMode()), SysParaUtil.getControlEntryPreData(null));

        DynamicObjectCollection entry = BusinessDataServiceHelper.newDynamicObject(INIT_CONFIG)
                .getDynamicObjectCollection(SysParaUtil.ENV_ENTRY);
        // A stale row goes in first, to show that setControlEntry replaces the entry's rows rather
        // than appending to them.
        entry.addNew().set(SysParaUtil.ENVTYPEINFO, "stale");
        SysParaUtil.setControlEntry(ControlMode.STRONG_CONTROL, entry);
        assertEquals(3, entry.size());
        // Under strong control the third row is production, which cannot add packets and uploads
        // only at status audit, while the first row may add.
        assertEquals("production", entry.get(2).getString(SysParaUtil.ENVTYPEINFO));
        assertFalse(entry.get(2).getBoolean("canaddpacket"));
        assertEquals("audit", entry.get(2).getString("uploadpacketstatus"));
        assertTrue(entry.get(0).getBoolean("canaddpacket"));
    }

    @Test
    void controlsOfTheCurrentEnvironment() {
        // With role production under strong control, every check reads production's row: creating,
        // adding, batch and meta packing and remote sync are off, while upload and download are
        // on.
        saveInitConfig("production", ControlMode.STRONG_CONTROL);
        assertFalse(SysParaUtil.canAddPacket());
        assertFalse(SysParaUtil.canCreatePacket());
        assertTrue(SysParaUtil.canUploadPacket());
        assertTrue(SysParaUtil.canDownLoadPacket());
        assertFalse(SysParaUtil.canBatchPack());
        assertFalse(SysParaUtil.canMetaPacket());
        assertFalse(SysParaUtil.canRemoteSync());
        assertEquals("audit", SysParaUtil.getUploadPacketStatus());
        // Upload status audit rejects packet status A, while C passes the sync check.
        assertFalse(SysParaUtil.isAllowUploadWithPacketStatus("A"));
        assertTrue(SysParaUtil.canSyncPacketStatus("C"));
        // Production's row has permission type alldata.
        assertEquals("alldata", SysParaUtil.getChangePermType());
        // Both the row object and its map form carry the environment type under ENVTYPEINFO.
        assertEquals("production", SysParaUtil.getConfigControlDy().getString(SysParaUtil.ENVTYPEINFO));
        assertEquals("production", SysParaUtil.getConfigControlMap().get(SysParaUtil.ENVTYPEINFO));
    }

    @Test
    void controlsAreCachedPerTenantAndAccountUntilCleaned() {
        // The first call caches the test row, so saving production over it changes nothing until
        // the cache is cleaned, the upload-status check included.
        saveInitConfig("test", ControlMode.STRONG_CONTROL);
        assertTrue(SysParaUtil.canAddPacket());
        DynamicObject config = saveInitConfig("production", ControlMode.STRONG_CONTROL);
        assertTrue(SysParaUtil.canAddPacket());
        assertTrue(SysParaUtil.isAllowUploadWithPacketStatus("A"));
        signIn("t1", "a2");
        // Another account of the same tenant has its own cache entry, so it reads production.
        assertFalse(SysParaUtil.canAddPacket());
        signIn("t1", "a1");
        SysParaUtil.cleanControlConfigCache();
        assertFalse(SysParaUtil.canAddPacket());

        // A blank permission type on production's row falls back to nodata once the cache is
        // cleaned.
        config.getDynamicObjectCollection(SysParaUtil.ENV_ENTRY).get(2).set("changepermtype", "");
        save(config);
        SysParaUtil.cleanControlConfigCache();
        assertEquals("nodata", SysParaUtil.getChangePermType());
    }

    @Test
    void controlsNeedAConfigWithTheRolesRow() {
        // No config at all, or a role without its own row in the entry such as staging, both fail
        // with the not-configured message.
        assertEquals(NOT_CONFIGURED, assertThrows(RiccBizException.class, SysParaUtil::canAddPacket).getMessage());
        saveInitConfig("staging", ControlMode.WEAK_CONTROL);
        assertEquals(NOT_CONFIGURED, assertThrows(RiccBizException.class, SysParaUtil::getConfigControlMap).getMessage());
    }

    @Test
    void checksForAnotherEnvironmentReadBooleanItemsOnly() {
        // Checks by environment type need a config too, but read the named type's row whatever the
        // current role is.
        assertThrows(RiccBizException.class, () -> SysParaUtil.hasPermInEnvType("test", "canaddpacket"));
        saveInitConfig("development", ControlMode.STRONG_CONTROL);
        // Under strong control the test type may add packets and production may not.
        assertTrue(SysParaUtil.hasPermInEnvType("test", "canaddpacket"));
        assertFalse(SysParaUtil.hasPermInEnvType("production", "canaddpacket"));
        // A non-boolean item such as uploadpacketstatus reads false here.
        assertFalse(SysParaUtil.hasPermInEnvType("test", "uploadpacketstatus"));
        // getSyncEnvTypes lists, in row order, the types whose row allows the item; a non-boolean
        // item gives none.
        assertEquals(Arrays.asList("development", "test"), SysParaUtil.getSyncEnvTypes("canremotesync"));
        assertTrue(SysParaUtil.getSyncEnvTypes("uploadpacketstatus").isEmpty());
        // Upload-status checks follow each type's row: test allows A, production allows only C,
        // and staging, which has no row, allows nothing.
        assertTrue(SysParaUtil.canUploadPacketStatusInEnvType("test", "A"));
        assertFalse(SysParaUtil.canUploadPacketStatusInEnvType("production", "A"));
        assertTrue(SysParaUtil.canUploadPacketStatusInEnvType("production", "C"));
        assertFalse(SysParaUtil.canUploadPacketStatusInEnvType("staging", "C"));
    }

    @Test
    void importTemplateIdIsOffUntilSaved() {
        // The import-template flag reads false until the public parameter is saved as true.
        assertFalse(SysParaUtil.isOpenImportTemplateId());
        SysParaUtil.savePublicParameter("importtrmplatehasid", true);
        assertTrue(SysParaUtil.isOpenImportTemplateId());
    }
}
