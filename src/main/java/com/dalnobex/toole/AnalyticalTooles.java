package com.dalnobex.toole;

import android.content.Context;
import android.os.Handler;

import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.AlarmLog;
import com.dalnobex.model.Datas;
import com.dalnobex.model.EDAlarmhisMonCount;
import com.dalnobex.model.EDList;
import com.dalnobex.model.EDLoopDataBtiot;
import com.dalnobex.model.EDLoopDataLeakage;
import com.dalnobex.model.EDMD_SWConfig;
import com.dalnobex.model.EDPortLog;
import com.dalnobex.model.EICity;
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
import com.dalnobex.model.ZHKKLoopState;
import com.dalnobex.model.ZHKKRESERVED_SET;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.model.ZhydDetectorlistGet;
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.model.ZhydMaintainServiceGet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器返回数据解析: IntefaceManager hands every reply body to one of these methods, which fills
 * the caller's list (or returns one model) with Gson; model field names are the JSON keys.
 *
 * <p><b>Reply envelope</b> (one shape for every reply):
 * <pre>
 * {"code":200,"msg":"...","data":&lt;payload&gt;}
 * </pre>
 * <ul>
 * <li>{@code code}: int. 200 = success; edit_loop.php and edit_passwd.php answer 0 on success.
 * Any other value is a refusal, and {@code msg} says why.</li>
 * <li>{@code data}, by kind of call:
 *   <ul>
 *   <li>list calls: an array of records, e.g. {@code [{"ID":"..","NAME":".."}, ...]};
 *   paged lists return at most {@code rows} records of page {@code page} and {@code []} past the
 *   end.</li>
 *   <li>single-record calls (device details) and the calls whose screen reads only the first
 *   element (resource_monitor, alarm type amount, get_all_log / get_logs, shui_graph_get,
 *   get_week_alarm_num, get_town_alarm, get_device_state, get_alarmhis_mon_count): one object.
 *   (An array is also taken; its records are used.)</li>
 *   <li>login: {@code {"token":"...","timeout":21600}}, timeout = the token's lifetime in
 *   seconds.</li>
 *   <li>command calls (query, reset, MD-D3, password check, picture upload, maintenance edit,
 *   water parameters, loop edit, password change, history remark edits): a string or nothing;
 *   kept as {@link Datas#getInfo()} (msg when there is no data). The picture upload answers the
 *   stored picture's relative path, which the app then fetches as ServerIP + "/" + path.</li>
 *   <li>get_degrees_log_plus (type day): an array of 24 numeric strings.</li>
 *   <li>get_agent_city_info: {@code [{"ProvinceID","ProvinceName","eiCities":[{"CityID","CityName"}]}]}.</li>
 *   </ul></li>
 * </ul>
 *
 * <p>No method throws: a null, empty, non-JSON or refused body (or a record that does not fit
 * the model) adds nothing. Lists are filled in one of two ways, chosen from the callers:
 * <b>append</b> for paged lists (the screens clear the list on refresh and keep it for "load
 * more"; a failed reply leaves the list as it was) and <b>replace</b> (clear, then fill) for
 * lists the screens never clear but read again (get(0) or the whole list), so a failed reply
 * leaves them empty instead of showing stale rows.
 */
public class AnalyticalTooles {

	private static final Gson gson = new Gson();

	/** 解析返回数据的外层, null/空/不是 JSON 对象时返回 null */
	private static JsonObject envelope(String body) {
		try {
			JsonElement element = JsonParser.parseString(body);
			if (element.isJsonObject()) {
				return element.getAsJsonObject();
			}
		} catch (Exception e) {
			L.i("返回数据不是JSON==>" + body);
		}
		return null;
	}

	/** code 字段, 没有或不是数字时为 -1 */
	private static int code(JsonObject env) {
		try {
			return env.get("code").getAsInt();
		} catch (Exception e) {
			return -1;
		}
	}

	/** 文字字段, 没有或为 null 时返回 null */
	private static String text(JsonObject obj, String key) {
		JsonElement e = obj.get(key);
		if (e == null || e.isJsonNull()) {
			return null;
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** 成功(code 200)返回的 data, 其它情况返回 null */
	private static JsonElement data(String body) {
		JsonObject env = envelope(body);
		if (env == null || code(env) != 200) {
			return null;
		}
		JsonElement data = env.get("data");
		return data == null || data.isJsonNull() ? null : data;
	}

	/** data 中的记录: 数组的每个对象, 或者 data 本身这一个对象. 不符合模型时抛出异常 */
	private static <T> List<T> records(JsonElement data, Class<T> cls) {
		List<T> out = new ArrayList<T>();
		if (data == null) {
			return out;
		}
		if (data.isJsonArray()) {
			for (JsonElement e : data.getAsJsonArray()) {
				if (e.isJsonObject()) {
					out.add(gson.fromJson(e, cls));
				}
			}
		} else if (data.isJsonObject()) {
			out.add(gson.fromJson(data, cls));
		}
		return out;
	}

	/** 追加(分页列表): 成功时把记录加到列表后面, 失败时列表不变 */
	private static <T> void append(String body, Class<T> cls, List<T> list) {
		try {
			list.addAll(records(data(body), cls));
		} catch (Exception e) {
			L.i(cls.getSimpleName() + "解析失败==>" + e.getMessage());
		}
	}

	/** 替换: 先清空, 成功时再填入记录 */
	private static <T> void replace(String body, Class<T> cls, List<T> list) {
		list.clear();
		append(body, cls, list);
	}

	/** 单条记录: 第一条记录, 没有时返回 null */
	private static <T> T one(String body, Class<T> cls) {
		try {
			List<T> list = records(data(body), cls);
			if (list.size() > 0) {
				return list.get(0);
			}
		} catch (Exception e) {
			L.i(cls.getSimpleName() + "解析失败==>" + e.getMessage());
		}
		return null;
	}

	/** 设备字段(JSON 文字)解析为对象, 空或不是对象时返回 null */
	private static JsonObject field(String json) {
		if (json == null || json.length() == 0) {
			return null;
		}
		return envelope(json);
	}

	/**
	 * 登录. Fills one Datas with code, msg and, on code 200, token and timeout (the caller
	 * passes a fresh list; it is cleared anyway). A body that isn't an envelope adds nothing,
	 * so the caller sends 2.
	 * <p>The reply's {@code data.timeout} is the token's lifetime in seconds (like LoginInfo's
	 * {@code TOKEN_TIMEOUT: 21600}); MainActivity needs the expiry in epoch seconds
	 * ({@code Tooles.getToTimeDate(Long.parseLong(timeout))}), so it is turned into
	 * now + lifetime here. No numeric lifetime leaves timeout null (no renewal is scheduled).
	 */
	public static void analyticalLogin(String body, List<Datas> list) {
		list.clear();
		JsonObject env = envelope(body);
		if (env == null) {
			return;
		}
		try {
			Datas datas = new Datas();
			datas.setCode(code(env));
			datas.setMsg(text(env, "msg"));
			JsonElement data = env.get("data");
			if (datas.getCode() == 200 && data != null && data.isJsonObject()) {
				JsonObject obj = data.getAsJsonObject();
				datas.setToken(text(obj, "token"));
				String lifetime = text(obj, "timeout");
				if (lifetime != null && lifetime.matches("\\d+")) {
					datas.setTimeout("" + (System.currentTimeMillis() / 1000 + Long.parseLong(lifetime)));
				}
			}
			list.add(datas);
		} catch (Exception e) {
			L.i("登录解析失败==>" + e.getMessage());
		}
	}

	/**
	 * 命令类接口的返回(复位、查询、上传图片、修改报警值、验证密码、维保编辑...): one Datas with
	 * code and msg (the caller compares code with 200, or with 0 for edit_loop / edit_passwd),
	 * and info = data when data is a string or number. Some callers toast info on a refusal, so
	 * a reply without data gets msg as its info. Not an envelope: nothing is added.
	 */
	public static void analyticalCurrency(String body, List<Datas> list) {
		list.clear();
		JsonObject env = envelope(body);
		if (env == null) {
			return;
		}
		Datas datas = new Datas();
		datas.setCode(code(env));
		datas.setMsg(text(env, "msg"));
		JsonElement data = env.get("data");
		if (data != null && data.isJsonPrimitive()) {
			datas.setInfo(data.getAsString());
		} else {
			datas.setInfo(datas.getMsg());
		}
		list.add(datas);
	}

	/**
	 * 修改备注的返回: null when code is 200, otherwise the reason (msg, or a fixed text when the
	 * body is null, empty or not an envelope) — never null for a failure.
	 */
	public static String returnResponse(String body) {
		JsonObject env = envelope(body);
		if (env == null) {
			return "返回数据错误";
		}
		if (code(env) == 200) {
			return null;
		}
		String msg = text(env, "msg");
		return msg != null ? msg : "操作失败(" + code(env) + ")";
	}

	/**
	 * 用户信息: replaces the list (StaticDatas.StaticLoginInfos) with the LoginInfo records and
	 * sets StaticDatas.isUser. Only a successful reply with at least one record replaces it: the
	 * list is the session's account, read by get(0) on several screens, so a failed home-page
	 * refresh keeps the last good one.
	 * <p>isUser: an agent account (sees several projects: project lists and pickers) gets a record
	 * with AID/A_NAME, a one-project account a record with CID/C_NAME (the two samples in
	 * LoginInfo). So agent = the first record has a non-empty AID.
	 */
	public static void analyticalLoginInfoUser(String body, List<LoginInfo> list) {
		try {
			List<LoginInfo> infos = records(data(body), LoginInfo.class);
			if (infos.size() > 0) {
				list.clear();
				list.addAll(infos);
				String aid = infos.get(0).getAID();
				StaticDatas.isUser = aid != null && aid.length() > 0;
			}
		} catch (Exception e) {
			L.i("用户信息解析失败==>" + e.getMessage());
		}
	}

	/** 电气设备(及水资源设备)列表, 分页: 追加 */
	public static void analyticalZhydDetectorlistGet(String body, List<ZhydDetectorlistGet> list) {
		append(body, ZhydDetectorlistGet.class, list);
	}

	/** 烟感设备列表, 分页: 追加 */
	public static void analyticalSmokeDetectorlistGet(String body, List<SmokeDetectorlistGet> list) {
		append(body, SmokeDetectorlistGet.class, list);
	}

	/** 可燃气体设备列表, 分页: 追加 */
	public static void analyticalGasDetectorlistGet(String body, List<GasDetectorlist> list) {
		append(body, GasDetectorlist.class, list);
	}

	/** 可燃气体(及水资源)设备详情: data 为一条记录, 失败返回 null */
	public static GasDetectorlist analyticalGasDetectorlistGet(String body) {
		return one(body, GasDetectorlist.class);
	}

	/** 电气设备详情: data 为一条记录, 失败返回 null (the caller then sends nothing) */
	public static ZhydDetectorGetById analyticalhydDetectorGetById(String body) {
		return one(body, ZhydDetectorGetById.class);
	}

	/** 烟感设备详情: data 为一条记录, 失败返回 null */
	public static SmokeDetectorlistGet analyticalSmokeDetailGetById(String body) {
		return one(body, SmokeDetectorlistGet.class);
	}

	/**
	 * 电气火灾(DQHZ)历史曲线: data is one EDPortLog object ({"edldPorts":[{"ldname","ldAValue",
	 * "LD_data":[],"LD_Time":[]}],"eddlPorts":..,"edwdPorts":..,"edxldfPorts":..}). Replace: the
	 * curve screens read get(0) and never clear.
	 */
	public static void analyticalPortLogED(String body, List<EDPortLog> list) {
		replace(body, EDPortLog.class, list);
	}

	/** 其它电气设备历史曲线: same shape as analyticalPortLogED, plus eddyPorts. Replace */
	public static void analyticalQDLJKLogED(String body, List<EDPortLog> list) {
		replace(body, EDPortLog.class, list);
	}

	/** 可燃气体曲线: rows {UPDATATIME_1, GAS}. Replace: one reply is the whole month */
	public static void analyticalGasGraph(String body, List<GasGraph> list) {
		replace(body, GasGraph.class, list);
	}

	/** 水资源曲线: one object {unit, shui_data[], shui_time[]}. Replace (the screen reads get(0)) */
	public static void analyticalShuiGraphGet(String body, List<SHUIGraph> list) {
		replace(body, SHUIGraph.class, list);
	}

	/** 本月报警设备数量和金额: one object. Replace */
	public static void analyticalAlarmhisMonCountED(String body, List<EDAlarmhisMonCount> list) {
		replace(body, EDAlarmhisMonCount.class, list);
	}

	/** 电气/可燃气体/水资源历史记录, 分页: 追加 */
	public static void analyticalZhydHistoryGetByIdED(String body, List<ZhydHistoryGetById> list) {
		append(body, ZhydHistoryGetById.class, list);
	}

	/** 可燃气体/水资源报警日志, 分页: 追加 */
	public static void analyticalGasHistory(String body, List<ZhydHistoryGetById> list) {
		append(body, ZhydHistoryGetById.class, list);
	}

	/** 烟感历史记录/报警日志, 分页: 追加 */
	public static void analyticalSmokeHistoryGetById(String body, List<SmokeHistoryGetById> list) {
		append(body, SmokeHistoryGetById.class, list);
	}

	/** 项目列表, 分页: 追加 */
	public static void analyticalSysCustomerUserGetURL(String body, List<SysCustomerUserGet> list) {
		append(body, SysCustomerUserGet.class, list);
	}

	/** 项目编码: the CID of the first project of the reply, or null */
	public static String analyticalSysCustomerUserGetURL1(String body) {
		SysCustomerUserGet project = one(body, SysCustomerUserGet.class);
		return project != null ? project.getCID() : null;
	}

	/**
	 * 设备回路: rows {TYPE,NAME,LOOP,LOOPSWITCH,AVAL,DVAL,TKSWITCH,UNIT}. Replace: the screen
	 * reloads into the same list without clearing it (and posts the list back with Gson).
	 */
	public static void analyticalLoopDataEDBtiotsURL(String body, List<EDLoopDataBtiot> list) {
		replace(body, EDLoopDataBtiot.class, list);
	}

	/** 按月的报警/离线记录, 分页: 追加 */
	public static void analyticalListEA(String body, List<AlarmLog> list) {
		append(body, AlarmLog.class, list);
	}

	/** 维保日志, 分页: 追加 */
	public static void analyticalZhydMaintainServiceGet(String body, List<ZhydMaintainServiceGet> list) {
		append(body, ZhydMaintainServiceGet.class, list);
	}

	/**
	 * 周期内每天报警/离线次数: rows {date, alarmNum, offlineNum}, oldest first. Replace: the
	 * statistics tab never clears the list and draws all of it.
	 */
	public static void analyticalAlarmNumER(String body, List<ERAlarmNum> list) {
		replace(body, ERAlarmNum.class, list);
	}

	/** 报警类型分析: one object {LD,CW,GZ,LX,YW,GQY}. Replace (get(0), never cleared) */
	public static void analyticalAlarmTypeNumER(String body, List<ERAlarmTypeNum> list) {
		replace(body, ERAlarmTypeNum.class, list);
	}

	/** 未处理报警, 分页: 追加 */
	public static void analyticalZhydAlarmList(String body, List<EDList> list) {
		append(body, EDList.class, list);
	}

	/** 设备状态统计: one object. Replace */
	public static void analyticalDeviceStateEI(String body, List<EIDeviceState> list) {
		replace(body, EIDeviceState.class, list);
	}

	/** 每周报警类型: one object {LD,CW,GZ,LX,YW}. Replace */
	public static void analyticalWeekAlarmTypeEI(String body, List<EIWeekAlarmType> list) {
		replace(body, EIWeekAlarmType.class, list);
	}

	/**
	 * 每周报警总量: one object {Dates[],LDs[],CWs[],GZs[],LXs[],eiTopAlarms[],eiTopOfflines[]}.
	 * Replace
	 */
	public static void analyticalWeekAlarmNumEI(String body, List<EIWeekAlarmNum> list) {
		replace(body, EIWeekAlarmNum.class, list);
	}

	/**
	 * 首页设备统计: one flat object of ints, keys as the model's fields (z_*, s_*, GAS_*,
	 * SHUI_* × TOTAL/ALARM/NORMAL/OFFLINE, s_FAULT, GAS_FAULT). Replace: the home page never
	 * clears the list and reads get(0).
	 */
	public static void analyticalResourceMonitor(String body, List<ResourceMonitor> list) {
		replace(body, ResourceMonitor.class, list);
	}

	/**
	 * 实时报警, newest first, 分页: 追加 (the alarm tab clears nothing on refresh and removes
	 * duplicates itself; RealTimeAlarm passes a fresh list each poll).
	 */
	public static void analyticalAlarmDetectorListByMinute(String body, List<AlarmDetectorList> list) {
		append(body, AlarmDetectorList.class, list);
	}

	/**
	 * 各类设备未处理报警(首页工作台): replace. The workbench fragments ask only for page 1 and
	 * reload into the same list on every refresh event without clearing it.
	 */
	public static void analyticalAlarmDetectorList(String body, List<AlarmDetectorList> list) {
		replace(body, AlarmDetectorList.class, list);
	}

	/** 未处理报警数量: the number of records in data (0 on failure) */
	public static int analyticalAlarmDetectorNumberList(Context context, String body) {
		JsonElement data = data(body);
		return data != null && data.isJsonArray() ? data.getAsJsonArray().size() : 0;
	}

	/** 行业报警: rows {ID,Name,total,Offline,LD,GZ,CW}. Replace */
	public static void analyticalIndustryAlarmEI(String body, List<EIIndustryAlarm> list) {
		replace(body, EIIndustryAlarm.class, list);
	}

	/** 城市报警: rows {ID,Name,total,Offline,LD,GZ,CW}. Replace */
	public static void analyticalCityAlarmEI(String body, List<EICityAlarm> list) {
		replace(body, EICityAlarm.class, list);
	}

	/**
	 * 代理商城市: data [{ProvinceID, ProvinceName, eiCities:[{CityID, CityName}]}] becomes one
	 * EIProvince per city (ProvinceAdapter shows one row per element): the province's first
	 * city carries ProvinceName and line 0 (header and divider), the others "--" and their index
	 * in the province. Replace: the city screen reloads into the same list without clearing it.
	 */
	public static void analyticalAgentCityInfoEI(String body, List<EIProvince> list) {
		list.clear();
		try {
			List<EIProvince> rows = new ArrayList<EIProvince>();
			for (EIProvince province : records(data(body), EIProvince.class)) {
				List<EICity> cities = province.getEiCities();
				for (int i = 0; cities != null && i < cities.size(); i++) {
					EIProvince row = new EIProvince();
					row.setProvinceID(province.getProvinceID());
					row.setProvinceName(i == 0 ? province.getProvinceName() : "--");
					row.setCityID(cities.get(i).getCityID());
					row.setCityName(cities.get(i).getCityName());
					row.setLine(i);
					rows.add(row);
				}
			}
			list.addAll(rows);
		} catch (Exception e) {
			L.i("城市信息解析失败==>" + e.getMessage());
		}
	}

	/** 乡镇报警: one object {Towns[],Offlines[],LDs[],GZs[],CWs[]}. Replace */
	public static void analyticalTownAlarmEI(String body, List<EITownAlarm> list) {
		replace(body, EITownAlarm.class, list);
	}

	/** 分组列表: replace */
	public static void analyticalListGroup(String body, List<SGListGroup> list) {
		replace(body, SGListGroup.class, list);
	}

	/**
	 * 24 小时用电度数: data is an array of 24 numeric strings. Never null (the energy screen
	 * reads size() unchecked): empty on failure.
	 */
	public static List<String> analyticalDegreeslogPlus(String body) {
		List<String> list = new ArrayList<String>();
		JsonElement data = data(body);
		if (data != null && data.isJsonArray()) {
			for (JsonElement e : data.getAsJsonArray()) {
				if (e.isJsonPrimitive()) {
					list.add(e.getAsString());
				}
			}
		}
		return list;
	}

	/** 30 天用电度数: rows {month, G, F, J}. Replace: the energy screen never clears the list */
	public static void analyticalPlus30Degreeslog(String body, List<Plus30Degreeslog> list) {
		replace(body, Plus30Degreeslog.class, list);
	}

	/** 查机工具: one record. Replace: the screen reads get(0) and never clears */
	public static void analyticalSearchDeviceToolOther(String body, List<SearchDeviceToolOther> list) {
		replace(body, SearchDeviceToolOther.class, list);
	}

	/**
	 * 智慧空开(T30/ZHKK)各开关的配置, from the detector's RESERVED_SET_2 (no envelope):
	 * <pre>{"01":{"NAME":"照明","NNO":"01","PWRH":"2000","PWRL":"0","VOLH":"264","VOLL":"176",
	 * "CURH":"32","LKIH":"30","TMPH":"70",...},"02":{...}}</pre>
	 * one object per switch keyed "01".."04" (a value may also be that object as JSON text, like
	 * OTHER's). The map is cleared and keyed by the switch number without the leading 0 ("1".."4",
	 * the screen's hashCode). Sends 2 (refresh the header) in every case.
	 */
	public static void analyticalZHKKRESERVED_SET(String reservedSet2, HashMap<String, ZHKKRESERVED_SET> map,
			Handler handler) {
		map.clear();
		try {
			JsonObject obj = field(reservedSet2);
			if (obj != null) {
				for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
					JsonElement value = entry.getValue();
					if (value.isJsonPrimitive()) {
						value = JsonParser.parseString(value.getAsString());
					}
					if (value.isJsonObject()) {
						map.put("" + Integer.parseInt(entry.getKey()), gson.fromJson(value, ZHKKRESERVED_SET.class));
					}
				}
			}
		} catch (Exception e) {
			L.i("RESERVED_SET_2解析失败==>" + e.getMessage());
		}
		handler.sendEmptyMessage(2);
	}

	/**
	 * 智慧空开各开关的检测值, from the detector's fields ELLE(漏电) ELCU(电流) TEMP(温度) VOLT(电压)
	 * ACPO(功率) ELQU(电量). Each is JSON text keyed by switch, the same format
	 * RealtimeLoopStateActivity reads for the other devices:
	 * <pre>ELLE/ELCU/TEMP/ACPO: {"01":"12:30","02":"8:30"}   detected value : alarm value
	 * VOLT:                {"01":"220:198:242"}            detected : lower limit : upper limit
	 * ELQU:                {"01":"35.6"}                   energy in kWh</pre>
	 * The map is cleared and gets, per switch "1".."4" (number without the leading 0), a list in
	 * the order 漏电, 电流, 温度, 电压, 功率, 电量 of the fields present: name "01开关", type the
	 * adapter's word, upper the detected value, lower the alarm value (for 电压 "lower,upper", for
	 * 电量 empty). A field that is empty or not JSON is skipped. Sends 1.
	 */
	public static void analyticalZHKKLoopData(String ELLE, String ELCU, String TEMP, String VOLT, String ACPO,
			String ELQU, HashMap<String, List<ZHKKLoopState>> map, Handler handler) {
		map.clear();
		String[] fields = {ELLE, ELCU, TEMP, VOLT, ACPO, ELQU};
		String[] types = {"漏电", "电流", "温度", "电压", "功率", "电量"};
		for (int i = 0; i < fields.length; i++) {
			try {
				JsonObject obj = field(fields[i]);
				if (obj == null) {
					continue;
				}
				for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
					String[] values = entry.getValue().getAsString().split(":");
					ZHKKLoopState state = new ZHKKLoopState();
					state.setName(entry.getKey() + "开关");
					state.setType(types[i]);
					state.setUpper(values[0]);
					if (types[i].equals("电压")) {
						state.setLower((values.length > 1 ? values[1] : "") + "," + (values.length > 2 ? values[2] : ""));
					} else if (types[i].equals("电量")) {
						state.setLower("");
					} else {
						state.setLower(values.length > 1 ? values[1] : "");
					}
					String key = "" + Integer.parseInt(entry.getKey());
					if (map.get(key) == null) {
						map.put(key, new ArrayList<ZHKKLoopState>());
					}
					map.get(key).add(state);
				}
			} catch (Exception e) {
				L.i(types[i] + "数据解析失败==>" + e.getMessage());
			}
		}
		handler.sendEmptyMessage(1);
	}

	/**
	 * A5、E9/A3 的报警值配置, from the detector's RESERVED_SET_2 (no envelope): one flat object
	 * <pre>{"VOLH":"264","VOLL":"176","LKIH":"300","PWRH":"8800","PWRL":"0","TMPH":"85","CURH":"40"}</pre>
	 * Replace (the screen re-parses into the same list after a reload). Sends 2 when the list
	 * holds the config (the screen reads get(0)), 3 otherwise.
	 */
	public static void analyticalRESERVED_SET_2(String reservedSet2, List<EDMD_SWConfig> list, Handler handler) {
		list.clear();
		try {
			JsonObject obj = field(reservedSet2);
			if (obj != null) {
				list.add(gson.fromJson(obj, EDMD_SWConfig.class));
			}
		} catch (Exception e) {
			L.i("RESERVED_SET_2解析失败==>" + e.getMessage());
		}
		handler.sendEmptyMessage(list.size() > 0 ? 2 : 3);
	}

	/**
	 * 回路数据(非 xws 协议), a device field (no envelope): a JSON array of loop records with the
	 * model's keys, e.g.
	 * <pre>[{"LinkName":"漏电回路1","Type":"Leakage","DetectionVal":"12","SetVal":"30","SetVal_low":"0","Unit":"mA"}]</pre>
	 * — the same fields setXWSData builds from the xws protocol. Replace. Sends 1.
	 */
	public static void analyticalLoopData(String loopData, List<EDLoopDataLeakage> list, Handler handler) {
		list.clear();
		try {
			JsonElement element = JsonParser.parseString(loopData);
			if (element.isJsonArray()) {
				JsonArray array = element.getAsJsonArray();
				for (JsonElement e : array) {
					if (e.isJsonObject()) {
						list.add(gson.fromJson(e, EDLoopDataLeakage.class));
					}
				}
			}
		} catch (Exception e) {
			L.i("回路数据解析失败==>" + e.getMessage());
		}
		handler.sendEmptyMessage(1);
	}

}
