package com.dalnobex.common;

import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.LoginInfo;
import com.dalnobex.model.MantonLoginData;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局静态数据：进程内共享的状态，各界面直接读写这些字段。
 */
public class StaticDatas {
    /** 服务器地址（含协议，末尾不带 "/"），由 MantonApplication 启动时从 R.string.server_ip 读入 */
    public static String ServerIP = "";
    /** 登录令牌，每个请求都带上；退出登录时置为 "" */
    public static String token = "";
    /** 令牌到期时间（Unix 秒），未登录时为 null */
    public static String timeout = null;
    /** 保存的登录账号 */
    public static MantonLoginData loginData = null;
    /** 本地保存文件的根目录 */
    public static String baseSaveUrl = null;
    /** 当前用户的登录信息 */
    public static List<LoginInfo> StaticLoginInfos = new ArrayList<LoginInfo>();
    /** 最新报警列表，get(0) 为最新一条 */
    public static List<AlarmDetectorList> staticAlarmDetectorList = new ArrayList<AlarmDetectorList>();
    /** 应用是否在前台 */
    public static boolean isActive = true;
    /** 是否代理商（多项目）账号 */
    public static boolean isUser = false;
    /** 实时报警界面是否打开 */
    public static boolean isRealTimeAlarm = false;
    /** 编辑界面返回后列表界面是否需要刷新 */
    public static boolean isRefresh = false;
    /** 设备详情界面的状态码（666 显示、665 暂停、333 销毁、667 拍照/相册、110/120） */
    public static int isActivity = 0;
}
