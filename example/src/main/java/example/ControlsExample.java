package example;

import java.io.File;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.sys.ricc.common.constant.CommonConstant;
import kd.sys.ricc.common.enums.ControlMode;
import kd.sys.ricc.common.util.ApiUtil;
import kd.sys.ricc.common.util.Sha256Util;
import kd.sys.ricc.common.util.SysParaUtil;

/**
 * Example of the library on the stand-ins in stubs/. It plays the host's part (the request context and a saved
 * init config of a production environment under strong control), then calls the library and prints what it returns.
 * Arguments: a file to sign and the address of a target environment.
 */
public class ControlsExample {

    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("Usage: ControlsExample <file> <target environment address>");
            System.exit(2);
        }
        RequestContext context = RequestContext.getOrCreate();
        context.setTenantId("example");
        context.setAccountId("1001");

        DynamicObject initConfig = BusinessDataServiceHelper.newDynamicObject(CommonConstant.INITCONFIG_FORM);
        initConfig.set("id", SysParaUtil.INIT_CONFIG_PK_ID);
        initConfig.set("envrole", "production");
        SysParaUtil.setControlEntry(ControlMode.STRONG_CONTROL,
                initConfig.getDynamicObjectCollection(SysParaUtil.ENV_ENTRY));
        SaveServiceHelper.save(new DynamicObject[]{initConfig});

        System.out.println("Environment role: " + SysParaUtil.getenvRole());
        System.out.println("Can add packets: " + SysParaUtil.canAddPacket());
        System.out.println("Packet status allowed for upload: " + SysParaUtil.getUploadPacketStatus());
        File file = new File(args[0]);
        System.out.println("SHA-256 of " + file + ": " + Sha256Util.fileToSha256(file));
        System.out.print(ApiUtil.getDestDataCenterStr(args[1]));
    }
}
