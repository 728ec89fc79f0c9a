/*
 * Builds the full address of each server script the client calls by appending a fixed path under
 * /API to the shared prefix StaticDatas.ServerIP. The class holds no state of its own. Every
 * getter reads ServerIP at the moment it is called, so a new value there shows up in the next URL
 * with no refresh step. Each path starts with a slash, so the prefix is joined with no separator
 * added; a prefix ending in a slash gives a double slash, and a null prefix gives a string
 * beginning with "null". Getters take no arguments, so request parameters never appear in the
 * result.
 */
package com.dalnobex.common;

public class GetURL {
    public static String getLoginUserURL() {
        // The path is a literal, so the prefix is the only part of the result that can differ
        // between calls.
        return StaticDatas.ServerIP + "/API/v2/SYS/login.php";
    }

    /*用户登录（获取token、用户名等信息）*/
    public static String getLoginInfoUserURL() {
        // Same v2/SYS directory as getLoginUserURL but a different script, so the two getters
        // return different addresses.
        return StaticDatas.ServerIP + "/API/v2/SYS/login_info_get.php";
    }
    //消防——》感烟/homepage——》详情接口
    public static String getZhydDetectorlistGetURL() {
        // Opens the group of getters under v2/ZHYD. The by-id detail, history, edit and control
        // getters below share this directory and differ only in the script name.
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_detectorlist_get.php";
    }
    //水浸设备列表——》卡——》点击卡片后获取设备信息
    public static String getShuiDetectorListGetURL(){
        // SHUI counterpart of the ZHYD list getter above. The SHUI detail, history and
        // parameter-edit getters reuse the v2/SHUI directory, but its graph getter points into
        // v2/BI instead.
        return StaticDatas.ServerIP + "/API/v2/SHUI/shui_detectorlist_get.php";
    }
    //资源监控
    public static String getResourceMonitorURL(){
        // Goes into v2/SYS with the login scripts, not into a device directory.
        return StaticDatas.ServerIP + "/API/v2/SYS/resource_monitor.php";
    }


    /*设备告警情况获取/homepage*/
    public static String getAlarmDetectorListByMinuteURL() {
        // Shares the get_alarm_detector_list stem with getAlarmDetectorListURL further down, but
        // names a separate script ending in _by_minute, so the two cannot stand in for each other.
        return StaticDatas.ServerIP + "/API/v2/SYS/get_alarm_detector_list_by_minute.php";
    }

    /*菜单栏详情*/
    public static String getMenuGroupEDURL() {
        // Points into the v1 electrical/detector directory, unlike the v2 getters around it.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_group.php";
    }

    /*消防数据列表-详细设备数据*/
    public static String getZhydDetectorGetByIdURL(){
        // Pairs with getZhydHistoryGetByIdURL: both use the v2/ZHYD directory and the _get_by_id
        // suffix, but one names the detector script and the other the history script.
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_detector_get_by_id.php";
    }

    /*graph页面弹窗*/
    public static String getSmokeDetailGetByIdURL(){
        // The smoke, gas and SHUI detail getters differ only in directory and file prefix. Here
        // both are SMOKE and the suffix is _get_by_id, while the gas and SHUI scripts end in
        // _get_by_id too.
        return StaticDatas.ServerIP + "/API/v2/SMOKE/smoke_detail_get_by_id.php";
    }

    /*可燃气体弹窗*/
    public static String getGasDetailGetbyidURL(){
        // Same script pattern as the smoke and SHUI detail getters, under v2/GAS.
        return StaticDatas.ServerIP + "/API/v2/GAS/gas_detail_get_by_id.php";
    }

    /*水浸设备详情*/
    public static String getShuiDetailGetbyidURL(){
        return StaticDatas.ServerIP + "/API/v2/SHUI/shui_detail_get_by_id.php";
    }


    /*可燃气体设备信息列表*/
    public static String getGasDetectorlistURL(){
        // Gas list counterpart of the ZHYD, SHUI and smoke detectorlist getters, each in its own
        // v2 directory.
        return StaticDatas.ServerIP + "/API/v2/GAS/gas_detectorlist_get.php";
    }

    /*所有日志*/
    public static String getAllLogURL() {
        // Both log getters sit in v2/BI but name different scripts, get_all_log here and get_logs
        // in the next getter.
        return StaticDatas.ServerIP + "/API/v2/BI/get_all_log.php";
    }


    /*日志*/
    public static String getQDLJKLogURL() {
        return StaticDatas.ServerIP + "/API/v2/BI/get_logs.php";
    }

    /*可燃气体折线图*/
    public static String getGasGraphURL(){
        // The graph scripts for gas and SHUI live in v2/BI, not in the v2/GAS or v2/SHUI
        // directories used by the other gas and SHUI getters.
        return StaticDatas.ServerIP + "/API/v2/BI/gas_graph_get.php";
    }

    /*水浸设备折线图*/
    public static String getShuiGraphGetURL(){
        return StaticDatas.ServerIP + "/API/v2/BI/shui_graph_get.php";
    }

    /*BT 操控-复位按钮*/
    public static String getZhydCtrlBtResetURL() {
        // Reset and query for the same ctrl_bt family in v2/ZHYD; only the last word of the script
        // name differs.
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_ctrl_bt_reset.php";
    }

    /*操作区-消防控制器*/
    public static String getZhydCtrlBtQueryURL() {
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_ctrl_bt_query.php";
    }

    /*设备已报警用电量终端设备数量和金额*/
    public static String getAlarmhisMonCountEDURL() {
        // Another v1 electrical/detector script; the ED suffix in the name matches that directory
        // here.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_alarmhis_mon_count.php";
    }


    /*历史数据(消防)*/
    public static String getZhydHistoryGetByIdURL(){
        // The ZHYD history scripts come in by-id, by-day and plain variants, all in v2/ZHYD. They
        // differ only in the suffix after zhyd_history_.
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_history_get_by_id.php";
    }

    /*可燃气体数据弹窗*/
    public static String getGasHistoryGetbyidURL(){
        return StaticDatas.ServerIP + "/API/v2/GAS/gas_history_get_by_id.php";
    }

    /*水浸设备获取历史数据*/
    public static String getShuiHistoryGetbyidURL(){
        return StaticDatas.ServerIP + "/API/v2/SHUI/shui_history_get_by_id.php";
    }

    /*按天获取历史记录*/
    public static String getZhydHistoryGetByDayURL(){
        // The by-day variant of the ZHYD history scripts; only its script name separates it from
        // the by-id and plain history getters.
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_history_get_by_day.php";
    }

    /*近30条历史记录*/
    public static String getZhydHistoryGetURL(){
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_history_get.php";
    }

    /*烟感历史记录*/
    public static String getSmokeHistoryGetByIdURL(){
        return StaticDatas.ServerIP + "/API/v2/SMOKE/smoke_history_get_by_id.php";
    }

    /*编辑历史记录*/
    public static String getZhydHistoryEditURL(){
        // One of three history-edit getters, for ZHYD, GAS and SMOKE. Each uses the same
        // _history_edit.php suffix under its own v2 directory.
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_history_edit.php";
    }

    /*“修改信息”弹窗，可燃气体*/
    public static String getGasHistoryEditURL(){
        return StaticDatas.ServerIP + "/API/v2/GAS/gas_history_edit.php";
    }

    /*“修改信息”弹窗，烟感*/
    public static String getSmokeHistoryEditURL(){
        return StaticDatas.ServerIP + "/API/v2/SMOKE/smoke_history_edit.php";
    }

    /************ 旧版本 *****************/

    /*设备列表-详细用点数据*/
    public static String getCustomerTreeEDURL() {
        // Shares the file name get_customer_tree.php with getCustomerTreeOtherURL, but the
        // directory here is v1/electrical/detector and there it is v1/other, so the two addresses
        // differ.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_customer_tree.php";
    }

    /*用电量日志*/
    public static String getDegreesLogEDURL() {
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_degrees_log.php";
    }

    /*共同方用户信息*/
    public static String getSysCustomerUserGetURL() {
        // Returns exactly the same address as getCustomerListSmokeURL, so a change to this path
        // affects two getters.
        return StaticDatas.ServerIP + "/API/v2/SYS/sys_customer_user_get.php";
    }

    /*设备图片上传*/
    public static String getUploadPicEDURL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_detector_upload_pic.php";}

    /*获取回路*/
    public static String getZhydBtGetloopURL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_bt_getloop.php";}

    /*操作区-消防配置(获取回路)*/
    public static String getZhydCtrlMdD3URL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_ctrl_md_d3.php";}

    /*检查密码*/
    public static String getSysCheckPasswordURL(){return StaticDatas.ServerIP + "/API/v2/SYS/sys_check_password.php";}

    /*编辑回路*/
    public static String getEditLoopEDURL() {
        // Loop editing here goes to v1/electrical/detector. getEditBtLoopEDURL, despite its ED
        // suffix, goes to v2/ZHYD.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/edit_loop.php";
    }

    /*编辑脱扣回路*/
    public static String getEditBtLoopEDURL(){
        // The ED suffix does not match the directory here: the path is v2/ZHYD, not
        // v1/electrical/detector.
        return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_ctrl_bt_edit_dp.php";
    }

    /*编辑水浸设备参数*/
    public static String getShuictrltkEditparamsURL(){
        // Parameter-edit script for the SHUI group, in v2/SHUI beside its list, detail and history
        // scripts.
        return StaticDatas.ServerIP + "/API/v2/SHUI/shui_ctrl_tk_editparams.php";
    }

    /*用电量*/
    public static String getBtiotListEDURL() {
        // Shares the get_btiot_ prefix with getBtiotDegreesEDURL; only the final word, list or
        // degrees, picks the script.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_btiot_list.php";
    }

    /*每周用电量*/
    public static String getWeekDegreesEDURL() {
        // Weekly and hourly degree scripts share the v1/electrical/detector directory and differ
        // only in the word before _degrees.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_week_degrees.php";
    }

    /*每小时用电量*/
    public static String getHoursDegreesEDURL() {
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_hours_degrees.php";
    }

    /*用电量*/
    public static String getBtiotDegreesEDURL() {
        // Same btiot prefix as getBtiotListEDURL, with degrees in place of list.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_btiot_degrees.php";
    }

    /*脱扣*/
    public static String getTuokouEDURL(){return StaticDatas.ServerIP + "/API/v1/electrical/detector/tuokou.php";}

    /*导出表*/
    public static String getExportExcelEDURL(){return StaticDatas.ServerIP + "/API/v1/electrical/detector/export_excel.php";}

    /*报警历史——》按年月获取报警设备列表*/
    public static String getZhydAlarmListByYearmonthURL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_get_alarm_list_by_yearmonth.php";}

    /**
     * SMOKE counterpart of getZhydAlarmListByYearmonthURL: same script suffix, but the directory
     * is v2/SMOKE and the file prefix is smoke_.
     */
    public static String getSmokeAlarmListByYearmonthURL(){return StaticDatas.ServerIP + "/API/v2/SMOKE/smoke_get_alarm_list_by_yearmonth.php";}

    /*首页运行状况-设备维保状态*/
    public static String getZhydMaintainServiceGetURL(){return StaticDatas.ServerIP + "/API/v2/SYS/sys_maintain_service_get.php";}

    /*设备维保*/
    public static String getZhydMaintainServiceEditURL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/sys_maintain_service_edit.php";}

    /*设备维保*/
    public static String getSysMaintainServiceEditURL(){return StaticDatas.ServerIP + "/API/v2/SYS/sys_maintain_service_edit.php";}

    /************ 报警历史 *****************/

    /*报警历史-导出表*/
    public static String getExportExcelEAURL(){return StaticDatas.ServerIP + "/API/v1/electrical/alarmhis/export_excel.php";}

    /*首页运行状况-历史报警数量*/
    public static String getZhydHistoryGetAlarmAmountURL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_history_get_alarm_amount.php";}

    /*首页运行状况-历史报警分类*/
    public static String getZhydHistoryGetAlarmTypeAmountURL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_history_get_alarm_type_amount.php";}

    /************ 用电报表 *****************/

    /*离线用电设备信息*/
    public static String getNowOfflineERURL() {
        // Points into v1/electrical/report, a directory used only by this getter and
        // getAgentCustListERURL.
        return StaticDatas.ServerIP + "/API/v1/electrical/report/get_now_offline.php";
    }


    /*报警历史——》获取报警设备列表*/
    public static String getZhydAlarmListURL(){return StaticDatas.ServerIP + "/API/v2/ZHYD/zhyd_alarm_list.php";}

    /**
     * SMOKE counterpart of getZhydAlarmListURL, with the same _alarm_list.php suffix under
     * v2/SMOKE.
     */
    public static String getSmokeAlarmListURL(){return StaticDatas.ServerIP + "/API/v2/SMOKE/smoke_alarm_list.php";}

    /************ 用电报表 *****************/

    /*业主信息-报表信息*/
    public static String getAgentCustListERURL() {
        // The second getter in v1/electrical/report, beside getNowOfflineERURL.
        return StaticDatas.ServerIP + "/API/v1/electrical/report/get_agent_cust_list.php";
    }



    /******************************* 用电概况 ************************************/

    /*设备在线状态*/
    public static String getDeviceStateEIURL() {
        // The eight getters in this section all share v1/electrical/introduction and differ only
        // in the script name.
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_device_state.php";
    }

    /*每周报警类型*/
    public static String getWeekAlarmTypeEIURL() {
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_week_alarm_type.php";
    }

    /*每周报警总量*/
    public static String getWeekAlarmNumEIURL() {
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_week_alarm_num.php";
    }

    /*行业报警比率*/
    public static String getIndustryAlarmEIURL() {
        // Industry and city alarm ratios are separate scripts in the same introduction directory.
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_industry_alarm.php";
    }

    /*城市报警比率*/
    public static String getCityAlarmEIURL() {
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_city_alarm.php";
    }

    /*城市列表*/
    public static String getAgentCityInfoEIURL() {
        // Returns the city list from the introduction directory, apart from getCitySSURL, which
        // reads from v1/system/set.
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_agent_city_info.php";
    }

    /*小镇报警数量*/
    public static String getTownAlarmEIURL() {
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_town_alarm.php";
    }

    /*设备总数*/
    public static String getDeviceTotalAlarmEIURL() {
        // Last of the eight getters in the introduction directory.
        return StaticDatas.ServerIP + "/API/v1/electrical/introduction/get_device_total_alarm.php";
    }




    /******************************* 系统设置 ************************************/

    /*业种信息*/
    public static String getIndustryListSSURL() {
        // Province, city, town and street lookups below all use v1/system/set, one script per
        // level.
        return StaticDatas.ServerIP + "/API/v1/system/set/get_industry_list.php";
    }

    /*获取省*/
    public static String getProvinceSSURL() {
        return StaticDatas.ServerIP + "/API/v1/system/set/get_province.php";
    }

    /*获取市*/
    public static String getCitySSURL() {
        return StaticDatas.ServerIP + "/API/v1/system/set/get_city.php";
    }

    /*获取镇*/
    public static String getTownSSURL() {
        return StaticDatas.ServerIP + "/API/v1/system/set/get_town.php";
    }

    /*获取街道*/
    public static String getStreetSSURL() {
        return StaticDatas.ServerIP + "/API/v1/system/set/get_street.php";
    }

    /*编辑基本信息*/
    public static String getEditBaseInfoSSURL() {
        return StaticDatas.ServerIP + "/API/v1/system/set/edit_base_info.php";
    }

    /*编辑密码*/
    public static String getEditPasswdSSURL() {
        // Password edit goes to v1/system/set. The password check getter in the v2/SYS group
        // points elsewhere.
        return StaticDatas.ServerIP + "/API/v1/system/set/edit_passwd.php";
    }

    /*编辑报警联系人*/
    public static String getEditAlarmContactSSURL() {
        // Returns the same address as getedit_alarm_contactSSURL, so both getters track one
        // script.
        return StaticDatas.ServerIP + "/API/v1/system/set/edit_alarm_contact.php";
    }

    /*编辑报警联系人*/
    public static String getedit_alarm_contactSSURL() {
        // Same address as getEditAlarmContactSSURL.
        return StaticDatas.ServerIP + "/API/v1/system/set/edit_alarm_contact.php";
    }

    /*编辑web设置信息*/
    public static String getEditWebSettingSSURL() {
        return StaticDatas.ServerIP + "/API/v1/system/set/edit_web_setting.php";
    }


    /******************************* 代理商管理 ************************************/

    /*子列表*/
    public static String getChildListAgentURL() {
        // Returns the same address as getChildListAgent2URL.
        return StaticDatas.ServerIP + "/API/v1/system/agent/get_child_list.php";
    }

    /*自身列表*/
    public static String getSelfListAgentURL() {
        return StaticDatas.ServerIP + "/API/v1/system/agent/get_self_list.php";
    }

    /*添加代理商信息*/
    public static String getAddAgentURL() {
        return StaticDatas.ServerIP + "/API/v1/system/agent/add.php";
    }

    /*编辑代理商信息*/
    public static String getEditAgentURL() {
        return StaticDatas.ServerIP + "/API/v1/system/agent/edit.php";
    }

    /*代理商子列表*/
    public static String getChildListAgent2URL() {
        // Identical result to getChildListAgentURL.
        return StaticDatas.ServerIP + "/API/v1/system/agent/get_child_list.php";
    }


    /******************************* 工程管理 ************************************/

    /*获取项目列表*/
    public static String getListProjectURL() {
        // The project list, add, edit and export getters all use v1/system/project.
        return StaticDatas.ServerIP + "/API/v1/system/project/get_list.php";
    }

    /*添加项目信息*/
    public static String getAddProjectURL() {
        return StaticDatas.ServerIP + "/API/v1/system/project/add.php";
    }

    /*编辑项目列表*/
    public static String getEditProjectURL() {
        return StaticDatas.ServerIP + "/API/v1/system/project/edit.php";
    }

    /*导出所有的项目信息*/
    public static String getExportExcelProjectURL() {
        // export_excel.php also names the scripts behind five other getters, in different
        // directories. Choosing the getter chooses the export.
        return StaticDatas.ServerIP + "/API/v1/system/project/export_excel.php";
    }


    /******************************* 分组管理 ************************************/

    /*获取分组列表*/
    public static String getListGroupURL() {
        // Listing and the combined add-or-edit script share v1/system/group.
        return StaticDatas.ServerIP + "/API/v1/system/group/get_list.php";
    }

    /*添加或编辑分组信息*/
    public static String getEditAddGroupURL() {
        return StaticDatas.ServerIP + "/API/v1/system/group/edit_add.php";
    }


    /******************************* 回路管理 ************************************/

    /*获取检测器列表*/
    public static String getXwsDeteListDetectorURL() {
        // The xws detector scripts in v1/system/detector share the _xws_dete stem; list, edit,
        // by-ICCID list and delete differ in prefix or suffix.
        return StaticDatas.ServerIP + "/API/v1/system/detector/get_xws_dete_list.php";
    }

    /*新增设备信息或编辑设备信息*/
    public static String getXwsDditDeteDetectorURL() {
        return StaticDatas.ServerIP + "/API/v1/system/detector/edit_xws_dete.php";
    }

    /*验证设备ICCID的合法性*/
    public static String getXwsDeteListByIccidDetectorURL() {
        // Returns the list-by-ICCID script address; the URL itself carries no ICCID, which the
        // request must supply.
        return StaticDatas.ServerIP + "/API/v1/system/detector/get_xws_dete_list_by_iccid.php";
    }

    /*删除检测设备*/
    public static String getXwsDelDeteDetectorURL() {
        return StaticDatas.ServerIP + "/API/v1/system/detector/del_xws_dete.php";
    }


    /******************************* 回路管理-门锁设备 ************************************/

    /*获取门锁配置信息*/
    public static String getmdDeteListDetectorURL() {
        // The md detector scripts use the same v1/system/detector directory as the xws and smoke
        // ones, told apart by the md_dete stem.
        return StaticDatas.ServerIP + "/API/v1/system/detector/get_md_dete_list.php";
    }

    /*新增设备信息或编辑设备信息*/
    public static String getEditAddMdDeteDetectorURL() {
        return StaticDatas.ServerIP + "/API/v1/system/detector/edit_add_md_dete.php";
    }

    /*删除门锁设备*/
    public static String getDelMdDeteDetectorURL() {
        return StaticDatas.ServerIP + "/API/v1/system/detector/del_md_dete.php";
    }


    /******************************* 回路管理-烟感设备 ************************************/

    /*获取烟感设备列表*/
    public static String getSmokeDetelistDetectorURL() {
        // Smoke detector config scripts follow the same list, edit_add and del pattern as the md
        // group, with smoke_dete as the stem.
        return StaticDatas.ServerIP + "/API/v1/system/detector/get_smoke_dete_list.php";
    }

    /*新增设备信息或编辑设备信息*/
    public static String getEditAddSmokeDeteDetectorURL() {
        return StaticDatas.ServerIP + "/API/v1/system/detector/edit_add_smoke_dete.php";
    }

    /*删除烟感设备*/
    public static String getDelSmokeDeteDetectorURL() {
        return StaticDatas.ServerIP + "/API/v1/system/detector/del_smoke_dete.php";
    }

    /*导出回路信息列表内容*/
    public static String getExportExcelDetectorURL() {
        // Another export_excel.php, this one in v1/system/detector.
        return StaticDatas.ServerIP + "/API/v1/system/detector/export_excel.php";
    }


    /******************************* 首页 ************************************/

    /***************** 设备报警 *****************/

    /*获取报警设备列表*/
    public static String getAlarmDetectorListURL() {
        // The plain alarm list script in v2/SYS, without the _by_minute suffix used by
        // getAlarmDetectorListByMinuteURL.
        return StaticDatas.ServerIP + "/API/v2/SYS/get_alarm_detector_list.php";
    }

    /*电流设备用电量、报警对应时间总数、支路ID*/
    public static String getDegreeslogPlusURL() {
        // A separate script from getDegreesLogEDURL: same directory, with _plus added to the file
        // name.
        return StaticDatas.ServerIP + "/API/v1/electrical/detector/get_degrees_log_plus.php";
    }


    /*设备基本数据*/
    public static String getProjectPointOtherURL(){return StaticDatas.ServerIP + "/API/v1/other/get_project_point.php";}

    /*上传图片*/
    public static String getUploadPicOtherURL(){return StaticDatas.ServerIP + "/API/v1/other/upload_pic.php";}

    /*搜索设备*/
    public static String getSearchDeviceToolOtherURL(){return StaticDatas.ServerIP + "/API/v2/other/search_device_tool.php";}

    /*业主信息*/
    public static String getCustomerTreeOtherURL(){return StaticDatas.ServerIP + "/API/v1/other/get_customer_tree.php";}


    /******************************* 烟感设备 ************************************/

    public static String getSmokeDetectorlistGetURL(){
        // Smoke detector list under v2/SMOKE.
        return StaticDatas.ServerIP + "/API/v2/SMOKE/smoke_detectorlist_get.php";
    }

    /**
     * Uses v1/smoke/detector, unlike getSmokeDetectorlistGetURL just above, which points into
     * v2/SMOKE.
     */
    public static String getExportExcelSmokeURL(){
        return StaticDatas.ServerIP + "/API/v1/smoke/detector/export_excel.php";
    }

    /*共同方用户信息*/
    public static String getCustomerListSmokeURL() {
        // Same address as getSysCustomerUserGetURL, in v2/SYS rather than in any smoke directory.
        return StaticDatas.ServerIP + "/API/v2/SYS/sys_customer_user_get.php";
    }
    /**********************************烟感/可燃气历史获取**************************************/
    public static String getSmokeHistoryGetURL(){
        // Plain history scripts for smoke, gas and SHUI share the _history_get.php suffix, each in
        // its own v2 directory.
        return  StaticDatas.ServerIP + "/API/v2/SMOKE/smoke_history_get.php";
    }

    public static String getGasHistoryURL(){
        return  StaticDatas.ServerIP + "/API/v2/GAS/gas_history_get.php";
    }
    /*******************************水浸设备历史获取*******************************/
    public static String getShuiHistoryURL(){
        // SHUI member of the plain history trio.
        return StaticDatas.ServerIP + "/API/v2/SHUI/shui_history_get.php";
    }



    /******************************* 离线管理 ************************************/

    /*获取离线设备列表*/
    public static String getListOfflineURL() {
        // The directory is v1/smoke/offline, so this list comes from the smoke area.
        return StaticDatas.ServerIP + "/API/v1/smoke/offline/get_list.php";
    }

    /******************************* 门锁管理 ************************************/

    /*获取设备列表*/
    public static String getListMDURL() {
        // The getters in this section share v1/mandun/device and differ only in the script name.
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_list.php";
    }

    /*获取设备详情*/
    public static String getInfoMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_info.php";
    }

    /*获取设备天用电量*/
    public static String getDayPowersMDURL() {
        // Day and hour power scripts keep mixed case in their names, dayPowers and hourPowers; the
        // literal must match the server's file name exactly.
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_dayPowers.php";
    }

    /*获取设备小时用电量*/
    public static String getHourPowersMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_hourPowers.php";
    }

    /*获取定时列表*/
    public static String getTimersMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_timers.php";
    }

    /*添加或编辑 定时*/
    public static String getAddorEditTimersMDURL() {
        // One script handles both adding and editing timers; deleting uses a separate script.
        return StaticDatas.ServerIP + "/API/v1/mandun/device/add_or_edit_timers.php";
    }

    /*删除 定时*/
    public static String getDelTimersMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/del_timers.php";
    }

    /*通道 设置*/
    public static String getEditLineMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/edit_line.php";
    }

    /*查看漏电开关*/
    public static String getCheckLeakageMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/check_leakage.php";
    }

    /*获取报警阈值*/
    public static String getChleakMDURL() {
        // Read and save of the alarm threshold are separate scripts, get_chleak and save_chleak.
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_chleak.php";
    }

    /*保存 报警阈值*/
    public static String getSaveChleakMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/save_chleak.php";
    }

    /*设备报警历史*/
    public static String getAlarmsMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_alarms.php";
    }

    /*设备功率*/
    public static String getPowersMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_powers.php";
    }

    /*设备每天电压数据*/
    public static String getDayVoltageMDURL() {
        // Voltage scripts mirror the power ones: camel-case dayVoltage and hourVoltage in the same
        // directory.
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_dayVoltage.php";
    }

    /*设备每小时电压数据*/
    public static String getHourVoltageMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_hourVoltage.php";
    }

    /*门锁开关*/
    public static String getSwitchMDURL() {
        return StaticDatas.ServerIP + "/API/v1/mandun/device/switch.php";
    }

    /*共同方用户信息*/
    public static String getCustomerListMDURL() {
        // Unlike the two other getters whose comment is the same, this one points into
        // v1/mandun/device, not v2/SYS.
        return StaticDatas.ServerIP + "/API/v1/mandun/device/get_customer_list.php";
    }

    /******************************* 巡检点 ************************************/

    /*巡检点列表*/
    public static String getListPointCPURL() {
        // Points, users and records each have their own folder under v1/check_point, and each
        // folder holds the same three script names: get_list, edit_add and del.
        return StaticDatas.ServerIP + "/API/v1/check_point/point/get_list.php";
    }

    /*巡检点添加或编辑*/
    public static String getEditAddPointCPURL() {
        return StaticDatas.ServerIP + "/API/v1/check_point/point/edit_add.php";
    }

    /*巡检点删除*/
    public static String getDelPointCPURL() {
        return StaticDatas.ServerIP + "/API/v1/check_point/point/del.php";
    }

    /******************************* 巡检用户 ************************************/

    /*用户列表*/
    public static String getListUserCPURL() {
        // Same three-script layout as the point getters, in the user folder.
        return StaticDatas.ServerIP + "/API/v1/check_point/user/get_list.php";
    }

    /*用户添加或编辑*/
    public static String getEditAddUserCPURL() {
        return StaticDatas.ServerIP + "/API/v1/check_point/user/edit_add.php";
    }

    /*用户删除*/
    public static String getDelUserCPURL() {
        return StaticDatas.ServerIP + "/API/v1/check_point/user/del.php";
    }


    /******************************* 巡检记录 ************************************/

    /*巡检记录列表*/
    public static String getListRecordCPURL() {
        // Record scripts complete the check_point trio of folders.
        return StaticDatas.ServerIP + "/API/v1/check_point/record/get_list.php";
    }

    /*巡检记录添加或编辑*/
    public static String getEditAddRecordCPURL() {
        return StaticDatas.ServerIP + "/API/v1/check_point/record/edit_add.php";
    }

    /*巡检记录删除*/
    public static String getDelRecordCPURL() {
        return StaticDatas.ServerIP + "/API/v1/check_point/record/del.php";
    }


    /******************************* 微信 ************************************/

    /*获取access_token*/
    public static String getAccessTokenWXURL() {
        // Like every getter here, the path is on the ServerIP host, so the token request goes to
        // the application's own server under v1/weixin.
        return StaticDatas.ServerIP + "/API/v1/weixin/get_access_token.php";
    }

    /*获取用户信息*/
    public static String getUserInfoWXURL() {
        return StaticDatas.ServerIP + "/API/v1/weixin/get_user_info.php";
    }

    /*微信登录*/
    public static String getLoginWXURL() {
        // Login and unbind share the v1/weixin directory with the token and user-info scripts.
        return StaticDatas.ServerIP + "/API/v1/weixin/login.php";
    }

    /*微信解绑*/
    public static String getUnbindWXURL() {
        return StaticDatas.ServerIP + "/API/v1/weixin/unbind.php";
    }


    /******************************* 能耗 ************************************/

    /*能耗信息，用点信息*/
    public static String getNenghaoInfoNHURL() {
        // The first three energy getters use v1/nenghao; the last two use a directory spelled
        // netghao.
        return StaticDatas.ServerIP + "/API/v1/nenghao/nenghaoInfo.php";
    }

    /*分时功率比较*/
    public static String getComofTimepowerNHURL() {
        // Keeps the mixed-case file name Com_of_timepower.php exactly.
        return StaticDatas.ServerIP + "/API/v1/nenghao/Com_of_timepower.php";
    }

    /*回路功率*/
    public static String getTimepowerNHURL() {
        return StaticDatas.ServerIP + "/API/v1/nenghao/timepower.php";
    }

    /*回路负载率*/
    public static String getLoadRateNHURL() {
        // The directory segment is netghao, unlike the nenghao of the getters above, so changing
        // one directory name does not cover both groups.
        return StaticDatas.ServerIP + "/API/v1/netghao/LoadRate.php";
    }

    /*回路用电量比较*/
    public static String getDetectorofTimePowerNHURL() {
        // Same netghao directory as getLoadRateNHURL.
        return StaticDatas.ServerIP + "/API/v1/netghao/Detector_of_TimePower.php";
    }


}
