/*
 * Calls a remote environment's HTTP APIs and turns every failure into a RiccBizException with a
 * localized message. Each data call logs in first, in two steps: it gets an app token, then trades
 * it for an access token. It then POSTs a JSON body, with lang and sometimes bizType or apiName
 * added, to a path under the evnurl entry of loginInfo. A GET helper fetches the environment's
 * data-center list, which is checked and can be formatted as text. A separate method builds a form
 * view for web-API use.
 */
package kd.sys.ricc.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.ConnectException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.bill.BillShowParameter;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormConfig;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.bill.BillViewForWebApi;
import kd.sys.ricc.exception.RiccBizException;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

/**
 * API相关操作的工具类
 *
 */
public class ApiUtil {

	/**
	 * The private constructor blocks instantiation; every member is static.
	 */
	private ApiUtil() {
	}

	private static final Log logger = LogFactory.getLog(ApiUtil.class);

	/**
	 * Used both as a path segment in the API URLs and as the appId sent when requesting the app
	 * token.
	 */
	private final static String APPID = "ricc";
	private final static String API_TRANSFER = "transfer";
	private final static String APP_TOKEN = "app_token";
	private final static String ACCESS_TOKEN = "access_token";

	public static final String RICC_SERVICE_FACTORY = "kd.bamp.ricc.servicehelper.ServiceFactory";
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String APPLICATION_JSON_CHARSET_UTF_8 = "application/json; charset=UTF-8";

	/**
	 * 调用目标环境的transfer接口.
	 * 
	 * @param data      参数
	 * @param loginInfo 登录信息 { appsecuret, evnurl, accountId, targetdatacenteruser }
	 * @return 调用结果
	 */
	public static String transfer(Map<String, String> data, Map<String, Object> loginInfo) {
		// Each call logs in again, so one transfer makes three POSTs: app token, access token,
		// then the transfer itself.
		String accessToken = doLogin(loginInfo);
		StringBuilder url = new StringBuilder();
		url.append(loginInfo.get("evnurl")).append("/kapi/app/").append(APPID).append("/").append(API_TRANSFER);
		// The caller's map is changed in place, and any existing apiName or lang value is
		// overwritten.
		data.put("apiName", API_TRANSFER);
		// 增加lang参数
		data.put("lang", RequestContext.getOrCreate().getLang().getLocale().toString());
		String jsonStr = JSON.toJSONString(data);
		return doPostByHttpClient(url.toString(), jsonStr, accessToken);
	}

	/**
	 * 从目标环境获取目标数据中心的数据.
	 * 
	 * @param data      查询数据
	 * @param loginInfo 登录信息 { appsecuret, evnurl, accountId, targetdatacenteruser }
	 * @param type      业务类型，作为bizType传递
	 */
	public static String getDestAccountData(Map<String, Object> data, Map<String, Object> loginInfo, String type) {
		// This follows the same login-then-POST flow as transfer, but targets the v2 dataCompare
		// endpoint.
		String accessToken = doLogin(loginInfo);
		// bizType is written into the caller's map and replaces any earlier value.
		data.put("bizType", type);
		// 增加lang参数
		data.put("lang", RequestContext.getOrCreate().getLang().getLocale().toString());
		StringBuilder url = new StringBuilder();
		url.append(loginInfo.get("evnurl")).append("/kapi/v2/").append(APPID)
				.append("/openApi/dataCompare/getTargetData");
		String jsonStr = JSON.toJSONString(data);
		return doPostByHttpClient(url.toString(), jsonStr, accessToken);
	}

	/**
	 * 从目标环境获取目标数据中心的元数据日志.
	 * 
	 * @param data      查询数据
	 * @param loginInfo 登录信息 { appsecuret, evnurl, accountId, targetdatacenteruser }
	 * @param type      业务类型，作为bizType传递
	 */
	public static String getDestAccountMetaLogData(Map<String, Object> data, Map<String, Object> loginInfo,
			String type) {
		// The flow is identical to getDestAccountData; only the endpoint path differs.
		String accessToken = doLogin(loginInfo);
		data.put("bizType", type);
		// 增加lang参数
		data.put("lang", RequestContext.getOrCreate().getLang().getLocale().toString());
		StringBuilder url = new StringBuilder();
		url.append(loginInfo.get("evnurl")).append("/kapi/v2/").append(APPID).append("/openApi/data/obtainData");
		String jsonStr = JSON.toJSONString(data);
		return doPostByHttpClient(url.toString(), jsonStr, accessToken);
	}

	/**
	 * 登录,获取accessToken.
	 * 
	 * @param loginInfo 登录信息 { appsecuret, evnurl, accountId, targetdatacenteruser }
	 * @return accessToken
	 */
	public static String doLogin(Map<String, Object> loginInfo) {
		// Every loginInfo value read here is cast to String, so a value of another type throws
		// ClassCastException.
		String phoneNumber = (String) loginInfo.get("targetdatacenteruser");
		String number = (String) loginInfo.get("accountId");
		String evnurl = (String) loginInfo.get("evnurl");
		String appsecuret = (String) loginInfo.get("appsecuret");
		// 获取appToken
		Map<String, Object> mapAppToken = getAppToken(number, evnurl, appsecuret);
		// The token is read from the nested "data" map of the response, which was already checked
		// for state "success".
		String appToken = (String) ((Map<?, ?>) mapAppToken.get("data")).get(APP_TOKEN);
		// 获取accessToken
		Map<String, Object> mapUserToken = getAccessToken(phoneNumber, number, evnurl, appToken);
		return (String) ((Map<?, ?>) mapUserToken.get("data")).get(ACCESS_TOKEN);
	}

	/**
	 * 获取accessToken.
	 * 
	 * @param evnUrl   目标数据中心的地址
	 * @param appToken appToken
	 * @return accessToken
	 */
	public static Map<String, Object> getAccessToken(String phoneNumber, String number, String evnUrl,
			String appToken) {
		// The current locale is passed as the language query parameter, so server messages follow
		// the caller's language.
		String url = evnUrl + "/api/login.do?language=" + RequestContext.getOrCreate().getLang().getLocale().toString();
		Map<String, String> param = new HashMap<>(5);
		param.put("user", phoneNumber);
		param.put("apptoken", appToken);
		param.put("accountId", number);
		// usertype "Mobile" goes with the user field, which is filled from targetdatacenteruser.
		param.put("usertype", "Mobile");
		String data = JSON.toJSONString(param);
		// No access token exists yet at this step, so null is passed as the token.
		String response = doPostByHttpClient(url, data, null);
		Map<String, Object> mapUserToken = JSON.parseObject(response, Map.class);
		// Any state other than exactly "success", including a missing state, throws an exception
		// carrying the server's errorMsg, with a period appended if absent.
		if (!StringUtils.equals((String) mapUserToken.get("state"), "success")) {
			logger.info("获取access_token失败！" + url);
			throw new RiccBizException(
					StringUtils.addPeriodIfMissing(String.format(ResManager.loadKDString("获取accessToken失败：%s", "ApiUtil_21",
							"sys-ricc-common"), mapUserToken.get("errorMsg"))));
		}
		return mapUserToken;
	}

	/**
	 * 获取appToken.
	 * 
	 * @param accountId  数据中心ID
	 * @param evnUrl     目标数据中心的地址
	 * @param appSecuret 应用密钥
	 * @return appToken
	 */
	public static Map<String, Object> getAppToken(String accountId, String evnUrl, String appSecuret) {
		// The URL pattern matches getAccessToken, but with the getAppToken.do endpoint.
		String url = evnUrl + "/api/getAppToken.do?language="
				+ RequestContext.getOrCreate().getLang().getLocale().toString();
		Map<String, String> param = new HashMap<>(5);
		param.put("appId", APPID);
		param.put("appSecuret", appSecuret);
		param.put("accountId", accountId);
		String data = JSON.toJSONString(param);
		// The request is sent without a token, since this is the first step of the login.
		String response = doPostByHttpClient(url, data, null);

		Map<String, Object> mapAppToken = JSON.parseObject(response, Map.class);
		// The same success check as for the access token applies here.
		if (!StringUtils.equals((String) mapAppToken.get("state"), "success")) {
			logger.info("获取app_token失败！" + url);
			throw new RiccBizException(
					StringUtils.addPeriodIfMissing(String.format(ResManager.loadKDString("获取appToken失败：%s", "ApiUtil_22",
							"sys-ricc-common"), mapAppToken.get("errorMsg"))));
		}
		return mapAppToken;
	}

	/**
	 * 使用httpClient Post方式调用接口.
	 * 
	 * @param url   接口地址
	 * @param data  参数
	 * @param token token
	 * @return response
	 */
	public static String doPostByHttpClient(String url, String data, String token) {
		// Lowercasing with Locale.ENGLISH keeps the scheme check independent of the default
		// locale.
		boolean isHttps = url.toLowerCase(Locale.ENGLISH).startsWith("https://");
		// HTTPS URLs use SSLClient and all other URLs use a default client; try-with-resources
		// closes the client after each request.
		try (CloseableHttpClient httpClient = isHttps ? new SSLClient() : HttpClients.createDefault()) {
			HttpPost httpPost = buildHttpPost(url);
			httpPost.addHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
			httpPost.addHeader("accesstoken", token);
			StringEntity se = new StringEntity(data, "UTF-8");
			// The entity's own content type is text/json, while the request header declares
			// application/json.
			se.setContentType("text/json");
			se.setContentEncoding(new BasicHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8));
			httpPost.setEntity(se);

			CloseableHttpResponse response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			// Only status 200 counts as success; any other code, including other 2xx codes,
			// throws.
			if (statusCode != 200) {
				// 错误信息中不输出access_token及其后的内容
				String outUrl = url;
				int index = url.indexOf(ACCESS_TOKEN);
				if (index != -1) {
					outUrl = url.substring(0, index);
				}
				throw new RiccBizException(String.format(ResManager.loadKDString(
						"%n连接目标苍穹服务器发生错误: %n%1$s%n 访问地址：%2$s。", "ApiUtil_23", "sys-ricc-common"), response,
						outUrl));
			}
			// EntityUtils uses the charset of the response's content type, or ISO-8859-1 when none
			// is given.
			return EntityUtils.toString(response.getEntity());
		} catch (RiccBizException e) {
			throw e;
		} catch (Exception e) {
			// Any other failure, such as an I/O error or a bad URL, is wrapped with its message
			// and cause.
			throw new RiccBizException(
					String.format(ResManager.loadKDString("连接目标苍穹服务器发生异常：%s。", "ApiUtil_24", "sys-ricc-common"),
							e.getMessage()),
					e);
		}
	}

	private static HttpPost buildHttpPost(String url) {
		return new HttpPost(url);
	}

	/**
	 * 通过get请求
	 */
	public static String doGetByHttpClient(String url) {
		boolean isHttps = url.toLowerCase(Locale.ENGLISH).startsWith("https://");
		try (CloseableHttpClient httpClient = isHttps ? new SSLClient() : HttpClients.createDefault()) {
			URIBuilder uriBuilder = new URIBuilder(url);
			// The same 10-second limit applies to connecting, leasing a connection and reading the
			// socket.
			int timeOut = 10000;
			RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(timeOut)
					.setConnectionRequestTimeout(timeOut).setSocketTimeout(timeOut).build();
			HttpUriRequest httpGet = RequestBuilder.get(uriBuilder.build()).setConfig(requestConfig)
					.addHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8).build();
			HttpResponse response = httpClient.execute(httpGet);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != 200) {
				// The error body is logged, but only the status code goes into the thrown message.
				logger.error(EntityUtils.toString(response.getEntity()));
				throw new RiccBizException(String.format(
						ResManager.loadKDString("连接服务器发生错误。错误代码为%s。", "ApiUtil_25", "sys-ricc-common"),
						statusCode));
			}
			return EntityUtils.toString(response.getEntity());
		} catch (RiccBizException e) {
			// Business exceptions pass through unchanged, so the specific catches below only see
			// network and URI errors.
			throw e;
		} catch (ConnectException e) {
			logger.error("网络连接超时，请检查录入的环境地址是否正确，或联系管理员检查当前环境与目标环境网络连接是否正常。", e);
			throw new RiccBizException(String.format(ResManager.loadKDString(
					"网络连接超时，请检查录入的环境地址是否正确，或联系管理员检查当前环境与目标环境网络连接是否正常。%s", "ApiUtil_29", "sys-ricc-common"),
					getEvnUrlMessage()), e);
		} catch (UnknownHostException | URISyntaxException e) {
			logger.error("不正确的目标环境地址，请输入正确的目标环境地址。", e);
			throw new RiccBizException(
					StringUtils.addPeriodIfMissing(String.format(
							ResManager.loadKDString("不正确的目标环境地址，请输入正确的目标环境地址。%s", "ApiUtil_30", "sys-ricc-common"),
							getEvnUrlMessage())),
					e);
		} catch (Exception e) {
			logger.error("未检测到目标数据中心信息，请检查录入的环境地址是否正确或环境是否服务异常。", e);
			throw new RiccBizException(String.format(ResManager.loadKDString(
					"未检测到目标数据中心信息，请检查录入的环境地址是否正确或环境是否服务异常。%s", "ApiUtil_31", "sys-ricc-common"),
					getEvnUrlMessage()), e);
		}
	}

	/**
	 * Builds a VIEW-status dynamic form view for web-API use; the entity type is fixed to
	 * ricc_datapacket for every formId.
	 */
	public static IFormView createViewForApi(String formId, String app) {
		Map<String, Object> openParameter = new HashMap<>(8);
		openParameter.put("formId", formId);
		openParameter.put("type", "bos_dynamicform");
		openParameter.put("billFormId", "bos_dynamicform");
		// The link query lists are initialized to empty lists.
		openParameter.put("linkQueryPkIds", new ArrayList<String>());
		openParameter.put("linkQueryPkIdIntervals", new ArrayList<String>());
		openParameter.put("pkId", "");
		openParameter.put("Status", "VIEW");
		openParameter.put("app", app);
		BillShowParameter billShowParameter = new BillShowParameter();
		// The cast assumes createViewForWebApi returns a BillViewForWebApi; another type would
		// throw ClassCastException.
		BillViewForWebApi formView = (BillViewForWebApi) billShowParameter.createViewForWebApi();
		FormShowParameter formShowParameter = FormShowParameter.createFormShowParameter(openParameter);
		FormConfig formConfig = new FormConfig();
		formConfig.setEntityTypeId("ricc_datapacket");
		formShowParameter.setFormConfig(formConfig);
		// initialize must run after setFormConfig so that the view picks up the entity type set
		// above.
		formView.initialize(formShowParameter);
		return formView;
	}

	/**
	 * 获取目标数据中心列表(list).
	 * 
	 * @param evnUrl 环境地址
	 */
	public static List<JSONObject> getDestDataCenterList(String evnUrl) {
		List<JSONObject> retList = null;
		StringBuilder url = new StringBuilder();
		// Errors from the GET propagate unchanged; only a parse failure is caught below.
		url.append(evnUrl).append("/auth/getAllDatacenters.do");
		String response = doGetByHttpClient(url.toString());
		try {
			// The response must be a JSON array; anything else fails parsing and throws the
			// data-center error.
			retList = JSON.parseObject(response, List.class);
		} catch (Exception e) {
			logger.error("获取目标数据中心账套失败,请检查录入的环境地址是否正确或环境是否服务异常。" + url.toString(), e);
			throw new RiccBizException(String.format(ResManager.loadKDString(
					"获取目标数据中心账套失败,请检查录入的环境地址是否正确或环境是否服务异常。%s", "ApiUtil_26", "sys-ricc-common"),
					getEvnUrlMessage()), e);
		}
		// Every entry needs a non-blank accountId, or the whole list is rejected; an empty array
		// passes and returns an empty list.
		for (JSONObject ret : retList) {
			String accountId = ret.getString("accountId");
			if (StringUtils.isBlank(accountId)) {
				throw new RiccBizException(String.format(ResManager.loadKDString(
						"未检测到目标数据中心信息，请检查录入的环境地址是否正确或环境是否服务异常。%s", "ApiUtil_31", "sys-ricc-common"),
						getEvnUrlMessage()));
			}
		}
		return retList;
	}

	/**
	 * 获取目标数据中心列表(str).
	 * 
	 * @param evnUrl 环境地址
	 */
	public static String getDestDataCenterStr(String evnUrl) {
		// Each data center becomes one line, such as "100---------Main".
		List<JSONObject> dataCenterList = getDestDataCenterList(evnUrl);
		StringBuilder stringBuilder = new StringBuilder();
		// The environment URL comes directly before the localized title text, with no separator
		// between them.
		stringBuilder.append(evnUrl);
		stringBuilder.append(ResManager.loadKDString("环境数据中心信息", "ApiUtil_27",
				"sys-ricc-common")).append('\n');
		stringBuilder.append(ResManager.loadKDString("数据中心id---------数据中心名称。", "ApiUtil_28",
				"sys-ricc-common")).append('\n');
		for (JSONObject oneCeneter : dataCenterList) {
			stringBuilder.append(oneCeneter.getString("accountId"));
			stringBuilder.append("---------");
			stringBuilder.append(oneCeneter.getString("accountName"));
			stringBuilder.append('\n');
		}
		return stringBuilder.toString();
	}

	/**
	 * Builds the suffix added to connection and address errors: a line break followed by a
	 * reference for entering the environment address.
	 */
	public static String getEvnUrlMessage() {
		return String.format(
				ResManager.loadKDString("环境地址的录入请参考社区文档：%1$s%2$s。", "ApiUtil_32", "sys-ricc-common"),
				System.lineSeparator(), "https://community.example/article/485100837476354048");
	}
}
