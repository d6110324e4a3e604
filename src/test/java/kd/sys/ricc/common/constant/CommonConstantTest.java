/*
 * Checks that CommonConstant's message getters return the Chinese texts resolved for the current
 * language. Some keep their format placeholders, and one fills in the arguments it is given.
 */
package kd.sys.ricc.common.constant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.sys.ricc.common.util.SysParaUtil;

class CommonConstantTest {

    @Test
    void textsComeThroughResManager() {
        assertEquals("内码", CommonConstant.getMsgTransferIdName());
        assertEquals("传输包", CommonConstant.getMsgTransferPacketName());
        assertEquals("传输任务", CommonConstant.getMsgTransferTaskName());
        assertEquals("序号", CommonConstant.getSerialNumTitle());
        assertEquals("序号\t\t%1$s编码\t\t%2$s名称\r\n", CommonConstant.getSelectedTitle());
        // The item name A and row 3 are filled into the message, which ends with a full stop.
        assertEquals("打包失败，配置项A依赖配置分录第3行依赖配置项为空，请检查并修复后重试。",
                CommonConstant.getRelyItemIsNullTip("A", 3));
        assertEquals("调用方法访问权限不足。", CommonConstant.getInsufficientAccessMessage());
        assertEquals("方法调用异常。", CommonConstant.getInvocationErrorTip());
        assertEquals("导入%s文件时发生未知错误。", CommonConstant.getImportFileErrorTip());
        assertEquals("导出%s发生未知错误。", CommonConstant.getExportFileErrorTip());
        // Only the opening of this longer text is compared, so the rest may change without failing
        // the test.
        assertEquals(true, CommonConstant.getBatchPackPerm().startsWith("当前环境类型为生产环境"));
        assertEquals("复制", CommonConstant.getNameSuffix());
        // This link name comes from SysParaUtil but is checked here together with the other texts.
        assertEquals("实施配置中心_当前数据中心。", SysParaUtil.getPreIscSelfLinkName());
    }
}
