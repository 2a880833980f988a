/*
 * Builds each HTTP request the app sends to its bookkeeping backend and hands it to one shared
 * NetworkContext. Each public method picks a relative path, usually by formatting the session's
 * default book id into a "books/%s/..." template. It then adds query parameters or serializes a
 * model to JSON bytes, and passes the path, a request key and the callback to a private GET, POST,
 * PUT or DELETE helper. Those helpers prepend baseUrl() and a slash. The constructor sets the user
 * agent and, when the session holds a token, an Authorization header on the client that later
 * calls go through. Results come back only through the ResponseCallback, together with the request
 * key and sometimes a tag object.
 */
package com.solvifen.accounting.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.bravilor.core.ValidationUtil;
import com.bravilor.core.net.NetworkContext;
import com.bravilor.core.net.ResponseCallback;
import com.loopj.android.http.RequestParams;
import com.solvifen.accounting.activity.PayParams;
import com.solvifen.accounting.common.FormCode;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.fragment.CostTransferFragment;
import com.solvifen.accounting.fragment.TransactionFragment;
import com.solvifen.accounting.model.AccountBookBO;
import com.solvifen.accounting.model.AccountingBO;
import com.solvifen.accounting.model.BudgetBO;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.model.SettingFilterBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.model.UserBO;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 请求api的封装类，请求调用必须统一使用该类
 */
public class AccountApi {
	/**
	 * Created once in the constructor and only assigned there, so every request from this instance
	 * shares its client, headers and settings.
	 */
	private NetworkContext networkContext;

	/**
	 * Order matters: networkContext must exist before initUserAgent and addHeaderInfo touch its
	 * client. The circular-redirects parameter on the underlying Apache client lets a redirect
	 * chain that returns to an earlier URL be followed instead of rejected. With no token in the
	 * session, no Authorization header is added at this point.
	 */
	public AccountApi(Context context) {
		networkContext = new NetworkContext(context);
		networkContext.getHttpClient().getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		initUserAgent();
		addHeaderInfo(SessionManager.getInstance().getTokenKey());
	}

	/**
	 * Creates a book at the unscoped "books" path, unlike the bookkeeping posts, which all sit
	 * under the current default book; no tag reaches the callback.
	 */
	public final void addAccountBook(AccountBookBO bo, String requestKey,
			ResponseCallback responseCallback) {
		String urlPath = "books";
		String jsonText = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(jsonText.getBytes());
		postJson(urlPath, entity, requestKey, responseCallback);
	}

	/**
	 * 记录流水
	 */
	public final void addExpense(AccountingBO bo, String requestKey,
			ResponseCallback responseCallback) {
		// The default book id is read at call time, so the entry lands in whichever book is
		// current when this runs. The transfer, headging, income, begin and refund posts below
		// differ from this one only in the last path segment.
		String path = String.format("books/%s/bookkeeping/expense",
				SessionManager.getInstance().getUserDefaultBookId());
		String jsonText = JSON.toJSONString(bo);
		ByteArrayEntity requestEntity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(path, requestEntity, requestKey, responseCallback);
	}

	/**
	 * 转账交易
	 */
	public final void addFundTransfer(AccountingBO bo, String requestId,
			ResponseCallback responseCallback) {
		String url = String.format("books/%s/bookkeeping/transfer",
				SessionManager.getInstance().getUserDefaultBookId());
		ByteArrayEntity entity = new ByteArrayEntity(
				JSON.toJSONString(bo).getBytes());
		postJson(url, entity, requestId, responseCallback);
	}

	/**
	 * Unlike the other posts, the fixed template string is the request key and bo itself goes
	 * along as the tag, so the callback side receives the submitted item back.
	 */
	public void addGoodsMng(StrictGoodsBO bo, ResponseCallback responseCallback) {
		String url = String.format("books/%s/inventory/items",
				SessionManager.getInstance().getUserDefaultBookId());
		String json = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(json.getBytes());
		postJsonWithData(url, entity, "books/%s/inventory/items", bo, responseCallback);
	}

	/**
	 * A null or empty value adds nothing. The value is sent verbatim, so any scheme prefix must
	 * already be part of it.
	 */
	public final void addHeaderInfo(String value) {
		if (!TextUtils.isEmpty(value)) {
			networkContext.getHttpClient().addHeader("Authorization", value);
		}
	}

	/**
	 * 对冲交易
	 */
	public final void addHeadging(AccountingBO bo, String requestKey,
			ResponseCallback responseCallback) {
		String path = String.format("books/%s/bookkeeping/headging",
				SessionManager.getInstance().getUserDefaultBookId());
		String jsonText = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(path, entity, requestKey, responseCallback);
	}

	/**
	 * 收入交易
	 */
	public final void addIncome(AccountingBO bo, String requestKey,
			ResponseCallback responseCallback) {
		String path = String.format("books/%s/bookkeeping/income",
				SessionManager.getInstance().getUserDefaultBookId());
		String jsonText = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(path, entity, requestKey, responseCallback);
	}

	/**
	 * 期初交易
	 */
	public final void addInitialBalance(AccountingBO bo, String requestKey,
			ResponseCallback responseCallback) {
		String path = String.format("books/%s/bookkeeping/begin",
				SessionManager.getInstance().getUserDefaultBookId());
		String jsonText = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(path, entity, requestKey, responseCallback);
	}

	/**
	 * 记录流水
	 */
	public final void addRefund(AccountingBO bo, String requestKey,
			ResponseCallback responseCallback) {
		String path = String.format("books/%s/bookkeeping/refund",
				SessionManager.getInstance().getUserDefaultBookId());
		String jsonText = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(path, entity, requestKey, responseCallback);
	}

	/**
	 * Null fields are written out by WriteMapNullValue, so the server sees explicit nulls. For
	 * example, type CLIENT with book 7 resolves getSettingPath to the people template and posts to
	 * books/7/settings/people.
	 */
	public final void addSettingMngData(int type, Object data, String requestId,
			ResponseCallback responseCallback) {
		String pathTemplate = getSettingPath(type);
		byte[] bytes = JSON.toJSONString(data,
				SerializerFeature.WriteMapNullValue).getBytes();
		ByteArrayEntity entity = new ByteArrayEntity(bytes);
		String url = String.format(pathTemplate, SessionManager.getInstance()
				.getUserDefaultBookId());
		postJson(url, entity, requestId, responseCallback);
	}

	/**
	 * The request params are empty; the id both forms the path and travels as the tag, so the
	 * callback can tell which book the reply is for.
	 */
	public final void delAccountBook(int id, String requestKey,
			ResponseCallback responseCallback) {
		RequestParams params = new RequestParams();
		String url = "books/" + id;
		delWithParams(url, params, requestKey, id, responseCallback);
	}

	/**
	 * Sends DELETE to recycleBin/{dataId}; recycleData below targets the same URL with PUT
	 * instead.
	 */
	public final void delData(int dataId, String requestKey,
			ResponseCallback responseCallback) {
		RequestParams params = new RequestParams();
		String url = String.format("books/%s/settings/recycleBin",
				SessionManager.getInstance().getUserDefaultBookId())
				+ "/"
				+ dataId;
		delWithParams(url, params, requestKey, dataId, responseCallback);
	}

	/**
	 * Deletes a depot by id under the current book's inventory/storage path, with the id as the
	 * tag.
	 */
	public final void delDepot(int depotId, String requestKey,
			ResponseCallback responseCallback) {
		RequestParams params = new RequestParams();
		String path = "books/%s/inventory/storage";
		String url = String.format(path, SessionManager.getInstance()
				.getUserDefaultBookId())
				+ "/" + depotId;
		delWithParams(url, params, requestKey, depotId, responseCallback);
	}

	/**
	 * Works for any type getSettingPath maps; e.g. type DEPARTMENT, book 7 and id 12 give
	 * books/7/settings/departments/12.
	 */
	public final void delSettingMngData(int type, int id, String requestId,
			ResponseCallback responseCallback) {
		String settingPath = getSettingPath(type);
		RequestParams params = new RequestParams();
		String path = String.format(settingPath, SessionManager.getInstance()
				.getUserDefaultBookId())
				+ "/" + id;
		delWithParams(path, params, requestId, id, responseCallback);
	}

	/**
	 * Same pattern as the other deletes; the transaction id is appended to transactionActivities
	 * and also passed as the tag.
	 */
	public final void delTransactions(int id, String requestId, ResponseCallback responseCallback) {
		RequestParams params = new RequestParams();
		String urlPath = "books/%s/bookkeeping/transactionActivities";
		String path = String.format(urlPath,
				SessionManager.getInstance().getUserDefaultBookId()) + "/" + id;
		delWithParams(path, params, requestId, id, responseCallback);
	}

	/**
	 * Sends a PUT to books/{id} with the whole object as JSON, so accountBO must be non-null and
	 * carry the id of an existing book.
	 */
	public final void editAccountBook(AccountBookBO accountBO,
			String requestKey, ResponseCallback responseCallback) {
		String url = "books/" + accountBO.getId();
		String jsonText = JSON.toJSONString(accountBO);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		putJson(url, entity, requestKey, responseCallback);
	}

	/**
	 * The body holds exactly these three fields; the path doubles as the request key.
	 */
	public final void findPwd(String newPassword, String verifyCode,
			String token,
			ResponseCallback responseCallback) {
		Map<String, String> bodyInfo = new HashMap<>();
		bodyInfo.put("newPassword", newPassword);
		bodyInfo.put("verifyCode", verifyCode);
		bodyInfo.put("token", token);
		String url = "uc/resetPassword";
		String jsonText = JSON.toJSONString(bodyInfo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(url, entity, url, responseCallback);
	}

	/**
	 * A maxId is sent only when positive, e.g. maxId 40 gives books/permitted?maxId=40, and 0
	 * requests the list with no query.
	 */
	public final void getAccountBooks(int maxId, String requestKey,
			ResponseCallback responseCallback) {
		String url = "books/permitted";
		if (maxId > 0)
			url = url + "?maxId=" + maxId;
		getRequest(url, requestKey, responseCallback);
	}

	/**
	 * 获取广告条的内容
	 */
	public final void getAdvertBar(ResponseCallback responseCallback) {
		String url = "config/ad";
		getRequest(url, url, responseCallback);
	}

	/**
	 * 获取资产负债的数据
	 */
	public final void getAssetsDebt(ResponseCallback responseCallback) {
		// The request key is the unformatted template, so it stays the same whichever book is
		// current.
		String urlPath = String.format("books/%s/report/debit",
				SessionManager.getInstance().getUserDefaultBookId());
		getRequest(urlPath, "books/%s/report/debit", responseCallback);
	}

	/**
	 * Reads the id directly instead of formatting a template; the key is the fixed string "books".
	 */
	public final void getBookInfo(ResponseCallback responseCallback) {
		int bookId = SessionManager.getInstance().getUserDefaultBookId();
		String url = "books/" + bookId;
		getRequest(url, "books", responseCallback);
	}

	/**
	 * year and month are always in the query, and maxId is appended only when positive; with maxId
	 * 0 the URL ends at &month=.
	 */
	public final void getBudgetData(int maxId, int year, int month,
			ResponseCallback responseCallback) {
		String path = String.format("books/%s/monthlyPlan",
				SessionManager.getInstance().getUserDefaultBookId());
		String url = path + "?year=" + year + "&month=" + month;
		if (maxId > 0) {
			url = url + "&maxId=" + maxId;
		}
		getRequest(url, "books/%s/monthlyPlan", responseCallback);
	}

	/**
	 * 获取成本转移报表数据
	 */
	public final void getCostTransfer(CostTransferFragment.StorageFilter filter,
			ResponseCallback responseCallback) {
		// filter.toQuery() is always appended after "?", so filter must be non-null and its output
		// is used as given.
		String urlPath = String.format("books/%s/inventory/costTransfer",
				SessionManager.getInstance().getUserDefaultBookId())
				+ "?" + filter.toQuery();
		getRequest(urlPath, "books/%s/inventory/costTransfer", responseCallback);
	}

	/**
	 * 请求用户的优惠码
	 */
	public final void getCouponCode(String requestKey,
									ResponseCallback responseCallback) {
		// GET on discount/promoCode; useCouponCode posts to the same path.
		String url = "discount/promoCode";
		getRequest(url, requestKey, responseCallback);
	}

	/**
	 * 获取优惠券列表
	 */
	public final void getCoupons(int maxId,
			ResponseCallback responseCallback) {
		String url = "discount";
		if (maxId > 0)
			url += "?maxId=" + maxId;
		getRequest(url, "discount", responseCallback);
	}

	/**
	 * Lists depots under the current book, appending maxId only when positive.
	 */
	public final void getDepot(int maxId, String requestKey,
			ResponseCallback responseCallback) {
		String url = String.format("books/%s/inventory/storage",
				SessionManager.getInstance().getUserDefaultBookId());
		if (maxId > 0) {
			url += "?maxId=" + maxId;
		}
		getRequest(url, requestKey, responseCallback);
	}

	/**
	 * FormCode selects both the report path and basicType. INCOME and EXPENSE share report/inout
	 * and are told apart by basicType 1 or 2, while PROFIT and CASH send none. For example,
	 * EXPENSE with book 7 and month 5 gives books/7/report/inout?month=5&year=… then &basicType=2.
	 */
	public final void getFormByDate(int maxId, int code, int month, int year,
			ResponseCallback responseCallback) {
		int basicType = 0;
		String path = null;
		switch (FormCode.valueOf(code)) {
			case PROFIT:
				path = "books/%s/report/profit";
				break;
			case INCOME:
				basicType = 1;
				path = "books/%s/report/inout";
				break;
			case EXPENSE:
				basicType = 2;
				path = "books/%s/report/inout";
				break;
			case CASH:
				path = "books/%s/report/cashThroughput";
				break;
		}
		String url = String.format(path, SessionManager.getInstance()
				.getUserDefaultBookId()) + "?month=" + month + "&year=" + year;
		if (basicType > 0) {
			url += "&basicType=" + basicType;
		}
		if (maxId > 0) {
			url += "&maxId=" + maxId;
		}
		// The report code as text is the request key, so each report type gets its own key.
		getRequest(url, String.valueOf(code), responseCallback);
	}

	/**
	 * 获取报表的数据
	 */
	public final void getFormReportData(int code,
			ResponseCallback responseCallback) {
		String url = String.format("books/%s/report/reportMonthly", SessionManager
				.getInstance().getUserDefaultBookId());
		int basicType = 0;
		switch (FormCode.valueOf(code)) {
			case INCOME:
				basicType = 1;
				break;
			case EXPENSE:
				basicType = 2;
				break;
		}
		if (basicType > 0) {
			url += "?basicType=" + basicType;
		}
		getRequest(url, "books/%s/report/reportMonthly", responseCallback);
	}

	/**
	 * Lists inventory items of the current book; addGoodsMng posts to the same path and uses the
	 * same key.
	 */
	public final void getGoodsMng(int maxId,
			ResponseCallback responseCallback) {
		String url = String.format("books/%s/inventory/items",
				SessionManager.getInstance().getUserDefaultBookId());
		if (maxId > 0) {
			url += "?maxId=" + maxId;
		}
		getRequest(url, "books/%s/inventory/items", responseCallback);
	}

	public final void getHomeInOutBill(
			ResponseCallback responseCallback) {
		String path = String.format("books/%s/report/inoutBillOfPeriod",
				SessionManager.getInstance().getUserDefaultBookId());
		getRequest(path, "books/%s/report/inoutBillOfPeriod", responseCallback);
	}

	/**
	 * Hands out the shared context itself, so changes made through it affect every request this
	 * object sends.
	 */
	public NetworkContext getNetworkContext() {
		return networkContext;
	}

	/**
	 * 获取OSS服务器的验证信息
	 */
	public final void getOSSCertificationInfo(
			ResponseCallback responseCallback) {
		// The path is also the request key.
		String urlPath = "config/oss";
		getRequest(urlPath, urlPath, responseCallback);
	}

	/**
	 * 获取支付的信息
	 */
	public final void getPayInfo(PayParams payParams, String requestKey,
			ResponseCallback responseCallback) {
		// Serializes the whole PayParams; getVipPrice posts the same type to vip/calPrice.
		String urlPath = "vip/prepay";
		String jsonText = JSON.toJSONString(payParams);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(urlPath, entity, requestKey, responseCallback);
	}

	/**
	 * 忘记密码时，获取验证码
	 */
	public final void getSMSCodeWithFindPwd(String phone, ResponseCallback responseCallback) {
		// The body is a one-field JSON object holding the phone number.
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		String urlPath = "uc/sendSMS4ChangePWD";
		String jsonText = JSON.toJSONString(params);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(urlPath, entity, "uc/sendSMS4ChangePWD",
				responseCallback);
	}

	/**
	 * 获取短信验证码
	 */
	public final void getSMSCodeWithRegister(String phone,
			ResponseCallback responseCallback) {
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		String urlPath = "uc/sendSMS4Register";
		String jsonText = JSON.toJSONString(params);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(urlPath, entity, "uc/sendSMS4Register", responseCallback);
	}

	/**
	 * Passes the unformatted path template as requestId. The other overload takes it as an Object,
	 * so it becomes both the request key and the tag.
	 */
	public final void getSettingMngData(int maxId, int type,
			ResponseCallback responseCallback) {
		String pathTemplate = getSettingPath(type);
		getSettingMngData(maxId, type, pathTemplate, responseCallback);
	}

	/**
	 * Types that getSettingTypeCode maps (CLIENT, STAFF, PROVIDER, IN_TYPE, OUT_TYPE) get a filter
	 * parameter: the people types use category and the in/out types use type. For example, STAFF
	 * with book 7 and maxId 30 gives books/7/settings/people?category=2&maxId=30, and OUT_TYPE
	 * gives inoutTypes?type=2. String.valueOf turns a null requestId into the key "null", and the
	 * original object is the tag.
	 */
	public final void getSettingMngData(int maxId, int type, Object requestId,
			ResponseCallback responseCallback) {

		String pathTemplate = getSettingPath(type);
		int paramValue = getSettingTypeCode(type);
		if (paramValue != -1) {
			String paramKey = null;
			switch (StateCode.valueOf(type)) {
			case CLIENT:
			case STAFF:
			case PROVIDER:
				paramKey = "category";
				break;
			case IN_TYPE:
			case OUT_TYPE:
				paramKey = "type";
				break;
			}
			String path = String.format(pathTemplate,
					SessionManager.getInstance().getUserDefaultBookId());
			String url = path + "?" + paramKey + "=" + paramValue;
			if (maxId > 0) {
				url = url + "&maxId=" + maxId;
			}
			getWithData(url, String.valueOf(requestId), requestId,
					responseCallback);
		} else {
			String url = String.format(pathTemplate, SessionManager
					.getInstance().getUserDefaultBookId());
			if (maxId > 0) {
				url += "?maxId=" + maxId;
			}
			getWithData(url, String.valueOf(requestId), requestId,
					responseCallback);
		}
	}

	/**
	 * maxId joins with & or ? depending on whether filter.toQuery() returned text; e.g. an empty
	 * query and maxId 9 give …/settings/accounts?maxId=9. The key is the unformatted template.
	 */
	public final void getSettingMngDataByFilter(int maxId, int type,
			SettingFilterBO filter, ResponseCallback responseCallback) {
		String key = getSettingPath(type);
		String query = filter.toQuery();
		String path = String.format(key, SessionManager.getInstance()
				.getUserDefaultBookId())
				+ (query.length() > 0 ? "?" + query : "");
		if (maxId > 0) {
			if (query.length() > 0) {
				path += "&maxId=" + maxId;
			} else {
				path = path + "?maxId=" + maxId;
			}
		}
		getRequest(path, key, responseCallback);
	}

	/**
	 * Each typeArray entry becomes its own accountType parameter with a trailing &, so
	 * businessUnitId follows directly. For example, {1, 3} with client 5 gives
	 * transactionBills?accountType=1&accountType=3&businessUnitId=5&isWriteOff=false. An empty
	 * array leaves just ?businessUnitId=…, and isWriteOff is always false.
	 */
	@SuppressWarnings("StringBufferReplaceableByString")
	public final void getTransactionBills(int maxId,
			int[] typeArray, int clientId, String requestId,
			ResponseCallback responseCallback) {
		StringBuilder builder = new StringBuilder();
		for (int value : typeArray) {
			builder.append("accountType=").append(value).append("&");
		}
		String pathTemplate = "books/%s/bookkeeping/transactionBills";
		String defaultBookId = String.valueOf(SessionManager.getInstance()
				.getUserDefaultBookId());
		String path = String.format(pathTemplate, defaultBookId) + "?"
				+ builder.toString();
		path += "businessUnitId=" + clientId + "&isWriteOff=false";
		if (maxId > 0) {
			path += "&maxId=" + maxId;
		}
		getRequest(path, requestId, responseCallback);
	}

	/**
	 * The filter query always follows "?", and maxId is added with & only when positive; the key
	 * is the unformatted template.
	 */
	public final void getTransactions(int maxId, TransactionFragment.TFilter filter,
			ResponseCallback responseCallback) {

		String pathTemplate = "books/%s/bookkeeping/transactionActivities";
		String path = String.format(pathTemplate, SessionManager.getInstance()
				.getUserDefaultBookId());
		StringBuilder builder = new StringBuilder();
		builder.append(path).append("?").append(filter.toQuery());
		if (maxId > 0) {
			builder.append("&maxId=").append(maxId);
		}
		getRequest(builder.toString(), pathTemplate, responseCallback);
	}

	/**
	 * GET on uc/users; perfectInfo sends a PUT to the same path.
	 */
	public final void getUserInfo(ResponseCallback responseCallback) {
		String path = "uc/users";
		getRequest(path, path, responseCallback);
	}

	/**
	 * 请求可用的会员类型
	 */
	public final void getUserVipList(ResponseCallback responseCallback) {
		String url = "vip/vipInfos";
		getRequest(url, url, responseCallback);
	}

	public final void getVipData(ResponseCallback responseCallback) {
		String urlPath = "vip/vipPrivilege";
		getRequest(urlPath, urlPath, responseCallback);
	}

	/**
	 * 请求VIP的价格
	 */
	public final void getVipPrice(PayParams payParams, ResponseCallback responseCallback) {
		// The same path serves as URL and request key.
		final String path = "vip/calPrice";
		String jsonText = JSON.toJSONString(payParams);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(path, entity, path, responseCallback);
	}

	/**
	 * Sends only netCount and cost rather than the whole item, and bo.getId() fills the second %s.
	 * The key keeps both placeholders unfilled, and bo is the tag.
	 */
	public void initialStorage(final StrictGoodsBO bo, ResponseCallback responseCallback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("netCount", bo.getNetCount());
		params.put("cost", bo.getCost());
		String json = JSON.toJSONString(params);
		ByteArrayEntity entity = new ByteArrayEntity(json.getBytes());
		String url = String.format("books/%s/inventory/items/%s/initStock",
								   SessionManager.getInstance().getUserDefaultBookId(), bo.getId());
		putJsonWithData(url, entity, "books/%s/inventory/items/%s/initStock", bo, responseCallback);
	}

	/**
	 * 登陆的接口请求
	 */
	public final void login(String phone, String password,
			ResponseCallback responseCallback) {
		// Phone and password go as a JSON body; the path is the request key.
		String urlPath = "uc/login";
		Map<String, String> userInfo = new HashMap<>();
		userInfo.put("phone", phone);
		userInfo.put("password", password);
		String jsonText = JSON.toJSONString(userInfo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(urlPath, entity, urlPath, responseCallback);
	}

	/**
	 * PUTs the whole UserBO, which is also passed back as the tag.
	 */
	public final void perfectInfo(UserBO bo, ResponseCallback responseCallback) {
		String urlPath = "uc/users";
		String jsonText = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		putJsonWithData(urlPath, entity, urlPath, bo, responseCallback);
	}

	/**
	 * Same URL as delData, but sent as a PUT with empty params; dataId is the tag.
	 */
	public final void recycleData(int dataId, String requestKey,
			ResponseCallback responseCallback) {
		RequestParams params = new RequestParams();
		String path = String.format("books/%s/settings/recycleBin",
				SessionManager.getInstance().getUserDefaultBookId())
				+ "/"
				+ dataId;
		putWithParams(path, params, requestKey, dataId, responseCallback);
	}

	/**
	 * All four values go in one JSON body, and the path is the key.
	 */
	public final void register(String phone, String password,
			String verifyCode, String token,
			ResponseCallback responseCallback) {
		Map<String, String> userInfo = new HashMap<>();
		userInfo.put("phone", phone);
		userInfo.put("password", password);
		userInfo.put("verifyCode", verifyCode);
		userInfo.put("token", token);
		String urlPath = "uc/register";
		String jsonText = JSON.toJSONString(userInfo);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonText.getBytes());
		postJson(urlPath, entity, urlPath, responseCallback);
	}

	/**
	 * 进销存的接口
	 */
	public final void storage(StorageBO bo, String requestId,
			ResponseCallback responseCallback) {
		// Posts one inventory in/out record under the current book.
		String url = String.format("books/%s/inventory/inout",
				SessionManager.getInstance().getUserDefaultBookId());
		String json = JSON.toJSONString(bo);
		ByteArrayEntity entity = new ByteArrayEntity(json.getBytes());
		postJson(url, entity, requestId, responseCallback);
	}

	/**
	 * 获取货品单据的信息数据
	 */
	public final void storageByBill(CostTransferFragment.StorageFilter filter, int maxId, int billType, ResponseCallback responseCallback) {
		// activityType comes first, so filter.toQuery() always follows an &; maxId is appended
		// only when positive. storageByItems below differs only in using itemsManifest.
		String urlPath = String.format("books/%s/inventory/deliveryManifest",
				SessionManager.getInstance().getUserDefaultBookId()) + "?activityType=" + billType + "&" + filter.toQuery();
		if (maxId > 0) {
			urlPath += "&maxId=" + maxId;
		}
		getRequest(urlPath, "books/%s/inventory/deliveryManifest", responseCallback);
	}

	/**
	 * 获取货品单据的信息数据
	 */
	public final void storageByItems(CostTransferFragment.StorageFilter filter, int maxId, int billType, ResponseCallback responseCallback) {
		String urlPath = String.format("books/%s/inventory/itemsManifest",
				SessionManager.getInstance().getUserDefaultBookId()) + "?activityType=" + billType + "&" + filter.toQuery();
		if (maxId > 0) {
			urlPath += "&maxId=" + maxId;
		}
		getRequest(urlPath, "books/%s/inventory/itemsManifest", responseCallback);
	}

	/**
	 * POSTs to the same monthlyPlan path that getBudgetData reads from.
	 */
	public final void updateBudgetData(BudgetBO budgetBO, String requestId,
			ResponseCallback responseCallback) {
		String path = String.format("books/%s/monthlyPlan",
				SessionManager.getInstance().getUserDefaultBookId());
		String jsonContent = JSON.toJSONString(budgetBO);
		ByteArrayEntity entity = new ByteArrayEntity(
				jsonContent.getBytes());
		postJson(path, entity, requestId, responseCallback);
	}

	/**
	 * A positive id is treated as existing and sent as a PUT to storage/{id}; zero or a negative
	 * id is sent as a POST to the collection. The JSON body is the same either way.
	 */
	public final void updateDepot(DepotBO depotBO, String requestId,
			ResponseCallback responseCallback) {
		String depotJson = JSON.toJSONString(depotBO);
		ByteArrayEntity entity = new ByteArrayEntity(depotJson.getBytes());

		if (depotBO.getId() > 0) {
			String urlPath = "books/%s/inventory/storage";
			String url = String.format(urlPath, SessionManager.getInstance()
					.getUserDefaultBookId()) + "/" + depotBO.getId();
			putJson(url, entity, requestId, responseCallback);
		} else {
			String urlPath = "books/%s/inventory/storage";
			String url = String.format(urlPath, SessionManager.getInstance()
					.getUserDefaultBookId());
			postJson(url, entity, requestId, responseCallback);
		}
	}

	/**
	 * Unlike addSettingMngData, the default JSON output drops null fields, so fields set to null
	 * in data are not sent.
	 */
	public final void updateSettingMngData(int type, int id, Object data, String requestId,
			ResponseCallback responseCallback) {
		String pathTemplate = getSettingPath(type);
		String json = JSON.toJSONString(data);
		ByteArrayEntity entity = new ByteArrayEntity(json.getBytes());
		String url = String.format(pathTemplate, SessionManager.getInstance()
				.getUserDefaultBookId())
				+ "/" + id;
		putJson(url, entity, requestId, responseCallback);
	}

	/**
	 * 使用优惠码
	 */
	public final void useCouponCode(String coupon, String requestKey,
									ResponseCallback responseCallback) {
		// The code goes in a one-field JSON body under promoCode.
		String url = "discount/promoCode";
		Map<String, String> params = new HashMap<>();
		params.put("promoCode", coupon);
		postJson(url, new ByteArrayEntity(JSON.toJSONString(params).getBytes()), requestKey,
				responseCallback);
	}

	/**
	 * 校验手机是否合法
	 */
	public final void verifyPhone(String phone, ResponseCallback responseCallback) {
		// The key leaves out the phone, so every check shares it.
		String urlPath = "uc/valid4Register" + "?phone=" + phone;
		getRequest(urlPath, "uc/valid4Register", responseCallback);
	}

	/**
	 * Maps a StateCode to a template with one %s for the book id. The three people types share one
	 * path and the three in/out types another, with getSettingTypeCode telling them apart. Types
	 * not listed yield null.
	 */
	private String getSettingPath(int type) {
		String pathTemplate = null;
		switch (StateCode.valueOf(type)) {
		case CLIENT:
		case STAFF:
		case PROVIDER:
			pathTemplate = "books/%s/settings/people";
			break;
		case DEPARTMENT:
			pathTemplate = "books/%s/settings/departments";
			break;
		case PROJECT:
			pathTemplate = "books/%s/settings/projects";
			break;
		case ACCOUNT:
			pathTemplate = "books/%s/settings/accounts";
			break;
		case IN_TYPE:
		case OUT_TYPE:
		case IN_OUT_TYPE:
			pathTemplate = "books/%s/settings/inoutTypes";
			break;
		case EXCHANGE_RATE:
			pathTemplate = "books/%s/settings/currencyRate";
			break;
		case USER_PRIORITY:
			pathTemplate = "books/%s/settings/permissions";
			break;
		case OPERATE_HISTORY:
			pathTemplate = "books/%s/settings/activityHistory";
			break;
		case RECYCLE:
			pathTemplate = "books/%s/settings/recycleBin";
			break;
		}
		return pathTemplate;
	}

	/**
	 * The backend's address: the system property api.base.url, or the given URL when it is unset.
	 */
	private static String baseUrl() {
		// Read on every request, so a changed property affects later calls without rebuilding this
		// object.
		return System.getProperty("api.base.url", "https://api.bookkeeping.example");
	}

	/**
	 * Produces a string of the form Mozilla/5.0(Android <release>; en-US; <brand> <manufacturer>
	 * <model>) Mobile App/<version>, set once on the shared client.
	 */
	@SuppressWarnings("deprecation")
	private void initUserAgent() {
		StringBuilder builder = new StringBuilder();
		String version = ValidationUtil.getVersionName();
		builder.append("Mozilla/5.0(Android ");
		builder.append(Build.VERSION.RELEASE);
		builder.append("; ");
		builder.append(Locale.getDefault().getLanguage()).append("-")
				.append(Locale.getDefault().getCountry());
		builder.append("; ").append(Build.BRAND).append(" ")
				.append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
				.append(") Mobile App/").append(version);
		networkContext.getHttpClient().setUserAgent(builder.toString());
	}

	/**
	 * Sends form params rather than a body; recycleData is its only caller.
	 */
	private void putWithParams(String urlPath, RequestParams params,
			String requestId, Object tag,
			ResponseCallback responseCallback) {
		// Every helper puts the base URL and a "/" in front, so urlPath must be relative
		// with no leading slash.
		String url = baseUrl() + "/" + urlPath;
		networkContext.put(url, params, requestId, tag, responseCallback);
	}

	/**
	 * Posts with the JSON content type and a null tag; postJsonWithData is the variant that
	 * carries a tag.
	 */
	private void postJson(String url, HttpEntity requestBody,
			String requestKey, ResponseCallback responseCallback) {
		postEntity(url, requestBody, RequestParams.APPLICATION_JSON, requestKey,
				null, responseCallback);
	}

	/**
	 * 使用POST的方式提交数据
	 */
	private void postJsonWithData(String urlPath, HttpEntity requestBody,
			String requestKey, Object tag,
			ResponseCallback responseCallback) {
		// addGoodsMng is the only caller.
		postEntity(urlPath, requestBody, RequestParams.APPLICATION_JSON,
				requestKey, tag, responseCallback);
	}

	/**
	 * The content type is passed next to the entity, because the ByteArrayEntity objects built
	 * above have none of their own.
	 */
	private void postEntity(String urlPath, HttpEntity requestBody,
			String contentType, String requestKey, Object tag,
			ResponseCallback responseCallback) {
		String url = baseUrl() + "/" + urlPath;
		networkContext.post(url, requestBody, contentType, requestKey, tag,
				responseCallback);
	}

	/**
	 * Every GET without a tag goes through here with tag null.
	 */
	private void getRequest(String urlPath, String requestKey,
			ResponseCallback responseCallback) {
		getWithData(urlPath, requestKey, null, responseCallback);
	}

	private void getWithData(String urlPath, String requestKey, Object tag,
			ResponseCallback responseCallback) {
		// All GETs end here, so this is where the base URL is joined for them.
		String url = baseUrl() + "/" + urlPath;
		networkContext.get(url, requestKey, tag, responseCallback);
	}

	/**
	 * 获取对应请求的参数
	 */
	private int getSettingTypeCode(int value) {
		int parameterValue;
		switch (StateCode.valueOf(value)) {
			case CLIENT:
			case IN_TYPE:
				parameterValue = 1;
				break;
			case STAFF:
			case OUT_TYPE:
				parameterValue = 2;
				break;
			case PROVIDER:
				parameterValue = 3;
				break;
			default:
				parameterValue = -1;
				break;
		}
		return parameterValue;
	}

	private void delWithParams(String urlPath, RequestParams params,
			String requestKey, Object tag, ResponseCallback responseCallback) {
		// Every delete ends here; the params passed in are always empty.
		String url = baseUrl() + "/" + urlPath;
		networkContext.del(url, params, requestKey, tag, responseCallback);
	}

	/**
	 * 使用PUT的方式提交数据
	 */
	private void putJson(String urlPath, HttpEntity requestBody,
			String requestKey, ResponseCallback responseCallback) {
		// PUT with a null tag, used by the edit and update methods.
		putEntity(urlPath, requestBody, RequestParams.APPLICATION_JSON,
				requestKey, null, responseCallback);
	}

	/**
	 * 使用PUT的方式提交数据
	 */
	private void putJsonWithData(String urlPath, HttpEntity requestBody,
			String requestKey, Object tag,
			ResponseCallback responseCallback) {
		// initialStorage and perfectInfo are the callers; both pass their model as the tag.
		putEntity(urlPath, requestBody, RequestParams.APPLICATION_JSON,
				requestKey, tag, responseCallback);
	}

	/**
	 * 使用PUT的方式提交数据
	 */
	private void putEntity(String urlPath, HttpEntity requestBody,
			String contentType, String requestKey, Object tag,
			ResponseCallback responseCallback) {
		// All JSON PUTs finish their URL here.
		String url = baseUrl() + "/" + urlPath;
		networkContext.put(url, requestBody, contentType, requestKey, tag,
				responseCallback);
	}
}
