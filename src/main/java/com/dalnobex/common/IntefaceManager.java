/*
 * Sends the app's requests to its backend over HTTP and reports each outcome to the caller's
 * Handler as a message code. Each static method gets its endpoint from GetURL and posts form
 * parameters, usually including StaticDatas.token. When a reply arrives, AnalyticalTooles parses
 * it, either into a list the caller passed in or into a single value placed in the message Bundle,
 * and then the method sends a what code that the calling screen switches on. The two login methods
 * write StaticDatas.token and timeout, and almost every other method reads them, so a login must
 * succeed before the rest can authenticate. Some list and history calls share cancel tags, so
 * starting one cancels another still in flight.
 */
package com.dalnobex.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zhyd.manton.okhttp.OkHttpUtils;
import com.zhyd.manton.okhttp.callback.StringCallback;
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.AlarmLog;
import com.dalnobex.model.Datas;
import com.dalnobex.model.EDAlarmhisMonCount;
import com.dalnobex.model.EDList;
import com.dalnobex.model.EDLoopDataBtiot;
import com.dalnobex.model.EDPortLog;
import com.dalnobex.model.EICityAlarm;
import com.dalnobex.model.EIDeviceState;
import com.dalnobex.model.EIIndustryAlarm;
import com.dalnobex.model.EIProvince;
import com.dalnobex.model.EITownAlarm;
import com.dalnobex.model.EIWeekAlarmNum;
import com.dalnobex.model.EIWeekAlarmType;
import com.dalnobex.model.ERAlarmNum;
import com.dalnobex.model.ERAlarmTypeNum;
import com.dalnobex.model.GasDetectorlist;
import com.dalnobex.model.GasGraph;
import com.dalnobex.model.LoginInfo;
import com.dalnobex.model.Plus30Degreeslog;
import com.dalnobex.model.ResourceMonitor;
import com.dalnobex.model.SGListGroup;
import com.dalnobex.model.SHUIGraph;
import com.dalnobex.model.SearchDeviceToolOther;
import com.dalnobex.model.SmokeDetectorlistGet;
import com.dalnobex.model.SmokeHistoryGetById;
import com.dalnobex.model.SysCustomerUserGet;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.model.ZhydDetectorlistGet;
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.model.ZhydMaintainServiceGet;
import com.dalnobex.toole.AnalyticalTooles;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every method is static, so callers never need an instance. The calls are linked only through
 * StaticDatas.token and timeout and through the shared OkHttpUtils cancel tags. Each method's
 * result codes are local to it: the same number, such as 1 or 2, means different things for
 * different methods. A caller's Handler must therefore map what values per request, not globally.
 */
public class IntefaceManager {

	private String str;

	/**
	 * 登录接口
	 */
	public static void sendAccountLogin(final Context context, String acc,
			String pwd, final Handler handler) {

		// Posts the account as name and the password as pw to the login endpoint. The Handler gets
		// 1 when the first parsed entry has code 200, 22 after a toast of the server message for
		// any other code, 2 when parsing yields no entry, and 23 on a transport error. A null or
		// empty body sends no message on any branch, so a screen waiting on this call hears
		// nothing in that case.
		String loginUserURL = GetURL.getLoginUserURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", acc);
		params.put("pw", pwd);
		// Content-Type is put into the same params map as the credentials, so it is posted as one
		// more form field named Content-Type.
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(loginUserURL)
				.params(params).build()
				.execute(new StringCallback() {

					// A network or HTTP failure lands here and maps to 23. The same code is used
					// by sendLoginInfoUser, so one Handler can treat both as a connection problem.
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						handler.sendEmptyMessage(23);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("登录接口==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							// analyticalLogin appends what it parses to da. Only da.get(0) is read
							// afterwards, so any further entries are ignored.
							AnalyticalTooles.analyticalLogin(arg0, da);
							// The try covers the code check, the static writes and the message
							// sends. An exception thrown in that block is printed and no message
							// reaches the Handler.
							try {
								if (da.size() > 0) {

									if (da.get(0).getCode() == 200) {
										// 登录成功,把token写到静态变量里面
										StaticDatas.token = da.get(0)
												.getToken();
										// The token and timeout are both stored before 1 is sent.
										// A Handler that reacts to 1 by calling a token-based
										// method such as sendLoginInfoUser therefore already finds
										// the new token in StaticDatas.
										StaticDatas.timeout = da.get(0)
												.getTimeout();
										handler.sendEmptyMessage(1);
									} else {
										// The server's msg text is shown to the user before 22 is
										// sent. The toast runs on whatever thread the
										// StringCallback delivers on.
										ToastUtils.showToast(context, da.get(0)
												.getMsg());
										handler.sendEmptyMessage(22);
									}
								} else {
									// Reached when the body was non-empty but the parser added
									// nothing to da, for example a reply that is not in the
									// expected form.
									handler.sendEmptyMessage(2);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * 登陆获取token
	 * 
	 * @param acc
	 * @param pwd
	 * @param hand
	 */
	public static void sendTokenLogin(final String acc, final String pwd,
			final Handler hand) {
		// Makes the same request as sendAccountLogin but reports only success, as message 11, and
		// only if hand is non-null. This means it can be called with a null Handler just to store
		// a fresh token. Transport errors, non-200 codes and empty parses send nothing. No toast
		// is shown, so this method needs no Context.
		String loginUserURL = GetURL.getLoginUserURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", acc);
		params.put("pw", pwd);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(loginUserURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						// Only logged: unlike sendAccountLogin, there is no failure code for the
						// Handler here.
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("登录接口==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalLogin(arg0, da);
							try {
								if (da.size() > 0) {
									// A code other than 200 falls through silently. The previously
									// stored token, if any, stays in StaticDatas.
									if (da.get(0).getCode() == 200) {
										// 登录成功,把token写到静态变量里面
										StaticDatas.token = da.get(0)
												.getToken();
										// Stored together with the token, as in sendAccountLogin,
										// so both values always come from the same reply.
										StaticDatas.timeout = da.get(0)
												.getTimeout();
										// A null hand is allowed: the token is still written, and
										// only the notification is skipped.
										if (hand != null) {
											hand.sendEmptyMessage(11);
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * 获取用户信息接口
	 * 
	 * @param hand
	 * @param loginInfoListurl
	 */
	public static void sendLoginInfoUser(final Handler hand,
			final List<LoginInfo> loginInfoListurl) {

		// Fetches the logged-in user's details using only the stored token, so a login must have
		// succeeded first. A non-empty body is handed to analyticalLoginInfoUser, which fills
		// loginInfoListurl, and then 5 is sent. An empty body sends 2, and a transport error sends
		// 23.
		String loginInfoUserURL = GetURL.getLoginInfoUserURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(loginInfoUserURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(23);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取用户信息接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// The parser writes into the caller's list. Because 5 is only sent
							// after it returns, the list is complete by the time the Handler sees
							// 5.
							AnalyticalTooles.analyticalLoginInfoUser(arg0,
									loginInfoListurl);
							
							// 5 follows any non-empty body, whether or not the parser added an
							// entry. A receiver should check loginInfoListurl's size before
							// reading element 0.
							hand.sendEmptyMessage(5);
						}else{
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 获取设备列表接口
	 * 
	 * @param params
	 * @param hand
	 * @param listurl
	 */
	public static void sendZhydDetectorlistGetURL(Map<String, String> params,
			final Handler hand, final List<ZhydDetectorlistGet> listurl) {

		// Posts the caller's params, which carry their own token and paging or filter values, to
		// the device-list endpoint. Parsed ZhydDetectorlistGet entries go into listurl, then 1 is
		// sent. An empty body sends 2. A transport error is only logged, so the Handler gets no
		// message on a network failure.
		String zhydDetectorlistGetURL = GetURL.getZhydDetectorlistGetURL();
		// Tag "0" is shared with the water-resource list, the by-day and energy-board history
		// calls, the smoke by-id history and the maintenance log. Starting this request cancels
		// any of those still pending, and each of them cancels this one.
		OkHttpUtils.getInstance().cancelTag("0");
		OkHttpUtils.post().url(zhydDetectorlistGetURL)
				.params(params)
				.tag("0")
				.build()
				.execute(new StringCallback() {

					// A request cancelled through tag "0" also ends here. Because this method
					// sends nothing on errors, a cancellation is silent.
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("获取设备列表接口onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						// A null check comes before the length check, so a null body reaches the 2
						// branch instead of throwing.
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydDetectorlistGet(
									arg0, listurl);
							// 1 is sent only after the parser returns, so listurl already holds
							// the new entries when the Handler handles it.
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 获取水资源设备列表接口
	 * 
	 * @param params
	 * @param hand
	 * @param listurl
	 */
	public static void sendShuiDetectorListGetURL(Map<String, String> params,
			final Handler hand, final List<ZhydDetectorlistGet> listurl) {
		// Water-resource device list. It uses the same parser, the same ZhydDetectorlistGet list
		// type and the same codes, 1 and 2, as sendZhydDetectorlistGetURL, but posts to its own
		// endpoint. Transport errors are only logged.
		String shuiDetectorListGetURL = GetURL.getShuiDetectorListGetURL();
		// Shares tag "0" with the general device list. Switching between the two lists cancels
		// whichever request is still pending, so only the latest reply fills the list.
		OkHttpUtils.getInstance().cancelTag("0");
		OkHttpUtils.post().url(shuiDetectorListGetURL)
				.params(params)
				.tag("0")
				.build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("获取水资源设备列表接口==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydDetectorlistGet(
									arg0, listurl);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 获取烟感列表
	 * 
	 * @param params
	 * @param hand
	 * @param listurl
	 */
	public static void sendSmokeDetectorlistGetURL(Map<String, String> params,
			final Handler hand, final List<SmokeDetectorlistGet> listurl) {
		// Smoke-detector list. Parsed entries go into listurl, then 1 is sent. An empty body, or
		// an error that is not a cancellation, sends 2.
		String smokeDetectorlistGetURL = GetURL.getSmokeDetectorlistGetURL();
		// Tagged with its URL: a new request cancels one of this list still in flight, so an older
		// reply never lands in the list that the screen has just emptied.
		OkHttpUtils.getInstance().cancelTag(smokeDetectorlistGetURL);
		OkHttpUtils.post().url(smokeDetectorlistGetURL)
				.params(params).tag(smokeDetectorlistGetURL).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						// A request cancelled by a newer one reports nothing.
						if (!call.isCanceled()) {
							hand.sendEmptyMessage(2);
						}
					}

					@Override
					public void onResponse(String arg0, int id) {
						if (arg0 != null && arg0.length() > 0) {
							// analyticalSmokeDetectorlistGet is the list form of the smoke parser.
							// The detail call getSmokeDetailGetByIdURL uses a different parser
							// that returns a single model.
							AnalyticalTooles.analyticalSmokeDetectorlistGet(
									arg0, listurl);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 可燃气体设备列表接口
	 * @param params
	 * @param hand
	 * @param listurl
	 */
	public static void sendGasDetectorlistGetURL(Map<String, String> params,
			final Handler hand, final List<GasDetectorlist> listurl) {
		// Gas-detector list. It has the same flow and codes as the smoke list, with
		// GasDetectorlist entries parsed into listurl.
		String gasDetectorlistURL = GetURL.getGasDetectorlistURL();
		// Like the smoke list, a new request cancels an earlier one still in flight.
		OkHttpUtils.getInstance().cancelTag(gasDetectorlistURL);
		OkHttpUtils.post().url(gasDetectorlistURL)
			.params(params).tag(gasDetectorlistURL).build()
			.execute(new StringCallback() {
			
			@Override
			public void onError(Call call, Exception e, int id) {
				L.i("onError==>" + e.getMessage());
				// A request cancelled by a newer one reports nothing.
				if (!call.isCanceled()) {
					hand.sendEmptyMessage(2);
				}
			}
			
			@Override
			public void onResponse(String arg0, int id) {
				if (arg0 != null && arg0.length() > 0) {
					// This is the two-argument overload, which fills the caller's list.
					// getGasDetectorlistGetURL calls the one-argument overload, which returns a
					// single model instead.
					AnalyticalTooles.analyticalGasDetectorlistGet(arg0, listurl);
					hand.sendEmptyMessage(1);
				} else {
					hand.sendEmptyMessage(2);
				}
			}
		});
	}
	/**
	 * 根据菜单的 ID 获取分组接口
	 * 
	 * @param evt
	 */
	public static void sendMenuGroupEDURL(final Handler evt) {
		// Posts only the stored token and a Content-Type field. The reply goes to the log and
		// nowhere else: evt receives no message on success or on error, so a caller cannot wait on
		// it for a result.
		String menuGroupEDURL = GetURL.getMenuGroupEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(menuGroupEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						// Errors are logged only. No failure code is defined for this request.
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("根据菜单的 ID 获取分组接口==>" + arg0);
					}

				});
	}

	/**
	 * 获取设备详情接口
	 * 
	 * @param params
	 * @param evt
	 */
	public static void sendZhydDetectorGetByIdURL(Map<String, String> params,
			final Handler evt) {
		// Fetches one device's detail using the caller's params. On success the parsed model
		// travels in the message Bundle under the key "ZhydDetectorGetById" with what = 1, and the
		// receiver reads it back with getData().getSerializable and a cast. An empty body or a
		// transport error sends 2.
		String zhydDetectorGetByIdURL = GetURL.getZhydDetectorGetByIdURL();
		OkHttpUtils.post().url(zhydDetectorGetByIdURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备详情接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// The detail parser returns a model rather than filling a list, so the
							// result has to be carried in the Message itself.
							ZhydDetectorGetById model = AnalyticalTooles
									.analyticalhydDetectorGetById(arg0);
							// A null model sends no message at all. This differs from the
							// empty-body case, which sends 2, so a body the parser cannot read
							// leaves the screen without a reply.
							if (model != null) {
								L.i("11111getC_NAME===>"
										+ model.getC_NAME() + "---"
										+ "getUPDATATIME===>"
										+ model.getUPDATATIME());
								// A Bundle is needed because sendEmptyMessage can carry only the
								// what code, not the model.
								Message msg = new Message();
								msg.what = 1;
								Bundle data = new Bundle();
								// putSerializable accepts only a Serializable value, so the model
								// class must stay Serializable for this line to compile.
								data.putSerializable("ZhydDetectorGetById",
										model);
								msg.setData(data);
								evt.sendMessage(msg);
							}
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});

	}

	/**
	 * 获取烟感设备详情接口
	 * 
	 * @param params
	 * @param evt
	 */
	public static void getSmokeDetailGetByIdURL(Map<String, String> params,
			final Handler evt) {
		// Smoke-detector detail. It builds the same message shape as sendZhydDetectorGetByIdURL,
		// what = 1 with the model in the Bundle, under the key "SmokeDetectorlistGet". An empty
		// body or an error sends 2.
		String smokeDetailGetByIdURL = GetURL.getSmokeDetailGetByIdURL();
		OkHttpUtils.post().url(smokeDetailGetByIdURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取烟感设备详情接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// Unlike the device detail call, there is no null check on the result.
							// If the parser returns null, a Bundle holding null is still sent with
							// 1, so the receiver can get a null model.
							SmokeDetectorlistGet model = AnalyticalTooles
									.analyticalSmokeDetailGetById(arg0);
							Message msg = new Message();
							msg.what = 1;
							Bundle data = new Bundle();
							data.putSerializable("SmokeDetectorlistGet", model);
							msg.setData(data);
							evt.sendMessage(msg);
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 获取可燃气体详情接口
	 * @param params
	 * @param evt
	 */
	public static void getGasDetectorlistGetURL(Map<String, String> params,
			final Handler evt) {
		// Gas-detector detail. The one-argument analyticalGasDetectorlistGet returns a single
		// GasDetectorlist, which is sent with what = 1 under the key "GasDetectorlist". An empty
		// body or an error sends 2.
		String gasDetailGetbyidURL = GetURL.getGasDetailGetbyidURL();
		OkHttpUtils.post().url(gasDetailGetbyidURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取可燃气体设备详情接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							GasDetectorlist model = AnalyticalTooles
									.analyticalGasDetectorlistGet(arg0);
							Message msg = new Message();
							msg.what = 1;
							Bundle data = new Bundle();
							// The same key is used by the water-resource detail call below, so a
							// receiver shared by both screens reads one key and one type.
							data.putSerializable("GasDetectorlist", model);
							msg.setData(data);
							evt.sendMessage(msg);
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});
	}
	/**
	 * 获取水资源设备详情接口
	 * @param params
	 * @param evt
	 */
	public static void gethuiDetailGetbyidURL(Map<String, String> params,
			final Handler evt) {
		// Water-resource detail. It reuses the gas parser and the gas model type, so the reply is
		// read as GasDetectorlist and sent under the same "GasDetectorlist" key with what = 1. An
		// empty body or an error sends 2.
		String shuiDetailGetbyidURL = GetURL.getShuiDetailGetbyidURL();
		OkHttpUtils.post().url(shuiDetailGetbyidURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取水资源设备详情接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// Parsing a water reply with the gas parser means only the fields that
							// GasDetectorlist defines can be filled.
							GasDetectorlist model = AnalyticalTooles
									.analyticalGasDetectorlistGet(arg0);
							Message msg = new Message();
							msg.what = 1;
							Bundle data = new Bundle();
							data.putSerializable("GasDetectorlist", model);
							msg.setData(data);
							evt.sendMessage(msg);
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});
	}
	/**
	 * 获取设备报警日志信息接口
	 * @param params
	 * @param evt
	 * @param listL
	 */
	public static void sendAllLogURL(Map<String, String> params,
			final Handler evt, final List<EDPortLog> listL) {
		// Alarm log of one device. EDPortLog entries parsed from the reply are appended to listL,
		// then 1 is sent. An empty body or a transport error sends 2.
		String allLogURL = GetURL.getAllLogURL();
		OkHttpUtils.post().url(allLogURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备报警日志接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// listL belongs to the caller. It is written in the callback, so it
							// should be read only after message 1 arrives.
							AnalyticalTooles.analyticalPortLogED(arg0, listL);
							evt.sendEmptyMessage(1);
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 获取电力火灾设备报警日志信息接口
	 * 
	 * @param params
	 * @param evt
	 * @param listL
	 */
	public static void sendQDLJKLogURL(Map<String, String> params,
			final Handler evt, final List<EDPortLog> listL) {
		// Electrical-fire alarm log. It uses the same list type and the same codes as
		// sendAllLogURL, but its own endpoint and the analyticalQDLJKLogED parser. Unlike
		// sendAllLogURL, the raw reply is not logged.
		String qDLJKLogURL = GetURL.getQDLJKLogURL();
		OkHttpUtils.post().url(qDLJKLogURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalQDLJKLogED(arg0, listL);
							evt.sendEmptyMessage(1);
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});
	}
	/**
	 * 获取可燃气体图表数据接口
	 * @param pparams
	 * @param evt
	 * @param listurl
	 */
	public static void sendGasGraphURL(Map<String, String> pparams,
			final Handler evt, final List<GasGraph> listurl) {
		// Chart data for a gas device. GasGraph points parsed from the reply fill listurl, then 1
		// is sent. An empty body or a transport error sends 2. The caller's map is posted as it
		// is, so it must already contain the token.
		String gasGraphURL = GetURL.getGasGraphURL();
		OkHttpUtils.post().url(gasGraphURL)
				.params(pparams).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalGasGraph(arg0, listurl);
							evt.sendEmptyMessage(1);
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});
	}
	
	/**
	 * 获取水资源图表数据接口
	 * @param params
	 * @param evt
	 * @param listur
	 */
	public static void sendShuiGraphGetURL(Map<String, String> params,
			final Handler evt, final List<SHUIGraph> listur) {
		// Chart data for a water-resource device, parsed by analyticalShuiGraphGet into SHUIGraph
		// points. It uses the same codes, 1 and 2, as the gas chart call.
		String shuiGraphGetURL = GetURL.getShuiGraphGetURL();
		OkHttpUtils.post().url(shuiGraphGetURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						evt.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalShuiGraphGet(arg0, listur);
							
							evt.sendEmptyMessage(1);
						} else {
							evt.sendEmptyMessage(2);
						}
					}
				});
	}
	/**
	 * 复位接口
	 * 
	 * @param c
	 * @param hand
	 * @param id
	 */
	public static void sendZhydCtrlBtResetURL(final Context c, Handler hand,
			String id) {
		// Asks the server to reset the device whose id is given. 7 is sent when the first parsed
		// entry has code 200. 6 is sent for any other code (after a toast of its msg), for no
		// parsed entry, for an empty body and for a transport error. It reads StaticDatas.token,
		// so it needs a prior login.
		String zhydCtrlBtResetURL = GetURL.getZhydCtrlBtResetURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		// The id here is the method argument. Inside the callbacks below, the name id refers to
		// the callback's own int request id instead, which shadows it.
		params.put("id", id);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(zhydCtrlBtResetURL)
				.params(params).build()
				.execute(new StringCallback() {

					// A transport failure uses the same 6 as a refused reset, so the Handler
					// cannot tell the two apart by code. Only the toast differs.
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(6);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("复位设备接口==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							// analyticalCurrency is the generic parser for command replies. Only
							// the first entry's code decides the outcome.
							AnalyticalTooles.analyticalCurrency(arg0, da);
							if (da.size() > 0) {
								if (da.get(0).getCode() == 200) {
									hand.sendEmptyMessage(7);
								} else {
									ToastUtils.showToast(c, da.get(0).getMsg());
									hand.sendEmptyMessage(6);
								}
							} else {
								hand.sendEmptyMessage(6);
							}
						} else {
							hand.sendEmptyMessage(6);
						}
					}
				});
	}

	/**
	 * 下发查询指令接口
	 * 
	 * @param c
	 * @param hand
	 * @param id
	 */
	public static void sendhydCtrlBtQueryURL(final Context c, Handler hand,
			String id) {
		// Sends a query command to one device. It has the same shape and token requirement as the
		// reset call, but success is 8 instead of 7. All failure cases send 6, so a screen can
		// tell a reset success from a query success while handling one shared failure code.
		String zhydCtrlBtQueryURL = GetURL.getZhydCtrlBtQueryURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("id", id);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(zhydCtrlBtQueryURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(6);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("下发查询指令接口==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalCurrency(arg0, da);
							// Testing isEmpty first keeps get(0) from running on an empty list.
							// The reset call guards the same way with size() > 0.
							if (da.isEmpty()) {
								hand.sendEmptyMessage(6);
							} else if (da.get(0).getCode() == 200) {
								hand.sendEmptyMessage(8);
							} else {
								ToastUtils
										.showToast(c, da.get(0).getMsg());
								hand.sendEmptyMessage(6);
							}
						} else {
							hand.sendEmptyMessage(6);
						}
					}
				});
	}

	/**
	 * 统计设备该月报警和离线信息接口
	 * 
	 * @param params
	 * @param hand
	 * @param listedam
	 */
	public static void sendAlarmhisMonCountEDURL(Map<String, String> params,
			final Handler hand, final List<EDAlarmhisMonCount> listedam) {
		// Counts of alarms and offline events for the month. Entries parsed into listedam are
		// followed by 3, and an empty body or a transport error sends 4. The codes differ from the
		// 1 and 2 used by the list calls.
		String alarmhisMonCountEDURL = GetURL.getAlarmhisMonCountEDURL();
		OkHttpUtils.post().url(alarmhisMonCountEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(4);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("统计设备该月报警和离线信息接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// The parser writes into the caller's list. 3 is sent only after it
							// returns.
							AnalyticalTooles.analyticalAlarmhisMonCountED(arg0,
									listedam);
							hand.sendEmptyMessage(3);
						} else {
							hand.sendEmptyMessage(4);
						}
					}

				});
	}

	/**
	 * 获取设备报警和离线记录接口
	 * 
	 * @param p
	 * @param hand
	 * @param listurl
	 */
	public static void sendZhydHistoryGetByIdURL(Map<String, String> p,
			final Handler hand, final List<ZhydHistoryGetById> listurl) {
		// History of alarm and offline events for one device. Connect and read timeouts are raised
		// to 120000 ms (two minutes each) for this request only. The call fills listurl and then
		// sends 1. An empty body or any error sends 2, and the error is not logged.
		String zhydHistoryGetByIdURL = GetURL.getZhydHistoryGetByIdURL();

		OkHttpUtils.post().url(zhydHistoryGetByIdURL)
				.params(p)
				.build().connTimeOut(120000).readTimeOut(120000).
				execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						// Reached on network failure and also when either two-minute timeout
						// expires. Both report 2, the same as an empty body.
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备报警和离线记录接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydHistoryGetByIdED(
									arg0, listurl);
							hand.sendEmptyMessage(1);

						} else {
							hand.sendEmptyMessage(2);
						}
					}

				});
	}

	/**
	 * 获取可燃气体日志列表接口
	 * 
	 * @param p
	 * @param hand
	 * @param listurl
	 */
	public static void sendGasHistoryGetbyidURL(Map<String, String> p,
			final Handler hand, final List<ZhydHistoryGetById> listurl) {
		// Gas-device history. It uses the same parser, the same ZhydHistoryGetById list type, the
		// same two-minute timeouts and the same codes, 1 and 2, as sendZhydHistoryGetByIdURL. Only
		// the endpoint differs, and the log label is the same.
		String gasHistoryGetbyidURL = GetURL.getGasHistoryGetbyidURL();
		OkHttpUtils.post().url(gasHistoryGetbyidURL)
				.params(p).build().connTimeOut(120000).readTimeOut(120000).
				execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备报警和离线记录接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydHistoryGetByIdED(
									arg0, listurl);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}

				});
	}

	/**
	 * 获取水资源设备日志列表接口
	 * 
	 * @param p
	 * @param hand
	 * @param listurl
	 */
	public static void sendShuiHistoryGetbyidURL(Map<String, String> p,
			final Handler hand, final List<ZhydHistoryGetById> listurl) {
		// Water-resource device history. It has the same parser, list type, two-minute timeouts
		// and codes as the gas and general by-id history calls.
		String shuiHistoryGetbyidURL = GetURL.getShuiHistoryGetbyidURL();
		OkHttpUtils.post().url(shuiHistoryGetbyidURL)
				.params(p).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取水资源设备报警和离线记录接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydHistoryGetByIdED(
									arg0, listurl);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}

				});
	}

	/**
	 * 获取某一天设备报警和离线记录接口
	 * 
	 * @param p1
	 * @param hand
	 * @param listurl
	 */
	public static void sendZhydHistoryGetByDayURL(Map<String, String> p1,
			final Handler hand, final List<ZhydHistoryGetById> listurl) {
		// One day's alarm and offline records. It shares tag "0", so it cancels a pending device
		// list, maintenance log or other tagged history request. Its onError sends 2 with no
		// cancellation check, so a request cancelled by a later tag-"0" call still reaches the
		// Handler as 2.
		String zhydHistoryGetByDayURL = GetURL.getZhydHistoryGetByDayURL();
		OkHttpUtils.getInstance().cancelTag("0");
		// The two-minute timeouts are set after build(), so they apply to this call only and leave
		// the shared client's defaults unchanged.
		OkHttpUtils.post().url(zhydHistoryGetByDayURL)
				.params(p1).tag("0").build()
				.connTimeOut(120000).readTimeOut(120000)
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取某一天设备报警和离线记录接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydHistoryGetByIdED(arg0,listurl);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}

				});
	}

	/**
	 * 获取能耗版日志接口
	 * @param p1
	 * @param hand
	 * @param listurl
	 */
	public static void sendZhydHistoryGetURL(Map<String, String> p1,
			final Handler hand, final List<ZhydHistoryGetById> listurl) {
		// Energy-board log. It has the same parser, tag "0", two-minute timeouts and codes, 1 and
		// 2, as the by-day history call. Only the endpoint differs.
		String zhydHistoryGetURL = GetURL.getZhydHistoryGetURL();
		OkHttpUtils.getInstance().cancelTag("0");
		OkHttpUtils.post().url(zhydHistoryGetURL)
				.params(p1).tag("0").build()
				.connTimeOut(120000).readTimeOut(120000)
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备报警和离线记录接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydHistoryGetByIdED(arg0,listurl);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}

				});
	}

	/**
	 * 获取烟感设备日志列表接口
	 * 
	 * @param p5
	 * @param hand
	 * @param listh
	 */
	public static void sendSmokeHistoryGetByIdURL(Map<String, String> p5,
			final Handler hand, final List<SmokeHistoryGetById> listh) {
		// Smoke-device history. Because it is tagged "0", it cancels and can be cancelled by the
		// device list and the other tagged history calls. It fills listh with SmokeHistoryGetById
		// entries and then sends 1. An empty body or any error, including a cancellation, sends 2.
		String smokeHistoryGetByIdURL = GetURL.getSmokeHistoryGetByIdURL();
		OkHttpUtils.getInstance().cancelTag("0");
		OkHttpUtils.post().url(smokeHistoryGetByIdURL)
				.params(p5).tag("0").build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取烟感设备报警和离线记录接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalSmokeHistoryGetById(
									arg0, listh);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 更新设备报警和离线备注接口
	 * 
	 * @param p4
	 * @param hand
	 */
	public static void sendZhydHistoryEditURL(Map<String, String> p4,
			final Handler hand) {
		// Saves the note on an alarm or offline record. Success is judged by returnResponse: null
		// sends 1 and any non-null value sends 2. A transport error sends 2. The reply is passed
		// straight to returnResponse without an empty-body check, so an empty reply is judged the
		// same way.
		String zhydHistoryEditURL = GetURL.getZhydHistoryEditURL();

		OkHttpUtils.post().url(zhydHistoryEditURL)
				.params(p4).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("更新设备报警和离线备注接口==>" + arg0);
						// Here a null result means success. Reading this as a null-means-failure
						// check would swap the two codes.
						if (AnalyticalTooles.returnResponse(arg0) == null) {
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}
	/**
	 * 可燃气体日志修改备注接口
	 * @param p4
	 * @param hand
	 */
	public static void  sendGasHistoryEditURL(Map<String, String> p4,
			final Handler hand){
		// Gas-log note edit. It uses the same returnResponse test and the same codes, 1 and 2, as
		// sendZhydHistoryEditURL, on the gas endpoint. Its log label is the same as the device
		// edit's.
		String gasHistoryEditURL = GetURL.getGasHistoryEditURL();
		
		OkHttpUtils.post().url(gasHistoryEditURL)
				.params(p4).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("更新设备报警和离线备注接口==>" + arg0);
						if (AnalyticalTooles.returnResponse(arg0) == null) {
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}
	/**
	 * 修改烟感设备日志备注
	 * 
	 * @param p4
	 * @param hand
	 */
	public static void sendSmokeHistoryEditDURL(Map<String, String> p4,
			final Handler hand) {
		// Smoke-log note edit. It adds an empty-body check before returnResponse, so an empty
		// reply sends 2 here instead of being passed to the parser. The other outcomes match the
		// two edit calls above.
		String smokeHistoryEditURL = GetURL.getSmokeHistoryEditURL();

		OkHttpUtils.post().url(smokeHistoryEditURL)
				.params(p4).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改设备报警和离线备注接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// The same null-means-success rule as the device and gas note edits.
							if (AnalyticalTooles.returnResponse(arg0) == null) {
								hand.sendEmptyMessage(1);
							} else {
								hand.sendEmptyMessage(2);
							}

						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 代理商获取树形结构接口
	 * 
	 * @param evt
	 */
	public static void sendCustomerTreeEDURL(final Handler evt) {
		// Posts only the token and a Content-Type field. The tree reply is written to the log and
		// goes no further, and neither callback posts to evt.
		String customerTreeEDURL = GetURL.getCustomerTreeEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(customerTreeEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("代理商获取树形结构接口==>" + arg0);
					}

				});
	}

	/**
	 * 统计电器设备最近 30 天或者最近 12 个月的用电度数
	 * 
	 * @param evt
	 */
	public static void sendDegreesLogEDURL(final Handler evt) {
		// Posts only the token, with no device or period parameter, so the server chooses what to
		// return. The reply is logged only, and evt receives no message.
		String degreesLogEDURL = GetURL.getDegreesLogEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(degreesLogEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("统计电器设备最近 30 天或者最近 12 个月的用电度数==>" + arg0);
					}

				});

	}

	/**
	 * 根据项目Id查询项目下已存在分组用户
	 * 
	 * @param params
	 * @param hand
	 * @param listurl
	 */
	public static void sendSysCustomerUserGetURL(Map<String, String> params,
			final Handler hand, final List<SysCustomerUserGet> listurl) {
		// Users that already exist in a project's groups. The project id and token come in the
		// caller's params.
		String sysCustomerUserGetURL = GetURL.getSysCustomerUserGetURL();
		// Reply waits up to 120000 ms, two minutes, for connecting and reading. Like the smoke
		// list, a new request cancels an earlier one still in flight.
		OkHttpUtils.getInstance().cancelTag(sysCustomerUserGetURL);
		OkHttpUtils.post().url(sysCustomerUserGetURL)
				.params(params).tag(sysCustomerUserGetURL).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						// A request cancelled by a newer one reports nothing.
						if (!call.isCanceled()) {
							hand.sendEmptyMessage(2);
						}
					}

					@Override
					public void onResponse(String arg0, int id) {
						// A non-empty body fills listurl with SysCustomerUserGet entries and then
						// sends 1. An empty body sends 2.
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalSysCustomerUserGetURL(
									arg0, listurl);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 根据项目Id查询项目编码
	 * 
	 * @param params
	 * @param hand
	 */
	public static void sendSysCustomerUserGetURL1(Map<String, String> params,
			final Handler hand) {
		// Uses the same endpoint as sendSysCustomerUserGetURL but keeps only the project code.
		// analyticalSysCustomerUserGetURL1 returns a String, which is sent with what = 11 under
		// "projectCode". Failures send 22. The request is untagged, so it does not cancel the
		// tagged list call on the same URL and is not cancelled by it.
		String sysCustomerUserGetURL = GetURL.getSysCustomerUserGetURL();
		
		OkHttpUtils.post().url(sysCustomerUserGetURL)
				.params(params).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(22);
					}

					@Override
					public void onResponse(String arg0, int id) {
						if (arg0 != null && arg0.length() > 0) {
							// This local str shadows the class field of the same name. The field
							// is not written here.
							String str = AnalyticalTooles.analyticalSysCustomerUserGetURL1(arg0);
							Message msg = new Message();
							msg.what = 11;
							Bundle data = new Bundle();
							data.putString("projectCode",str);
							msg.setData(data);
							hand.sendMessage(msg);
						} else {
							hand.sendEmptyMessage(22);
						}
					}
				});
	}
	/**
	 * 上传设备图片接口
	 * 
	 * @param context
	 * @param filepath
	 * @param id
	 * @param hand
	 */
	public static void sendUploadPicEDURL(final Context context, String filepath,
			String id, final Handler hand) {
		// Uploads a picture for device id as multipart form data through a new OkHttpClient, whose
		// connect timeout is 120 seconds; other timeouts keep the client defaults. 5 is sent
		// before any request if the path is short or the file is missing. 3 carries the server's
		// info under "getInfo" when the code is 200. 6 follows a toast for other codes. 4 covers
		// an empty body, no parsed entry or a transport failure.
		String uploadPicEDURL = GetURL.getUploadPicEDURL();
		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120,
				TimeUnit.SECONDS).build();
		File file = null;
		// A path of ten characters or fewer is rejected with 5 without touching the file system.
		// For example, "/a/b/c.png" has exactly 10 characters and is rejected, while "/a/b/cd.png"
		// (11) goes on to the exists check.
		if (filepath != null && filepath.length() > 10) {
			file = new File(filepath);
		} else {
			hand.sendEmptyMessage(5);
			return;
		}
		// A path that is long enough but names no file gets the same 5, so the Handler cannot tell
		// a bad path from a missing file.
		if (!file.exists()) {
			hand.sendEmptyMessage(5);
			L.i("==============没有找到图片===============");
			return;
		} else {
			L.i("==============有图片===============");
		}
		// The part is labelled image/png whatever the file's real format.
		RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),
				file);
		// The token is read from StaticDatas at build time. The file part's filename is the whole
		// local path string, so the server receives the full path as the upload name.
		RequestBody requestBody = new MultipartBody.Builder()
				.setType(MultipartBody.FORM).addFormDataPart("token", StaticDatas.token)
				.addFormDataPart("id", id).addFormDataPart("file", filepath, fileBody)
				.build();
		Request request = new Request.Builder().url(uploadPicEDURL)
				.post(requestBody).build();
		// enqueue runs the callbacks on an OkHttp worker thread. Posting to the Handler is what
		// carries the result to the thread that owns it.
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				L.i("1====44=========================");
				hand.sendEmptyMessage(4);
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				// body().string() reads the whole body into memory and can be called only once per
				// response.
				String result = response.body().string();
				L.i("上传设备图片接口response=======> " + result);
				List<Datas> da = new ArrayList<Datas>();
				if (result != null && result.length() > 0) {
					AnalyticalTooles.analyticalCurrency(result, da);
					if (da.size() > 0) {
						if (da.get(0).getCode() == 200) {
							// This call reads info rather than msg. The other command calls in
							// this file show msg in their toasts.
							L.i("getInfo=====>"+da.get(0).getInfo());
							if (hand != null) {
								Message msg = new Message();
								msg.what = 3;
								Bundle data = new Bundle();
								data.putString("getInfo", da.get(0).getInfo());
								msg.setData(data);
								hand.sendMessage(msg);
							}
						} else {
							ToastUtils.showToast(context, da.get(0)
									.getInfo());
							hand.sendEmptyMessage(6);

						}
					} else {
						hand.sendEmptyMessage(4);
						L.i("2====44=========================");
					}
				} else {
					hand.sendEmptyMessage(4);
				}
				L.i("3====44=========================");
			}

		});

	}

	/**
	 * 获取小武松设备回路信息接口
	 * 
	 * @param params
	 * @param hand
	 * @param listLoop
	 */
	public static void sendZhydBtGetloopURL(Map<String, String> params,
			final Handler hand, final List<EDLoopDataBtiot> listLoop) {
		// Loop data of a device. EDLoopDataBtiot entries parsed from the reply fill listLoop, then
		// 1 is sent. An empty body or a transport error sends 2.
		String zhydBtGetloopURL = GetURL.getZhydBtGetloopURL();

		OkHttpUtils.post().url(zhydBtGetloopURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备回路信息接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalLoopDataEDBtiotsURL(arg0,
									listLoop);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 修改回路信息报警值接口
	 * 
	 * @param params
	 * @param hand
	 */
	public static void sendZhydCtrlMdD3URL(Map<String, String> params,
			final Handler hand) {
		// Changes the alarm thresholds of a loop. 1 is sent on code 200. 2 is sent for other
		// codes, for no parsed entry or for an empty body. 5 is sent on a transport error, so the
		// Handler can tell a network failure from a server refusal.
		String zhydCtrlMdD3URL = GetURL.getZhydCtrlMdD3URL();

		OkHttpUtils.post().url(zhydCtrlMdD3URL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("修改回路信息报警值--onError==>" + e.getMessage());
						hand.sendEmptyMessage(5);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改回路信息报警值==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalCurrency(arg0, da);
							if (da.size() > 0) {
								// The whole decision rests on the first entry's code. No toast is
								// shown, so the user sees no server message for a refusal.
								if (da.get(0).getCode() == 200) {
									hand.sendEmptyMessage(1);

								} else {
									hand.sendEmptyMessage(2);
								}
							} else {
								hand.sendEmptyMessage(2);
							}

						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 验证密码接口
	 * 
	 * @param pd
	 * @param hand
	 */
	public static void sendZhydCtrlMdD3URL(String pd, final Handler hand) {

		// An overload with the same name that checks a password instead of changing thresholds. It
		// posts the token and the password as pw to the password-check endpoint. Code 200 sends
		// 33. Other codes, no entry or an empty body send 44. A transport error sends 5, the same
		// failure code as the threshold overload.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("pw", pd);
		params.put("Content-Type", "application/json");
		String sysCheckPasswordURL = GetURL.getSysCheckPasswordURL();
		OkHttpUtils.post().url(sysCheckPasswordURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						hand.sendEmptyMessage(5);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改回路信息密码验证==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalCurrency(arg0, da);
							if (da.size() > 0) {
								if (da.get(0).getCode() == 200) {
									// 33 and 44 do not overlap the threshold overload's 1 and 2,
									// so one Handler can follow a password check with the
									// threshold change and tell the replies apart.
									hand.sendEmptyMessage(33);

								} else {
									hand.sendEmptyMessage(44);
								}
							} else {
								hand.sendEmptyMessage(44);
							}

						} else {
							hand.sendEmptyMessage(44);
						}
					}
				});
	}

	/**
	 * 修改小武松设备回路接口
	 * 
	 * @param params
	 * @param hand
	 */
	public static void sendEditLoopEDURL(Map<String, String> params,
			final Handler hand) {
		// Edits the loops of a device. Success here is code 0, not the 200 used by most command
		// calls: 0 sends 3, and any other code, no entry, an empty body or a transport error sends
		// 4.
		String editLoopEDURL = GetURL.getEditLoopEDURL();
		OkHttpUtils.post().url(editLoopEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(4);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改小武松设备回路接口==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalCurrency(arg0, da);
							if (da.size() > 0) {
								// Comparing with 200, as the neighbouring calls do, would turn
								// every success of this endpoint into 4.
								if (da.get(0).getCode() == 0) {
									hand.sendEmptyMessage(3);
								} else {
									hand.sendEmptyMessage(4);
								}
							} else {
								hand.sendEmptyMessage(4);
							}
						} else {
							hand.sendEmptyMessage(4);
						}
					}
				});

	}

	/**
	 * 修改柏腾设备或电气设备回路接口
	 * 
	 * @param params
	 * @param hand
	 */
	public static void sendEditBtLoopEDURL(Map<String, String> params,
			final Handler hand) {
		// Edits the loops of a device. Any reply, empty or not, sends 3 without being parsed. Only
		// a transport error sends 5, so a refused change still reaches the Handler as 3.
		String editBtLoopEDURL = GetURL.getEditBtLoopEDURL();
		L.i("url===>" + editBtLoopEDURL);
		OkHttpUtils.post().url(editBtLoopEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("修改柏腾设备回路接口onError==>" + e.getMessage());
						hand.sendEmptyMessage(5);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改柏腾设备回路接口==>" + arg0);
						hand.sendEmptyMessage(3);
					}
				});
	}
	/**
	 * 修改水资源回路接口
	 * @param c
	 * @param params
	 * @param hand
	 */
	public static void sendShuictrltkEditparamsURL(final Context c, Map<String, String> params,
			final Handler hand) {
		// Edits water-resource loop parameters. Code 200 sends 3 and other codes send 4. In both
		// cases the server message is also toasted, after the Handler message has been queued. No
		// parsed entry, an empty body or a transport error sends 4 with no toast.
		String shuictrltkEditparamsURL = GetURL.getShuictrltkEditparamsURL();
		L.i("url===>" + shuictrltkEditparamsURL);
		OkHttpUtils.post().url(shuictrltkEditparamsURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("修改水资源设备回路接口onError==>" + e.getMessage());
						hand.sendEmptyMessage(4);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改水资源设备回路接口==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalCurrency(arg0, da);
							if (da.size() > 0) {
								if (da.get(0).getCode() == 200) {
									hand.sendEmptyMessage(3);
									ToastUtils.showToast(c, da.get(0).getMsg());
								}else{
									hand.sendEmptyMessage(4);
									ToastUtils.showToast(c, da.get(0).getMsg());
								}
							} else {
								hand.sendEmptyMessage(4);
							}
						} else {
							hand.sendEmptyMessage(4);
						}
					}
				});
	}
	/**
	 * 获取能耗版设备列表接口
	 * 
	 * @param hand
	 */
	public static void sendBtiotListEDURL(final Handler hand) {
		// Posts only the token. The device list is logged and not parsed, and the Handler receives
		// nothing on either path.
		String btiotListEDURL = GetURL.getBtiotListEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(btiotListEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取能耗版设备列表接口==>" + arg0);
					}

				});
	}

	/**
	 * 统计能耗版所有设备一周内的每天设备电度数接口
	 * 
	 * @param hand
	 */
	public static void sendWeekDegreesEDURL(final Handler hand) {
		// Weekly per-day kWh request with only the token. The reply is logged only, and no message
		// code is defined.
		String weekDegreesEDURL = GetURL.getWeekDegreesEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(weekDegreesEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("统计能耗版所有设备一周内的每天设备电度数接口==>" + arg0);
					}

				});

	}

	/**
	 * 统计能耗版所有设备一天内的每小时设备电度数接口
	 * 
	 * @param hand
	 */
	public static void sendHoursDegreesEDURL(final Handler hand) {
		// Hourly kWh for one day, requested with only the token. The reply goes to the log, and
		// hand is not posted to.
		String hoursDegreesEDURL = GetURL.getHoursDegreesEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(hoursDegreesEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("统计能耗版所有设备一天内的每小时设备电度数接口==>" + arg0);
					}

				});
	}

	/**
	 * 统计能耗版每月或者每天或者每小时的设备电度数接口
	 * 
	 * @param hand
	 */
	public static void sendBtiotDegreesEDURL(final Handler hand) {
		// Requests monthly, daily or hourly kWh with only the token, so no period is chosen on the
		// client. The result is only logged.
		String btiotDegreesEDURL = GetURL.getBtiotDegreesEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(btiotDegreesEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("统计能耗版每月或者每天或者每小时的设备电度数接口==>" + arg0);
					}

				});
	}

	/**
	 * 设备脱扣接口
	 * 
	 * @param hand
	 */
	public static void sendTuokouEDURL(final Handler hand) {
		// Posts the token without a device id. The reply is logged and the Handler is not told
		// whether the server accepted the request.
		String tuokouEDURL = GetURL.getTuokouEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(tuokouEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("设备脱扣接口==>" + arg0);
					}

				});
	}

	/**
	 * 导出电气火灾设备信息接口
	 * 
	 * @param hand
	 */
	public static void sendExportExcelEDURL(final Handler hand) {
		// Export request with only the token. The reply, whatever it contains, is written to the
		// log as text and not saved to a file here.
		String exportExcelEDURL = GetURL.getExportExcelEDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(exportExcelEDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("导出电气火灾设备信息接口==>" + arg0);
					}

				});
	}

	/**
	 * 获取日志列表接口-历史预警
	 * 
	 * @param p
	 * @param hand
	 * @param listEA
	 */
	public static void sendZhydAlarmListByYearmonthURL(Map<String, String> p,
			final Handler hand, final List<AlarmLog> listEA) {
		// Alarm log list by year and month. The caller's params carry the period and token.
		// Connect and read timeouts are raised to 120000 ms each. AlarmLog entries parsed from the
		// reply fill listEA, then 1 is sent. An empty body or an error sends 2.
		String zhydAlarmListByYearmonthURL = GetURL
				.getZhydAlarmListByYearmonthURL();
		OkHttpUtils.post().url(zhydAlarmListByYearmonthURL)
				.params(p).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取日志列表接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalListEA(arg0, listEA);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 烟感日志接口
	 * @param p
	 * @param hand
	 * @param listEA
	 */
	public static void sendSmokeAlarmListByYearmonthURL(Map<String, String> p,
			final Handler hand, final List<AlarmLog> listEA) {
		// Smoke alarm log. It uses the same analyticalListEA parser, AlarmLog list type,
		// two-minute timeouts and codes as the device alarm log, on the smoke endpoint.
		String smokeAlarmListByYearmonthURL = GetURL.getSmokeAlarmListByYearmonthURL();
		OkHttpUtils.post().url(smokeAlarmListByYearmonthURL)
				.params(p).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {
			
			@Override
			public void onError(Call call, Exception e, int id) {
				L.i("onError==>" + e.getMessage());
				hand.sendEmptyMessage(2);
			}
			
			@Override
			public void onResponse(String arg0, int id) {
				L.i("获取日志列表接口==>" + arg0);
				if (arg0 != null && arg0.length() > 0) {
					AnalyticalTooles.analyticalListEA(arg0, listEA);
					hand.sendEmptyMessage(1);
				} else {
					hand.sendEmptyMessage(2);
				}
			}
		});
	}
	/**
	 * 烟感历史预警
	 * @param params
	 * @param hand
	 * @param list
	 */
	
	public static void sendSmokeHistoryGetURL(Map<String, String> params,
			final Handler hand,final List<SmokeHistoryGetById> list) {
		String smokeHistoryGetURL = GetURL.getSmokeHistoryGetURL();
		// No timeout change here, unlike the by-id smoke history call. Like the smoke list, a new
		// request cancels an earlier one still in flight.
		OkHttpUtils.getInstance().cancelTag(smokeHistoryGetURL);
		OkHttpUtils.post().url(smokeHistoryGetURL)
				.params(params).tag(smokeHistoryGetURL).build().
				execute(new StringCallback() {
				
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						// A request cancelled by a newer one reports nothing.
						if (!call.isCanceled()) {
							hand.sendEmptyMessage(2);
						}
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取烟感日志列表接口==>"+arg0);
						if (arg0 != null && arg0.length() > 0) {
							// Uses the same parser and list type as the by-id smoke history, so
							// one adapter can show both.
							AnalyticalTooles.analyticalSmokeHistoryGetById(arg0, list);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	
	}
	/**
	 * 可燃气体日志
	 * @param params
	 * @param hand
	 * @param list
	 */
	public static void sendGasHistoryURL(Map<String, String> params,
			final Handler hand,final List<ZhydHistoryGetById> list) {
		// Gas log list tagged with its URL. A repeated call cancels the previous one, and the
		// cancelled call's onError sends nothing, so only the latest request reports 1 or 2.
		String gasHistoryURL = GetURL.getGasHistoryURL();
		OkHttpUtils.getInstance().cancelTag(gasHistoryURL);
		OkHttpUtils.post().url(gasHistoryURL)
				.params(params).tag(gasHistoryURL).build().
				execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						// A request cancelled by a newer one reports nothing.
						if (!call.isCanceled()) {
							hand.sendEmptyMessage(2);
						}
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取可燃气体日志列表接口==>"+arg0);
						if (arg0 != null && arg0.length() > 0) {
							// analyticalGasHistory fills list with ZhydHistoryGetById entries, the
							// type the by-id gas history also uses.
							AnalyticalTooles.analyticalGasHistory(arg0, list);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
		
	}
	/**
	 * 水资源日志
	 * @param params
	 * @param hand
	 * @param list
	 */
	public static void sendShuiHistoryURL(Map<String, String> params,
			final Handler hand, final List<ZhydHistoryGetById> list) {
		// Water-resource log. It uses the gas history parser and list type, with its own URL as
		// the cancel tag, so a repeated call cancels only an earlier request to that URL.
		String shuiHistoryURL = GetURL.getShuiHistoryURL();
		OkHttpUtils.getInstance().cancelTag(shuiHistoryURL);
		OkHttpUtils.post().url(shuiHistoryURL)
				.params(params).tag(shuiHistoryURL).build().
				execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						// A request cancelled by a newer one reports nothing.
						if (!call.isCanceled()) {
							hand.sendEmptyMessage(2);
						}
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取可燃气体日志列表接口==>"+arg0);
						if (arg0 != null && arg0.length() > 0) {
							// The same parser as the gas log. Water replies are read into
							// ZhydHistoryGetById entries.
							AnalyticalTooles.analyticalGasHistory(arg0, list);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
		
	}
	/**
	 * 导出报警日志信息接口
	 * 
	 * @param hand
	 */
	public static void sendExportExcelEAURL(final Handler hand) {
		// Export of the alarm log, requested with only the token. The reply is logged as text, and
		// nothing is posted to hand.
		String exportExcelEAURL = GetURL.getExportExcelEAURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(exportExcelEAURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("报警日志信息==>" + arg0);
					}

				});
	}

	/**
	 * 获取设备维保日志信息接口
	 * 
	 * @param p
	 * @param hand
	 * @param listep
	 */
	public static void sendZhydMaintainServiceGetURL(Map<String, String> p,
			final Handler hand, final List<ZhydMaintainServiceGet> listep) {
		// Maintenance log list, tagged "0" like the device list and the tagged history calls.
		// Parsed ZhydMaintainServiceGet entries go into listep and 1 is sent. An empty body sends
		// 2.
		String zhydMaintainServiceGetURL = GetURL
				.getZhydMaintainServiceGetURL();
		OkHttpUtils.getInstance().cancelTag("0");
		OkHttpUtils.post().url(zhydMaintainServiceGetURL)
				.params(p).tag("0").build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage()+"------"+id);
						// 被 cancelTag 取消的请求不通知界面
						if (!e.getMessage().equals("Socket closed")) {
							hand.sendEmptyMessage(2);
						}
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("烟感维保日志信息==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalZhydMaintainServiceGet(arg0, listep);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 能耗版添加或修改维保日志信息接口
	 * 
	 * @param c
	 * @param params
	 * @param hand
	 */
	public static void sendZhydMaintainServiceEditURL(final Context c,
			Map<String, String> params, final Handler hand) {
		// Adds or edits a maintenance record through a new default OkHttpClient, so the 120-second
		// connect timeout of sendUploadPicEDURL does not apply. It sends the text fields from
		// fixed keys of params plus two optional picture parts. Code 200 sends 1. Other codes
		// toast the info and send 6. An empty body, no entry or a failure sends 2.
		String zhydMaintainServiceEditURL = GetURL
				.getZhydMaintainServiceEditURL();
		OkHttpClient client = new OkHttpClient();
		// params must contain prepicurl and postpicurl. new File with a null path throws
		// NullPointerException before any request is built.
		File fileA = new File(params.get("prepicurl"));
		File fileB = new File(params.get("postpicurl"));
		// 设置表单数据的类型为multipart/form-data

		MultipartBody.Builder requenBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// The token comes from StaticDatas, not from params, even though the caller builds
		// everything else.
		requenBody.addFormDataPart("token", StaticDatas.token);
		requenBody.addFormDataPart("id", params.get("id"));
		requenBody.addFormDataPart("cid", params.get("cid"));
		requenBody.addFormDataPart("type", params.get("type"));
		requenBody.addFormDataPart("key", params.get("key"));
		requenBody.addFormDataPart("servicedate", params.get("servicedate"));
		requenBody.addFormDataPart("servicecontent",
				params.get("servicecontent"));
		requenBody.addFormDataPart("faultdes", params.get("faultdes"));
		requenBody.addFormDataPart("processingres",
				params.get("processingres"));
		requenBody.addFormDataPart("suggestions", params.get("suggestions"));
		// A missing picture is sent as an empty text field of the same name, so the form carries
		// both picture keys in either case.
		if (fileA.exists()) {
			RequestBody body1 = RequestBody.create(
					MediaType.parse("image/png"), fileA);
			// The part's filename is the local path taken from params. The content type is
			// labelled image/png.
			requenBody.addFormDataPart("prepicurl", params.get("prepicurl"),
					body1);
		} else {
			requenBody.addFormDataPart("prepicurl", "");
		}

		if (fileB.exists()) {
			RequestBody body2 = RequestBody.create(
					MediaType.parse("image/png"), fileB);
			requenBody.addFormDataPart("postpicurl", params.get("postpicurl"),
					body2);
		} else {
			requenBody.addFormDataPart("postpicurl", "");
		}
		RequestBody requestBody = requenBody.build();
		Request request = new Request.Builder().url(zhydMaintainServiceEditURL)
				.post(requestBody).build();
		// Callbacks run on an OkHttp worker thread, and the Handler is how the result reaches its
		// owner.
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				hand.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, Response arg1) throws IOException {
				// Reading the body consumes it, so the response cannot be read again.
				String result = arg1.body().string();
				L.i("response=======> " + result);
				List<Datas> da = new ArrayList<Datas>();
				if (result != null && result.length() > 0) {
					AnalyticalTooles.analyticalCurrency(result, da);
					if (da.size() > 0) {
						if (da.get(0).getCode() == 200) {
							hand.sendEmptyMessage(1);
						} else {
							ToastUtils
									.showToast(c, da.get(0).getInfo());
							hand.sendEmptyMessage(6);
						}
					} else {
						hand.sendEmptyMessage(2);
					}
				} else {
					hand.sendEmptyMessage(2);
				}
			}
		});
	}

	/**
	 * 设备维保信息添加或修改接口
	 * 
	 * @param c
	 * @param p1
	 * @param hand
	 */
	public static void sendSysMaintainServiceEditURL(final Context c,
			Map<String, String> p1, final Handler hand) {
		// Adds or edits a system maintenance record. The form is the same as the energy-board
		// maintenance edit, field for field, plus a Content-Type text field, posted to the system
		// endpoint. The codes are the same: 1, then 6 with a toast, then 2.
		String sysMaintainServiceEditURL = GetURL
				.getSysMaintainServiceEditURL();
		OkHttpClient client = new OkHttpClient();
		// The same precondition as the other edit: both picture keys must be in p1, or File
		// construction throws before the request is sent.
		File fileA = new File(p1.get("prepicurl"));
		File fileB = new File(p1.get("postpicurl"));
		// 设置表单数据的类型为multipart/form-data

		MultipartBody.Builder requenBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
		requenBody.addFormDataPart("token", StaticDatas.token);
		requenBody.addFormDataPart("id", p1.get("id"));
		requenBody.addFormDataPart("cid", p1.get("cid"));
		requenBody.addFormDataPart("type", p1.get("type"));
		requenBody.addFormDataPart("key", p1.get("key"));
		requenBody.addFormDataPart("servicedate", p1.get("servicedate"));
		requenBody.addFormDataPart("servicecontent", p1.get("servicecontent"));
		requenBody.addFormDataPart("faultdes", p1.get("faultdes"));
		requenBody.addFormDataPart("processingres", p1.get("processingres"));
		requenBody.addFormDataPart("suggestions", p1.get("suggestions"));
		// Added as a multipart text part, so it travels inside the form body.
		requenBody.addFormDataPart("Content-Type", "application/json");

		if (fileA.exists()) {
			RequestBody body1 = RequestBody.create(
					MediaType.parse("image/png"), fileA);
			requenBody.addFormDataPart("prepicurl", p1.get("prepicurl"), body1);
		} else {
			// As in the other edit, a missing file becomes an empty text field so the server still
			// receives the key.
			requenBody.addFormDataPart("prepicurl", "");
		}

		if (fileB.exists()) {
			RequestBody body2 = RequestBody.create(
					MediaType.parse("image/png"), fileB);
			requenBody
					.addFormDataPart("postpicurl", p1.get("postpicurl"), body2);
		} else {
			requenBody.addFormDataPart("postpicurl", "");
		}
		RequestBody requestBody = requenBody.build();
		Request request = new Request.Builder().url(sysMaintainServiceEditURL)
				.post(requestBody).build();
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1) {
				hand.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("response=======> " + result);
				List<Datas> da = new ArrayList<Datas>();
				if (result != null && result.length() > 0) {
					AnalyticalTooles.analyticalCurrency(result, da);
					if (da.size() > 0) {
						if (da.get(0).getCode() == 200) {
							hand.sendEmptyMessage(1);
						} else {
							ToastUtils.showToast(c, da.get(0).getInfo());
							hand.sendEmptyMessage(6);
						}
					} else {
						hand.sendEmptyMessage(2);
					}
				} else {
					hand.sendEmptyMessage(2);
				}
			}
		});

	}

	/**
	 * 统计周期内天报警次数
	 * 
	 * @param p
	 * @param hand
	 * @param listern
	 */
	public static void sendZhydHistoryGetAlarmAmountURL(Map<String, String> p,
			final Handler hand, final List<ERAlarmNum> listern) {
		// Alarms per day over a period. ERAlarmNum entries parsed from the reply fill listern,
		// then 7 is sent. An empty body or an error sends 8.
		String zhydHistoryGetAlarmAmountURL = GetURL
				.getZhydHistoryGetAlarmAmountURL();
		OkHttpUtils.post().url(zhydHistoryGetAlarmAmountURL)
				.params(p).build().execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(8);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("周期内天报警次数==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalAlarmNumER(arg0, listern);
							hand.sendEmptyMessage(7);
						} else {
							hand.sendEmptyMessage(8);
						}
					}
				});
	}

	/**
	 * 周期内设备报警类型分析
	 * 
	 * @param pppp
	 * @param hand
	 * @param listern1
	 */
	public static void sendAlarmTypeNumERURL(Map<String, String> pppp,
			final Handler hand, final List<ERAlarmTypeNum> listern1) {
		// Alarm types over a period. ERAlarmTypeNum entries fill listern1, then 9 is sent. An
		// empty body or an error sends 10. These codes do not overlap the 7 and 8 of the per-day
		// count, so one report screen can issue both.
		String zhydHistoryGetAlarmTypeAmountURL = GetURL
				.getZhydHistoryGetAlarmTypeAmountURL();
		OkHttpUtils.post().url(zhydHistoryGetAlarmTypeAmountURL)
				.params(pppp).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(10);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("周期内设备报警类型分析==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalAlarmTypeNumER(arg0,
									listern1);
							hand.sendEmptyMessage(9);
						} else {
							hand.sendEmptyMessage(10);
						}
					}
				});
	}

	/**
	 * 获取当前登录用户当前离线的设备记录接口
	 * 
	 * @param params
	 * @param hand
	 * @param listkk
	 */
	public static void sendNowOfflineERURL(Map<String, String> params,
			final Handler hand, final List<EDList> listkk) {
		// Devices of the current user that are now offline. A non-empty body sends 5 without being
		// parsed, so listkk is left as the caller passed it. An empty body or an error sends 6.
		String nowOfflineERURL = GetURL.getNowOfflineERURL();
		OkHttpUtils.post().url(nowOfflineERURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(6);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取当前登录用户当前离线的设备记录接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							hand.sendEmptyMessage(5);
						} else {
							hand.sendEmptyMessage(6);
						}
					}
				});
	}

	/**
	 * 获取当前登陆用户当前报警的设备记录接口
	 * 
	 * @param params
	 * @param hand
	 * @param listkz
	 */
	public static void sendZhydAlarmListURL(Map<String, String> params,
			final Handler hand, final List<EDList> listkz) {
		// Devices of the current user that are now alarming. analyticalZhydAlarmList fills listkz
		// with EDList entries, then 33 is sent. An empty body or an error sends 4.
		String zhydAlarmListURL = GetURL.getZhydAlarmListURL();
		OkHttpUtils.post().url(zhydAlarmListURL)
				.params(params).build().execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(4);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("-----获取当前登录用户当前报警的设备记录接口====>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles
									.analyticalZhydAlarmList(arg0, listkz);
							hand.sendEmptyMessage(33);
						} else {
							hand.sendEmptyMessage(4);
						}
					}
				});
	}

	/**
	 * 烟感报警列表接口
	 * @param params
	 * @param hand
	 * @param listkz
	 */
	public static void sendSmokeAlarmListURL(Map<String, String> params,
			final Handler hand, final List<EDList> listkz) {
		// Smoke alarm list. It has the same parser, list type and codes, 33 and 4, as
		// sendZhydAlarmListURL, and the same log label. Only the endpoint differs.
		String smokeAlarmListURL = GetURL.getSmokeAlarmListURL();
		OkHttpUtils.post().url(smokeAlarmListURL)
				.params(params).build().execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(4);
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("-----获取当前登录用户当前报警的设备记录接口====>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles
							.analyticalZhydAlarmList(arg0, listkz);
							hand.sendEmptyMessage(33);
						} else {
							hand.sendEmptyMessage(4);
						}
					}
				});
	}
	/**
	 * 代理商获取所有项目列表接口
	 * 
	 * @param evt
	 */
	public static void sendAgentCustListERURL(final Handler evt) {
		// Agent project list requested with only the token. The reply is logged only and evt is
		// not posted to.
		String agentCustListERURL = GetURL.getAgentCustListERURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(agentCustListERURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("代理商-获取所有项目列表==>" + arg0);
					}

				});
	}

	/**
	 * 图表接口-当前电气火灾设备状态分析
	 * @param params
	 * @param hand
	 * @param listei
	 */
	public static void sendDeviceStateEIURL(final Map<String, String> params,
			final Handler hand, final List<EIDeviceState> listei) {
		// Chart of the current electrical-fire device states. EIDeviceState entries fill listei,
		// then 7 is sent. An empty body or an error sends 8.
		String deviceStateEIURL = GetURL.getDeviceStateEIURL();
		OkHttpUtils.post().url(deviceStateEIURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(8);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("图表接口-当前电气火灾设备状态分析==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalDeviceStateEI(arg0,listei);
							hand.sendEmptyMessage(7);
						}else{
							hand.sendEmptyMessage(8);
						}
					}
				});
	}

	/**
	 * 图表接口-近 7 天电气火灾设备报警类型分析
	 * 
	 * @param pp
	 * @param hand
	 * @param listei
	 */
	public static void sendWeekAlarmTypeEIURL(final Map<String, String> pp,
			final Handler hand, final List<EIWeekAlarmType> listei) {
		// Chart of the last seven days' electrical-fire alarm types, with two-minute connect and
		// read timeouts. It fills listei, then sends 5. An empty body or an error sends 6.
		String weekAlarmTypeEIURL = GetURL.getWeekAlarmTypeEIURL();
		OkHttpUtils.post().url(weekAlarmTypeEIURL)
				.params(pp).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("图表接口-近 7 天电气火灾设备报警类型分析---onError==>" + e.getMessage());
						hand.sendEmptyMessage(6);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("图表接口-近 7 天电气火灾设备报警类型分析==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalWeekAlarmTypeEI(arg0, listei);
							hand.sendEmptyMessage(5);
						}else{
							hand.sendEmptyMessage(6);
						}
					}
				});
	}

	/**
	 * 图表接口-近 7 天电气火灾设备报警量分析
	 * 
	 * @param ppk
	 * @param hand
	 * @param listew
	 */
	public static void sendWeekAlarmNumEIURL(final Map<String, String> ppk,
			final Handler hand, final List<EIWeekAlarmNum> listew) {
		// Chart of the last seven days' electrical-fire alarm counts, with two-minute timeouts. It
		// fills listew, then sends 3. An empty body or an error sends 4. Together with the 5/6 and
		// 7/8 of the two charts above, the three use disjoint codes, so one Handler can receive
		// all of them.
		String weekAlarmNumEIURL = GetURL.getWeekAlarmNumEIURL();
		OkHttpUtils.post().url(weekAlarmNumEIURL)
				.params(ppk).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(4);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("图表接口-近7天电气火灾设备报警量分析==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalWeekAlarmNumEI(arg0,listew);
							hand.sendEmptyMessage(3);
						}else{
							hand.sendEmptyMessage(4);
						}
					}
				});
	}

	/**
	 * 资源监控
	 * 
	 * @param pppp
	 * @param hand
	 * @param listRm
	 */
	public static void sendResourceMonitorURL(Map<String, String> pppp,
			final Handler hand, final List<ResourceMonitor> listRm) {
		// Resource monitoring. Connect and read timeouts are 60000 ms, one minute each, half of
		// what the history calls use. It fills listRm, then sends 1. An empty body or an error
		// sends 2.
		String resourceMonitorURL = GetURL.getResourceMonitorURL();
		OkHttpUtils.post().url(resourceMonitorURL)
				.params(pppp).build().connTimeOut(60000)
				.readTimeOut(60000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("资源监控==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalResourceMonitor(arg0,listRm);
							hand.sendEmptyMessage(1);
						}else{
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 智慧用电
	 * 
	 * @param p12345
	 * @param hand
	 * @param listdm
	 */
	public static void sendAlarmDetectorListByMinuteURL(Map<String, String> p12345,
			final Handler hand, final List<AlarmDetectorList> listdm) {
		// Smart-electricity alarm list by minute. It has the same one-minute timeouts and codes, 1
		// and 2, as resource monitoring and fills listdm with AlarmDetectorList entries.
		String alarmDetectorListByMinuteURL = GetURL.getAlarmDetectorListByMinuteURL();
		OkHttpUtils.post().url(alarmDetectorListByMinuteURL)
				.params(p12345).build().connTimeOut(60000)
				.readTimeOut(60000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("智慧用电==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalAlarmDetectorListByMinute(arg0,listdm);
							hand.sendEmptyMessage(1);
						}else{
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 代理商图表接口-实时行业报警量分析
	 * 
	 * @param pppppp
	 * @param hand
	 * @param listRi
	 */
	public static void sendIndustryAlarmEIURL(Map<String, String> pppppp,
			final Handler hand, final List<EIIndustryAlarm> listRi) {
		// Agent chart of live alarms by industry. EIIndustryAlarm entries fill listRi, then 13 is
		// sent. An empty body or an error sends 14.
		String industryAlarmEIURL = GetURL.getIndustryAlarmEIURL();
		OkHttpUtils.post().url(industryAlarmEIURL)
				.params(pppppp).build().execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(14);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("代理商图表接口-实时行业报警量分析==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalIndustryAlarmEI(arg0,listRi);
							hand.sendEmptyMessage(13);
						}else{
							hand.sendEmptyMessage(14);
						}
					}
				});
	}

	/**
	 * 代理商图表接口-实时城市报警量分析
	 * 
	 * @param A1
	 * @param hand
	 * @param listRi
	 */
	public static void sendCityAlarmEIURL(Map<String, String> A1,
			final Handler hand, final List<EICityAlarm> listRi) {
		// Agent chart of live alarms by city. It fills listRi with EICityAlarm entries, then sends
		// 9. An empty body or an error sends 10.
		String cityAlarmEIURL = GetURL.getCityAlarmEIURL();
		OkHttpUtils.post().url(cityAlarmEIURL)
				.params(A1).build().execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(10);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("代理商图表接口-实时城市报警量分析==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalCityAlarmEI(arg0,listRi);
							hand.sendEmptyMessage(9);
						}else{
							hand.sendEmptyMessage(10);
						}
					}
				});
	}

	/**
	 * 获取代理商省份城市信息接口
	 * 
	 * @param A2
	 * @param hand
	 * @param listVi
	 */
	public static void sendAgentCityInfoEIURL(Map<String, String> A2,
			final Handler hand, final List<EIProvince> listVi) {
		// Agent's province and city information, parsed into EIProvince entries in listVi. 1 is
		// sent on success and 2 on an empty body or an error.
		String agentCityInfoEIURL = GetURL.getAgentCityInfoEIURL();
		OkHttpUtils.post().url(agentCityInfoEIURL)
				.params(A2).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商省份城市信息接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalAgentCityInfoEI(arg0,listVi);
							hand.sendEmptyMessage(1);
						}else{
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 代理商图表接口-实时镇区报警量分析
	 * 
	 * @param A3
	 * @param hand
	 * @param listRi
	 */
	public static void sendTownAlarmEIURL(Map<String, String> A3,
			final Handler hand, final List<EITownAlarm> listRi) {
		// Agent chart of live alarms by town, sent as 11 on success and 12 on failure. With the
		// industry (13/14) and city (9/10) charts, the three agent chart calls use disjoint codes.
		String townAlarmEIURL = GetURL.getTownAlarmEIURL();
		OkHttpUtils.post().url(townAlarmEIURL)
				.params(A3).build().execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(12);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("代理商图表接口-实时镇区报警量分析==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalTownAlarmEI(arg0,listRi);
							hand.sendEmptyMessage(11);
						}else{
							hand.sendEmptyMessage(12);
						}
					}
				});
	}

	/**
	 * 代理商图表接口-获取设备历史报警数量和实时报警数量
	 * 
	 * @param hand
	 */
	public static void sendDeviceTotalAlarmEIURL(final Handler hand) {
		// Agent totals of past and live alarms, requested with only the token. The reply is logged
		// only, and no code is sent.
		String deviceTotalAlarmEIURL = GetURL.getDeviceTotalAlarmEIURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(deviceTotalAlarmEIURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("代理商图表接口-获取设备历史报警数量和实时报警数量==>" + arg0);
					}

				});
	}

	/**
	 * 获取行业接口
	 * 
	 * @param hand
	 */
	public static void sendIndustryListSSURL(final Handler hand) {
		// Industry list requested with the token. Nothing is parsed and the Handler gets no
		// message.
		String industryListSSURL = GetURL.getIndustryListSSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(industryListSSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取行业接口==>" + arg0);
					}

				});
	}

	/**
	 * 获取省份列表接口
	 * 
	 * @param hand
	 */
	public static void sendProvinceSSURL(final Handler hand) {
		// Province list. The reply is logged only. Its ids would feed sendCitySSURL, which is not
		// done here.
		String provinceSSURL = GetURL.getProvinceSSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(provinceSSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取省份列表接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取城市列表接口
	 * 
	 * @param provinceId
	 * @param hand
	 */
	public static void sendCitySSURL(int provinceId, final Handler hand) {
		// City list for a province. The reply is logged only and hand gets nothing.
		String citySSURL = GetURL.getCitySSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		// The int is turned into decimal text by concatenation. For example, 44 is posted as "44"
		// under the field P.
		params.put("P", provinceId + "");
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(citySSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取城市列表接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取城镇列表接口
	 * 
	 * @param cityId
	 * @param hand
	 */
	public static void sendTownSSURL(int cityId, final Handler hand) {
		// Town list for a city, logged only.
		String townSSURL = GetURL.getTownSSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		// The city id goes under C as decimal text. For example, 440300 is posted as "440300".
		params.put("C", cityId + "");
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(townSSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取城镇列表接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取街道列表接口
	 * 
	 * @param hand
	 */
	public static void sendStreetSSURL(final Handler hand) {
		// Street list requested with the token alone, with no parent town id. The reply is only
		// logged.
		String streetSSURL = GetURL.getStreetSSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(streetSSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取街道列表接口==>" + arg0);
					}

				});

	}

	/**
	 * 编辑账号基本信息接口
	 * 
	 * @param hand
	 */
	public static void sendEditBaseInfoSSURL(final Handler hand) {
		// Sends only the token and no account fields, so the edit carries no new values from this
		// method. The reply is logged.
		String editBaseInfoSSURL = GetURL.getEditBaseInfoSSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editBaseInfoSSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("编辑账号基本信息接口==>" + arg0);
					}

				});

	}

	/**
	 * 修改密码接口
	 * @param c
	 * @param opd
	 * @param pd
	 * @param hand
	 */
	public static void sendEditPasswdSSURL(final Context c, String opd,String pd, final Handler hand) {
		// Changes the password, with the old one as oldpassword and the new one as repassword.
		// Success is code 0, which sends 1. Any other code only toasts the server message and
		// sends nothing. An empty body, no parsed entry or a transport error sends 2.
		String editPasswdSSURL = GetURL.getEditPasswdSSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("oldpassword", opd);
		params.put("repassword", pd);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editPasswdSSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改密码接口==>" + arg0);
						List<Datas> da = new ArrayList<Datas>();
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalCurrency(arg0, da);
							if(da.size()>0){
								// This endpoint signals success with 0, as the loop edit does, not
								// with 200.
								if (da.get(0).getCode() == 0) {
									hand.sendEmptyMessage(1);
								}else{
									// No Handler message follows the toast, so a screen showing
									// progress for this call is told nothing on a refusal.
									ToastUtils.showToast(c, da.get(0).getMsg());
								}
							}else{
								hand.sendEmptyMessage(2);
							}
						}else{
							hand.sendEmptyMessage(2);
						}
					}

				});

	}
	/**
	 * 编辑报警联系人信息接口
	 * @param hand
	 */
	public static void  sendEditAlarmContactSSURL(final Handler hand){
		// Posts the token without any contact fields. The reply is logged and no message is sent.
		String editAlarmContactSSURL = GetURL.getEditAlarmContactSSURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAlarmContactSSURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("编辑报警联系人信息==>" + arg0);
					}

				});
	}

	/**
	 * 获取代理商下级代理商列表接口
	 * 
	 * @param hand
	 */
	public static void sendChildListAgentURL(final Handler hand) {
		// Child agents of the current agent, requested with the token. The list is logged and not
		// parsed.
		String childListAgentURL = GetURL.getChildListAgentURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(childListAgentURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商下级代理商列表接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取本身以及下级的所有代理商接口
	 * 
	 * @param hand
	 */
	public static void sendSelfListAgentURL(final Handler hand) {
		// The current agent plus all agents below it. The reply is logged only, and hand is not
		// used to report it.
		String selfListAgentURL = GetURL.getSelfListAgentURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(selfListAgentURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取本身以及下级的所有代理商接口==>" + arg0);
					}

				});
	}

	/**
	 * 添加代理商接口
	 * 
	 * @param hand
	 */
	public static void sendAddAgentURL(final Handler hand) {
		// Sends only the token, with no agent details. The reply is logged.
		String addAgentURL = GetURL.getAddAgentURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(addAgentURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("添加代理商接口==>" + arg0);
					}

				});
	}

	/**
	 * 修改代理商接口
	 * 
	 * @param hand
	 */
	public static void sendEditAgentURL(final Handler hand) {
		// Same request shape as the add call: the token only, reply only logged, no message code.
		String editAgentURL = GetURL.getEditAgentURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAgentURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改代理商接口==>" + arg0);
					}

				});
	}

	/**
	 * 获取代理商下级项目信息接口
	 * 
	 * @param hand
	 */
	public static void sendChildListAgent2URL(final Handler hand) {
		// Projects under the agent's child agents. The reply is written to the log only.
		String childListAgent2URL = GetURL.getChildListAgent2URL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(childListAgent2URL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商下级项目信息接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取代理商下的项目列表接口
	 * @param hand
	 */
	public static void sendListProjectURL(final Handler hand) {
		// Projects under the agent. Logged only; no list is filled and no code is sent.
		String listProjectURL = GetURL.getListProjectURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(listProjectURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商下的项目列表接口==>" + arg0);
					}

				});
	}

	/**
	 * 添加项目接口
	 * @param hand
	 */
	public static void sendAddProjectURL(final Handler hand) {
		// Sends only the token. Its log label is the one the add-agent call also uses, so log
		// lines from the two look alike.
		String addProjectURL = GetURL.getAddProjectURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(addProjectURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("添加代理商接口==>" + arg0);
					}

				});
	}
	
	/**
	 * 修改项目接口
	 * @param hand
	 */
	public static void sendEditProjectURL(final Handler hand) {
		// Project edit with only the token. The reply is logged and the Handler receives nothing.
		String editProjectURL = GetURL.getEditProjectURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editProjectURL)
				.params(params).build()
				.execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改项目接口==>" + arg0);
					}

				});
		
	}
	/**
	 * 代理商导出项目信息excel
	 * @param hand
	 */
	public static void sendExportExcelProjectURL(final Handler hand) {
		// Export of project information. The reply is logged as text, and no file is written here.
		String exportExcelProjectURL = GetURL.getExportExcelProjectURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(exportExcelProjectURL)
				.params(params).build()
				.execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("导出项目信息==>" + arg0);
					}
					
				});
		
	}

	/**
	 * 获取分组列表接口
	 * 
	 * @param CustomerID
	 * @param hand
	 * @param listSG
	 */
	public static void sendListGroupURL(int CustomerID,
			final Handler hand, final List<SGListGroup> listSG) {
		// Group list of a customer. The token and CustomerID are posted, and SGListGroup entries
		// are parsed into listSG.
		String listGroupURL = GetURL.getListGroupURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		// Concatenating with "" turns the int into decimal text. For example, 7 is posted as "7".
		params.put("CustomerID", "" + CustomerID);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(listGroupURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商下的分组列表接口==>" + arg0);
						// A parsed reply fills listSG and then sends 1. Only an empty body sends
						// 2, and a transport error sends nothing.
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalListGroup(arg0, listSG);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}

				});

	}

	/**
	 * 添加或修改分组接口
	 * @param hand
	 */
	public static void sendEditAddGroupURL(final Handler hand) {
		// Group add or edit with only the token, so no group fields are sent. The reply is logged.
		String editAddGroupURL = GetURL.getEditAddGroupURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAddGroupURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("添加或修改分组接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取代理商下的电气火灾列设备表接口
	 * @param hand
	 */
	public static void sendXwsDeteListDetectorURL(final Handler hand) {
		// Electrical-fire device list of the agent. The reply is logged and not parsed.
		String xwsDeteListDetectorURL = GetURL.getXwsDeteListDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(xwsDeteListDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商下的电气火灾列设备表接口==>" + arg0);
					}

				});
	}

	/**
	 * 修改设备接口
	 * @param hand
	 */
	public static void sendXwsDditDeteDetectorURL(final Handler hand) {
		// Device edit with only the token and no device fields. The reply is only logged.
		String xwsDditDeteDetectorURL = GetURL.getXwsDditDeteDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(xwsDditDeteDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改设备接口==>" + arg0);
					}

				});
	}

	/**
	 *通过电话卡号获取生产车间中所有设备
	 *@param hand
	 */
	public static void sendXwsDeteListByIccidDetectorURL(final Handler hand) {
		// Sends the token but no card number. The devices found are only written to the log.
		String xwsDeteListByIccidDetectorURL = GetURL.getXwsDeteListByIccidDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(xwsDeteListByIccidDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("通过电话卡号获取生产车间中所有设备接口==>" + arg0);
					}

				});
	}

	/**
	 * 删除设备接口
	 * @param hand
	 */
	public static void sendXwsDelDeteDetectorURL(final Handler hand) {
		// Device delete with only the token, so no device id is sent. The reply is logged.
		String xwsDelDeteDetectorURL = GetURL.getXwsDelDeteDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(xwsDelDeteDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("删除设备接口==>" + arg0);
					}

				});
	}
	
	/**
	 * 获取代理商下的曼顿设备列表接口
	 * 
	 * @param hand
	 */
	public static void sendmdDeteListDetectorURL(final Handler hand) {
		// The agent's device list for this device family. The reply is logged only, and hand
		// receives nothing.
		String mdDeteListDetectorURL = GetURL.getmdDeteListDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(mdDeteListDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商下的曼顿设备列表接口==>" + arg0);
					}

				});

	}

	/**
	 * 修改或添加曼顿设备接口
	 * 
	 * @param hand
	 */
	public static void sendEditAddMdDeteDetectorURL(final Handler hand) {
		// Add or edit with only the token. The log label is shared with the smoke add or edit
		// below.
		String editAddMdDeteDetectorURL = GetURL.getEditAddMdDeteDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAddMdDeteDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改或添加设备接口==>" + arg0);
					}

				});

	}

	/**
	 *删除曼顿设备接口
	 * 
	 * @param hand
	 */
	public static void sendDelMdDeteDetectorURL(final Handler hand) {
		// Delete with only the token. The reply is logged under the same label as the other device
		// deletes.
		String delMdDeteDetectorURL = GetURL.getDelMdDeteDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(delMdDeteDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("删除设备接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取代理商下的烟感设备列表接口
	 * 
	 * @param hand
	 */
	public static void sendSmokeDetelistDetectorURL(final Handler hand) {
		// The agent's smoke-device list, logged only and not parsed into any list.
		String smokeDetelistDetectorURL = GetURL.getSmokeDetelistDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(smokeDetelistDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取代理商下的烟感设备列表接口==>" + arg0);
					}

				});
	}

	/**
	 * 修改或添加烟感设备接口
	 * 
	 * @param hand
	 */
	public static void sendEditAddSmokeDeteDetectorURL(final Handler hand) {
		// Smoke device add or edit. It posts only the token, and the reply is logged.
		String editAddSmokeDeteDetectorURL = GetURL
				.getEditAddSmokeDeteDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAddSmokeDeteDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改或添加设备接口==>" + arg0);
					}

				});
	}

	/**
	 *删除烟感设备接口
	 * 
	 * @param hand
	 */
	public static void sendDelSmokeDeteDetectorURL(final Handler hand) {
		// Smoke device delete, token only. The Handler gets no message.
		String delSmokeDeteDetectorURL = GetURL.getDelSmokeDeteDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(delSmokeDeteDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("删除设备接口==>" + arg0);
					}

				});

	}
	
	/**
	 * 导出曼顿设备信息接口
	 * 
	 * @param hand
	 */
	public static void sendExportExcelDetectorURL(final Handler hand) {
		// Export of device information. The reply is logged as text and not saved.
		String exportExcelDetectorURL = GetURL.getExportExcelDetectorURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(exportExcelDetectorURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("导出曼顿设备信息==>" + arg0);
					}

				});
	}

	/**
	 * 获取所有设备未处理的报警列表接口
	 * 
	 * @param p12345
	 * @param hand
	 * @param listii
	 */
	public static void sendAlarmDetectorListURL(Map<String, String> p12345,
			final Handler hand, final List<AlarmDetectorList> listii) {
		// All unhandled alarms. AlarmDetectorList entries fill listii, then 1 is sent. An empty
		// body or an error sends 2.
		String alarmDetectorListURL = GetURL.getAlarmDetectorListURL();
		OkHttpUtils.post().url(alarmDetectorListURL)
				.params(p12345).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("-----所有设备未处理的报警====>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalAlarmDetectorList(arg0,
									listii);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 获取所有设备未处理的报警数量接口
	 * 
	 * @param c
	 * @param p
	 * @param hand
	 */
	public static void sendAlarmDetectorListNumberURL(final Context c,
			Map<String, String> p, final Handler hand) {
		// Uses the same endpoint as sendAlarmDetectorListURL but keeps only a count.
		// analyticalAlarmDetectorNumberList, which also receives the Context, returns an int that
		// is sent with what = 3 under "number". An empty body or an error sends 4.
		String alarmDetectorListURL = GetURL.getAlarmDetectorListURL();
		OkHttpUtils.post().url(alarmDetectorListURL)
				.params(p).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(4);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("-----获取所有设备未处理的报警数量====>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							// The count is computed by the parser from the reply text. No list is
							// kept, so a screen that needs the entries must call
							// sendAlarmDetectorListURL.
							int num = AnalyticalTooles
									.analyticalAlarmDetectorNumberList(c, arg0);
							Message msg = new Message();
							msg.what = 3;
							Bundle data = new Bundle();
							data.putInt("number", num);
							msg.setData(data);
							hand.sendMessage(msg);
						} else {
							hand.sendEmptyMessage(4);
						}
					}
				});
	}

	/**
	 * 获取 1 天能耗管理信息接口
	 * 
	 * @param p123
	 * @param hand
	 */
	public static void send24DegreeslogPlusURL(Map<String, String> p123,
			final Handler hand) {
		// One day of energy data, with two-minute connect and read timeouts. The parsed strings go
		// into the Bundle and 1 is sent. An empty body or an error sends 2.
		String degreeslogPlusURL = GetURL.getDegreeslogPlusURL();
		OkHttpUtils.post().url(degreeslogPlusURL)
				.params(p123).build().connTimeOut(120000)
				.readTimeOut(120000).execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {

						L.i("-----获取1天能耗管理信息====>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							List<String> stringList = AnalyticalTooles
									.analyticalDegreeslogPlus(arg0);
							// The day's list is wrapped as the single element of a raw ArrayList.
							// "data24" therefore holds a one-element list whose element is the
							// whole day's list, and a receiver must read element 0 as a List, not
							// as a String.
							ArrayList list24 = new ArrayList<>();
							list24.add(stringList);
							Message msg = new Message();
							msg.what = 1;
							Bundle data = new Bundle();
							data.putStringArrayList("data24", list24);
							msg.setData(data);
							hand.sendMessage(msg);
						} else {
							hand.sendEmptyMessage(2);
						}
					}
				});
	}

	/**
	 * 获取 30 天能耗管理信息接口
	 * 
	 * @param p1234
	 * @param hand
	 * @param listgg
	 */
	public static void send30DegreeslogPlusURL(Map<String, String> p1234,
			final Handler hand, final List<Plus30Degreeslog> listgg) {
		// Uses the same endpoint as send24DegreeslogPlusURL, with a caller-supplied params map.
		// Plus30Degreeslog entries fill listgg, then 30 is sent. An empty body or an error sends
		// 31. The codes 30 and 31 keep it apart from the 1 and 2 of the one-day call.
		String degreeslogPlusURL = GetURL.getDegreeslogPlusURL();
		OkHttpUtils.post().url(degreeslogPlusURL)
				.params(p1234).build()
				.connTimeOut(120000).readTimeOut(120000)
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(31);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("-----获取30天能耗管理信息====>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalPlus30Degreeslog(arg0,
									listgg);
							hand.sendEmptyMessage(30);
						} else {
							hand.sendEmptyMessage(31);
						}
					}
				});
	}
	
	/**
	 * 地图监控模式接口
	 * 
	 * @param hand
	 */
	public static void sendProjectPointOtherURL(final Handler hand) {
		// Map monitoring data requested with the token. The reply is only logged.
		String projectPointOtherURL = GetURL.getProjectPointOtherURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(projectPointOtherURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("地图监控模式接口==>" + arg0);
					}

				});

	}

	/**
	 * 上传图片接口
	 * 
	 * @param hand
	 */
	public static void sendUploadPicOtherURL(final Handler hand) {
		// Sends the token alone, with no file part, unlike sendUploadPicEDURL. The reply is
		// logged.
		String uploadPicOtherURL = GetURL.getUploadPicOtherURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(uploadPicOtherURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("上传图片接口==>" + arg0);
					}

				});

	}

	/**
	 * 查机工具接口
	 * 
	 * @param Sid
	 * @param hand
	 * @param listSD
	 */
	public static void sendSearchDeviceToolOtherURL(String Sid,
			final Handler hand, final List<SearchDeviceToolOther> listSD) {
		// Looks up a device by Sid. Only id and Content-Type are posted, with no token, so it does
		// not depend on a prior login. SearchDeviceToolOther entries fill listSD, then 1 is sent.
		// An empty body or an error sends 2.
		String searchDeviceToolOtherURL = GetURL.getSearchDeviceToolOtherURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", Sid);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(searchDeviceToolOtherURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(2);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("查机工具接口==>" + arg0);
						if (arg0 != null && arg0.length() > 0) {
							AnalyticalTooles.analyticalSearchDeviceToolOther(
									arg0, listSD);
							hand.sendEmptyMessage(1);
						} else {
							hand.sendEmptyMessage(2);
						}
					}

				});
	}

	/**
	 * 代理商获取树形结构接口
	 * 
	 * @param hand
	 */
	public static void sendCustomerTreeOtherURL(final Handler hand) {
		// Customer tree on a second endpoint. Like sendCustomerTreeEDURL, it logs the reply and
		// sends no message.
		String customerTreeOtherURL = GetURL.getCustomerTreeOtherURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(customerTreeOtherURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("代理商获取树形结构接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取设备列表子模块
	 * 
	 * @param hand
	 */
	public static void sendListMDURL(final Handler hand) {
		// Device list of this device family, token only, logged only.
		String listMDURL = GetURL.getListMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(listMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备列表子模块==>" + arg0);
					}

				});

	}

	/**
	 * 获取设备详情子模块接口
	 * 
	 * @param pp
	 * @param hand
	 */
	public static void sendInfoMDURL(Map<String, String> pp, final Handler hand) {
		// Device detail of this device family. A non-empty body sends 11 without parsing, so the
		// detail is not passed to the Handler. An empty body or an error sends 12.
		String infoMDURL = GetURL.getInfoMDURL();
		OkHttpUtils.post().url(infoMDURL)
				.params(pp).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
						hand.sendEmptyMessage(12);
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备详情子模块==>" + arg0);

						if (arg0 != null && arg0.length() > 0) {
							hand.sendEmptyMessage(11);
						} else {
							hand.sendEmptyMessage(12);
						}
					}

				});

	}

	/**
	 * 获取设备某个线路每天电量接口
	 * 
	 * @param hand
	 */
	public static void sendDayPowersMDURL(final Handler hand) {
		// Daily energy of one line. No device or line is sent, only the token. The reply is
		// logged.
		String dayPowersMDURL = GetURL.getDayPowersMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(dayPowersMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备某个线路每天电量接口==>" + arg0);
					}

				});
	}

	/**
	 * 获取设备某个线路每小时电量接口
	 * 
	 * @param hand
	 */
	public static void sendHourPowersMDURL(final Handler hand) {
		// Hourly energy of one line, token only. The reply is logged and no code follows.
		String hourPowersMDURL = GetURL.getHourPowersMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(hourPowersMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备某个线路每小时电量接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取定时接口
	 * 
	 * @param hand
	 */
	public static void sendTimersMDURL(final Handler hand) {
		// Timer list, logged only.
		String timersMDURL = GetURL.getTimersMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(timersMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取定时接口==>" + arg0);
					}

				});

	}

	/**
	 * 添加或修改定时接口
	 * 
	 * @param hand
	 */
	public static void sendAddorEditTimersMDURL(final Handler hand) {
		// Timer add or edit, token only. Its log line carries the label text for deleting timers.
		String addorEditTimersMDURL = GetURL.getAddorEditTimersMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(addorEditTimersMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("删除定时接口==>" + arg0);
					}

				});

	}

	/**
	 * 删除定时接口
	 * 
	 * @param hand
	 */
	public static void sendDelTimersMDURL(final Handler hand) {
		// Timer delete, token only. Its log line carries the label text for adding or editing
		// timers.
		String delTimersMDURL = GetURL.getDelTimersMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(delTimersMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("添加或修改定时接口==>" + arg0);
					}

				});
	}

	/**
	 * 修改设备线路名称和功率限定接口
	 * 
	 * @param hand
	 */
	public static void sendEditLineMDURL(final Handler hand) {
		// Line name and power limit edit, with no new values sent. The reply is logged.
		String editLineMDURL = GetURL.getEditLineMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editLineMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改设备线路名称和功率限定==>" + arg0);
					}

				});

	}

	/**
	 * 线路漏电检测接口
	 * 
	 * @param hand
	 */
	public static void sendCheckLeakageMDURL(final Handler hand) {
		// Leakage check request with only the token. The Handler is not told whether it ran.
		String checkLeakageMDURL = GetURL.getCheckLeakageMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(checkLeakageMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("线路漏电检测接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取漏电自检接口
	 * 
	 * @param hand
	 */
	public static void sendChleakMDURL(final Handler hand) {
		// Leakage self-test settings, fetched with the token and only logged.
		String chleakMDURL = GetURL.getChleakMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(chleakMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取漏电自检接口==>" + arg0);
					}

				});

	}

	/**
	 * 保存漏电自检接口
	 * 
	 * @param hand
	 */
	public static void sendSaveChleakMDURL(final Handler hand) {
		// Saves the leakage self-test settings. Only the token is posted and the reply is logged.
		String saveChleakMDURL = GetURL.getSaveChleakMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(saveChleakMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("保存漏电自检接口==>" + arg0);
					}

				});

	}

	/**
	 * 获取报警信息接口
	 * 
	 * @param hand
	 */
	public static void sendAlarmsMDURL(final Handler hand) {
		// Alarm information for this device family, logged only with no parsing.
		String alarmsMDURL = GetURL.getAlarmsMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(alarmsMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取报警信息==>" + arg0);
					}

				});

	}

	/**
	 * 获取总电量信息接口
	 * 
	 * @param hand
	 */
	public static void sendPowersMDURL(final Handler hand) {
		// Total energy. The reply is logged only.
		String powersMDURL = GetURL.getPowersMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(powersMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取总电量信息==>" + arg0);
					}

				});

	}

	/**
	 * 获取设备线路每天平均电压接口
	 * 
	 * @param hand
	 */
	public static void sendDayVoltageMDURL(final Handler hand) {
		// Average daily voltage of a line, token only. The reply is logged.
		String dayVoltageMDURL = GetURL.getDayVoltageMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(dayVoltageMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备线路每天平均电压==>" + arg0);
					}

				});

	}

	/**
	 * 获取设备线路每小时平均电压接口
	 * 
	 * @param hand
	 */
	public static void sendHourVoltageMDURL(final Handler hand) {
		// Average hourly voltage of a line. Logged only; no code is sent.
		String hourVoltageMDURL = GetURL.getHourVoltageMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(hourVoltageMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取设备线路每小时平均电压==>" + arg0);
					}

				});

	}

	/**
	 * 操作线路开关接口
	 * 
	 * @param hand
	 */
	public static void sendSwitchMDURL(final Handler hand) {
		// Line switch request with the token but no line or state. The reply is logged and the
		// Handler hears nothing.
		String switchMDURL = GetURL.getSwitchMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(switchMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("操作线路开关==>" + arg0);
					}

				});

	}

	/**
	 * 获取用户列表接口
	 * 
	 * @param hand
	 */
	public static void sendCustomerListMDURL(final Handler hand) {
		// User list, token only. Unlike its neighbours, the reply is not even logged: onResponse
		// is empty.
		String customerListMDURL = GetURL.getCustomerListMDURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(customerListMDURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
					}

				});

	}
	
	/**
	 * 获取巡检点列表
	 * @param hand
	 */
	public static void sendListPointCPURL(final Handler hand) {
		// Inspection point list, logged only.
		String listPointCPURL = GetURL.getListPointCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(listPointCPURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取巡检点列表==>" + arg0);
					}

				});

	}

	/**
	 * 修改添加巡检点
	 * @param hand
	 */
	public static void sendEditAddPointCPURL(final Handler hand) {
		// Inspection point add or edit, token only. The reply is logged.
		String editAddPointCPURL = GetURL.getEditAddPointCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAddPointCPURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改添加巡检点==>" + arg0);
					}

				});

	}

	/**
	 * 删除巡检点
	 * @param hand
	 */
	public static void sendDelPointCPURL(final Handler hand) {
		// Inspection point delete with no point id, token only. Logged only.
		String delPointCPURL = GetURL.getDelPointCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(delPointCPURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("删除巡检点==>" + arg0);
					}

				});

	}

	/**
	 * 获取巡检用户列表
	 * @param hand
	 */
	public static void sendListUserCPURL(final Handler hand) {
		// Inspection user list, logged and not parsed.
		String listUserCPURL = GetURL.getListUserCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(listUserCPURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取巡检用户列表==>" + arg0);
					}

				});
	}

	/**
	 * 修改添加巡检用户
	 * @param hand
	 */
	public static void sendEditAddUserCPURL(final Handler hand) {
		// Inspection user add or edit. Only the token is sent and the reply is logged.
		String editAddUserCPURL = GetURL.getEditAddUserCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAddUserCPURL)
				.params(params).build()
				.execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改添加巡检用户==>" + arg0);
					}
					
				});
		
	}
	/**
	 * 删除巡检用户
	 * 
	 * @param hand
	 */
	public static void sendDelUserCPURL(final Handler hand) {
		// Inspection user delete, token only. No code reaches hand.
		String delUserCPURL = GetURL.getDelUserCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(delUserCPURL)
				.params(params).build()
				.execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("删除巡检用户==>" + arg0);
					}
					
				});
		
	}

	/**
	 * 获取巡检记录列表接口
	 * 
	 * @param hand
	 */
	public static void sendListRecordCPURL(final Handler hand) {
		// Inspection record list, logged only.
		String listRecordCPURL = GetURL.getListRecordCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(listRecordCPURL)
				.params(params).build()
				.execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}
					
					@Override
					public void onResponse(String arg0, int id) {
						L.i("获取巡检记录列表==>" + arg0);
					}
					
				});
	}

	/**
	 * 添加或修改巡检记录接口
	 * 
	 * @param hand
	 */
	public static void sendEditAddRecordCPURL(final Handler hand) {
		// Inspection record add or edit, token only. The reply is logged.
		String editAddRecordCPURL = GetURL.getEditAddRecordCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(editAddRecordCPURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("修改添加巡检记录==>" + arg0);	
					}

				});

	}

	/**
	 * 删除巡检记录接口
	 * 
	 * @param hand
	 */
	public static void sendDelRecordCPURL(final Handler hand) {
		// Inspection record delete, token only. Logged only.
		String delRecordCPURL = GetURL.getDelRecordCPURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(delRecordCPURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("删除巡检记录==>" + arg0);
					}

				});

	}

	/**
	 * 项目能耗概述
	 * 
	 * @param hand
	 */
	public static void sendNenghaoInfoNHURL(final Handler hand) {
		// Project energy overview. The reply is logged and not parsed.
		String nenghaoInfoNHURL = GetURL.getNenghaoInfoNHURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(nenghaoInfoNHURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("项目能耗概述==>" + arg0);
					}

				});

	}

	/**
	 * 项目分时电量占比（含同比与环比）
	 * @param hand
	 */
	public static void sendComofTimepowerNHURL(final Handler hand) {
		// Share of energy by time band, including year-on-year and period-on-period figures. The
		// reply is logged only.
		String comofTimepowerNHURL = GetURL.getComofTimepowerNHURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(comofTimepowerNHURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("项目分时电量占比（含同比与环比）==>" + arg0);
					}

				});

	}

	/**
	 * 项目逐日分时电量
	 * 
	 * @param hand
	 */
	public static void sendTimepowerNHURL(final Handler hand) {
		// Daily energy by time band for the project, logged only.
		String timepowerNHURL = GetURL.getTimepowerNHURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(timepowerNHURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("项目逐日分时电量==>" + arg0);
					}

				});

	}

	/**
	 * 项目逐日负载率
	 * 
	 * @param hand
	 */
	public static void sendLoadRateNHURL(final Handler hand) {
		// Daily load rate of the project. The reply is logged and hand is not posted to.
		String loadRateNHURL = GetURL.getLoadRateNHURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(loadRateNHURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("项目逐日负载率==>" + arg0);
					}

				});

	}

	/**
	 * 设备逐日电量统计
	 * 
	 * @param hand
	 */
	public static void sendDetectorofTimePowerNHURL(final Handler hand) {
		// Daily energy per device, token only. The reply is written to the log and no message code
		// is sent.
		String detectorofTimePowerNHURL = GetURL
				.getDetectorofTimePowerNHURL();
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("Content-Type", "application/json");
		OkHttpUtils.post().url(detectorofTimePowerNHURL)
				.params(params).build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						L.i("onError==>" + e.getMessage());
					}

					@Override
					public void onResponse(String arg0, int id) {
						L.i("设备逐日电量统计==>" + arg0);
					}

				});

	}
}
