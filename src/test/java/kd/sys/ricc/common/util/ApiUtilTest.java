/*
 * Runs ApiUtil's remote calls against a local TargetServer built from the settings file, started
 * once for the class and stopped after all tests. A login map carries the target address, app
 * secret, account id and user. ApiUtil signs in with it, then posts API calls or reads data
 * centers, and every failure surfaces as a RiccBizException whose message the tests compare. Extra
 * TargetServer instances and unreachable addresses cover each failure message, and the https
 * address checks that self-signed certificates are accepted.
 */
package kd.sys.ricc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.form.IFormView;
import kd.sys.ricc.exception.RiccBizException;
import standin.target.TargetServer;

class ApiUtilTest {

    private static TargetServer target;

    @BeforeAll
    static void startTarget() throws Exception {
        String settings = new String(Files.readAllBytes(Paths.get("stubs/target-settings.json")), StandardCharsets.UTF_8);
        target = new TargetServer(JSON.parseObject(settings), 0, 0);
    }

    @AfterAll
    static void stopTarget() {
        target.stop();
    }

    private static Map<String, Object> loginInfo(String evnurl, String secret, String user) {
        Map<String, Object> loginInfo = new HashMap<>();
        loginInfo.put("evnurl", evnurl);
        loginInfo.put("appsecuret", secret);
        loginInfo.put("accountId", "1002");
        loginInfo.put("targetdatacenteruser", user);
        return loginInfo;
    }

    private static Map<String, Object> login() {
        return loginInfo(target.httpUrl(), "ricc-app-secret", "13800000003");
    }

    private static String failure(Executable call) {
        return assertThrows(RiccBizException.class, call).getMessage();
    }

    @Test
    void signInGivesTheTargetsAccessToken() {
        // The valid secret and user yield an access token; the next two calls each change one of
        // them to reach a specific failure.
        assertNotNull(ApiUtil.doLogin(login()));
        // A wrong secret fails at the app-token step, with the target's reason appended after the
        // colon and a full stop added.
        assertEquals("获取appToken失败：Wrong app secret。",
                failure(() -> ApiUtil.doLogin(loginInfo(target.httpUrl(), "guess", "13800000003"))));
        // A correct secret with an unknown user passes the app-token step and fails at the
        // access-token step, so the two steps run in that order.
        assertEquals("获取accessToken失败：Unknown user: 13800000001。",
                failure(() -> ApiUtil.doLogin(loginInfo(target.httpUrl(), "ricc-app-secret", "13800000001"))));
    }

    @Test
    void transferArrivesWithApiNameAndLang() {
        // The target echoes what it received under data, so the test can see exactly what ApiUtil
        // sent.
        JSONObject answer = JSON.parseObject(ApiUtil.transfer(new HashMap<>(Collections.singletonMap("packet", "p1")), login()));
        JSONObject received = answer.getJSONObject("data");
        assertEquals("1002", received.getString("accountId"));
        assertEquals("transfer", received.getString("apiName"));
        assertEquals("zh_CN", received.getString("lang"));
        // The body keys are apiName, lang and the caller's packet, so ApiUtil adds the first two;
        // accountId 1002 from the login map arrives but is not among these keys.
        assertEquals("[\"apiName\",\"lang\",\"packet\"]", received.getJSONArray("keys").toJSONString());
    }

    @Test
    void targetDataForTheBizTypeAsked() {
        // The last argument picks the biz type on the target: bos_user returns user rows, whose
        // second has number u002.
        JSONObject users = JSON.parseObject(ApiUtil.getDestAccountData(new HashMap<>(), login(), "bos_user"));
        assertEquals("u002", users.getJSONArray("data").getJSONObject(1).getString("number"));
        // The metadata-log call returns log rows; the first belongs to form ricc_datapacket.
        JSONObject metaLog = JSON.parseObject(ApiUtil.getDestAccountMetaLogData(new HashMap<>(), login(), "meta_log"));
        assertEquals("ricc_datapacket", metaLog.getJSONArray("data").getJSONObject(0).getString("formid"));
    }

    @Test
    void dataCentersAndTheirPrintableForm() {
        // Data centers come back in the target's order, with the production center second.
        List<JSONObject> centers = ApiUtil.getDestDataCenterList(target.httpUrl());
        assertEquals("Production center", centers.get(1).getString("accountName"));
        // The printable form is the address with a heading, a header line, then one line per
        // center: id, a run of dashes, name.
        assertEquals(target.httpUrl() + "环境数据中心信息\n数据中心id---------数据中心名称。\n1001---------Test center\n"
                + "1002---------Production center\n", ApiUtil.getDestDataCenterStr(target.httpUrl()));
    }

    @Test
    void eachDataCenterFailureHasItsOwnMessage() throws Exception {
        // A center whose accountId is blank counts as no data center at all.
        TargetServer blank = new TargetServer(JSON.parseObject("{\"dataCenters\": [{\"accountId\": \" \"}]}"), 0, 0);
        try {
            assertTrue(failure(() -> ApiUtil.getDestDataCenterList(blank.httpUrl())).startsWith("未检测到目标数据中心信息"));
        } finally {
            blank.stop();
        }
        // An HTTP error status is reported with its code, here 404 for an unknown path.
        assertEquals("连接服务器发生错误。错误代码为404。", failure(() -> ApiUtil.getDestDataCenterList(target.httpUrl() + "/missing")));
        // Binding port zero picks a free port; closing the socket leaves nothing listening there,
        // so the later connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A refused connection is reported with the network timeout message.
        assertTrue(failure(() -> ApiUtil.getDestDataCenterList("http://localhost:" + closedPort)).startsWith("网络连接超时"));
        // A space in the address makes it invalid, which has its own message.
        assertTrue(failure(() -> ApiUtil.getDestDataCenterList("http://bad address")).startsWith("不正确的目标环境地址"));
        // getEvnUrlMessage gives the hint on how to enter an environment address.
        assertTrue(ApiUtil.getEvnUrlMessage().startsWith("环境地址的录入请参考社区文档："));
    }

    @Test
    void httpsTargetWithASelfSignedCertificate() {
        // Over https, a transfer with the second user goes through the target's self-signed
        // certificate without error.
        Map<String, Object> login = loginInfo(target.httpsUrl(), "ricc-app-secret", "13800000002");
        JSONObject answer = JSON.parseObject(ApiUtil.transfer(new HashMap<>(), login));
        assertEquals("transfer", answer.getJSONObject("data").getString("apiName"));
        // Plain GET calls over https accept the same certificate.
        assertTrue(ApiUtil.doGetByHttpClient(target.httpsUrl() + "/auth/getAllDatacenters.do").contains("Test center"));
        // A forged token is rejected; the message carries the HTTP status line and the address
        // called.
        String message = failure(() -> ApiUtil.doPostByHttpClient(target.httpsUrl() + "/kapi/app/ricc/transfer", "{}", "forged"));
        assertTrue(message.contains("HTTP/1.1 401") && message.contains("访问地址：" + target.httpsUrl()), message);
    }

    @Test
    void viewForWebApiCalls() {
        // createViewForApi returns a view bound to the entity; values set on its model are read
        // back both from the model and from the data entity.
        IFormView view = ApiUtil.createViewForApi("ricc_datapacket", "ricc");
        assertEquals("ricc_datapacket", view.getEntityId());
        view.getModel().setValue("billno", "P-001");
        assertEquals("P-001", view.getModel().getValue("billno"));
        assertEquals("P-001", view.getModel().getDataEntity().getString("billno"));
    }
}
