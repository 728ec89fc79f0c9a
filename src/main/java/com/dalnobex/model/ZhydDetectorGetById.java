/*
 * Holds one detector's full record as flat text fields. The fields cover its group, branch and
 * company, its identity (ID, SN, NAME, MODEL, FACTORY), its network endpoint (IP, PORT, NETMODE),
 * its status flags, its timestamps and picture fields, and a set of uppercase-coded values such as
 * TEMP and VOLT. Each field is a String that a caller fills through its setter and reads back
 * unchanged through its getter. No method converts, validates or links two fields, so any order of
 * set calls gives the same object. Every field is a String, so standard Java serialization can
 * write the whole record.
 */
package com.dalnobex.model;

import java.io.Serializable;

/**
 * Equality and hashing come from Object, so two instances with identical field values are not
 * equal under equals, and hashCode does not follow the fields; to match two records, compare a
 * field such as getID() directly.
 */
public class ZhydDetectorGetById implements Serializable {
    /**
     * Pinned to 1, so a stream written before fields were added or removed still deserializes.
     * Fields absent from the stream come back null and stream fields with no match are dropped,
     * instead of failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    //公司id
    private String AID;
    //是否产生报警：0 否 1 是
    private String ALARM;
    //最后报警时间
    private String ALARMTIME;
    //公司名称
    private String A_NAME;
    //角标id
    private String CID;
    //安装时间
    private String CREATEDATE;
    //分公司名称
    private String C_NAME;
    //制造商
    private String FACTORY;
    //探测器唯一标识：0 点型传感器  1：线型传感器
    private String FD;
    //集团id
    private String GID;
    //集团名称
    private String G_NAME;
    //探测器id
    private String ID;
    //IP地址
    private String IP;
    //图片下载标识
    private String MARKER;
    //型号
    private String MODEL;
    //探测器名称
    private String NAME;
    //无线传输方式
    private String NETMODE;
    //在线状态：0 离线 1 正常
    private String ONLINE;
    //图片信息
    private String PICURL;
    //端口号
    private String PORT;
    //安装位置
    private String SEVIP;
    //探测器sn码
    private String SN;
    //探测器类型
    private String TYPE;
    //更新时间
    private String UPDATATIME;
    /**
     * ACPO through VOLT carry no description here. Like the documented fields above, they are
     * plain text stored exactly as given, with no unit, range or format applied, so a caller that
     * needs a number must parse it and handle null or non-numeric text.
     */
    private String ACPO;
    private String ALARM_STATUS;
    private String ELCU;
    private String ELLE;
    private String ELQU;
    private String FAILURE_STATUS;
    private String OTHER;
    private String POFA;
    private String RACU;
    private String RESERVED_SET_1;
    private String RESERVED_SET_2;
    private String RESERVED_SET_3;
    private String RESERVED_SET_4;
    private String SCORE;
    private String TEMP;
    /**
     * VOLT exists only in this class; ZhydDetectorlistGet shares every other reading field listed
     * here but has no VOLT.
     */
    private String VOLT;

    /**
     * Leaves every field null, so reading a field before its setter runs yields null; a test
     * written as "1".equals(getALARM()) returns false in that case instead of throwing.
     */
    public ZhydDetectorGetById() {
    }

    /**
     *
     * @return
     *     公司id
     */
    public String getAID() {
        return AID;
    }

    /**
     *
     * @param AID
     *     公司id
     */
    public void setAID(String AID) {
        this.AID = AID;
    }

    /**
     *
     * @return
     *     是否产生报警：0 否 1 是
     */
    public String getALARM() {
        // The flag is text, so compare it with equals. A "1" built by a parser is not guaranteed
        // to be the same object as the literal "1", so == can report false for equal text.
        return ALARM;
    }

    /**
     *
     * @param ALARM
     *     是否产生报警：0 否 1 是
     */
    public void setALARM(String ALARM) {
        // No check limits the value to "0" or "1"; "2", an empty string or null are all stored as
        // given, and later readers see exactly that.
        this.ALARM = ALARM;
    }

    /**
     *
     * @return
     *     最后报警时间
     */
    public String getALARMTIME() {
        // Returned as raw text with no date parsing, so its format is whatever the setter
        // received; comparing two such values as strings orders them by characters, not by time.
        return ALARMTIME;
    }

    /**
     *
     * @param ALARMTIME
     *     最后报警时间
     */
    public void setALARMTIME(String ALARMTIME) {
        this.ALARMTIME = ALARMTIME;
    }

    /**
     *
     * @return
     *     公司名称
     */
    public String getA_NAME() {
        return A_NAME;
    }

    /**
     *
     * @param A_NAME
     *     公司名称
     */
    public void setA_NAME(String A_NAME) {
        this.A_NAME = A_NAME;
    }

    /**
     *
     * @return
     *     角标id
     */
    public String getCID() {
        return CID;
    }

    /**
     *
     * @param CID
     *     角标id
     */
    public void setCID(String CID) {
        this.CID = CID;
    }

    /**
     *
     * @return
     *     安装时间
     */
    public String getCREATEDATE() {
        return CREATEDATE;
    }

    /**
     *
     * @param CREATEDATE
     *     安装时间
     */
    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    /**
     *
     * @return
     *     分公司名称
     */
    public String getC_NAME() {
        return C_NAME;
    }

    /**
     *
     * @param C_NAME
     *     分公司名称
     */
    public void setC_NAME(String C_NAME) {
        this.C_NAME = C_NAME;
    }

    /**
     *
     * @return
     *     制造商
     */
    public String getFACTORY() {
        return FACTORY;
    }

    /**
     *
     * @param FACTORY
     *     制造商
     */
    public void setFACTORY(String FACTORY) {
        this.FACTORY = FACTORY;
    }

    /**
     *
     * @return
     *     探测器唯一标识：0 点型传感器  1：线型传感器
     */
    public String getFD() {
        // The 0 and 1 meanings come only from the field comment; nothing here rejects other
        // values, so code that branches on FD should have a default case.
        return FD;
    }

    /**
     *
     * @param FD
     *     探测器唯一标识：0 点型传感器  1：线型传感器
     */
    public void setFD(String FD) {
        this.FD = FD;
    }

    /**
     *
     * @return
     *     集团id
     */
    public String getGID() {
        return GID;
    }

    /**
     *
     * @param GID
     *     集团id
     */
    public void setGID(String GID) {
        this.GID = GID;
    }

    /**
     *
     * @return
     *     集团名称
     */
    public String getG_NAME() {
        return G_NAME;
    }

    /**
     *
     * @param G_NAME
     *     集团名称
     */
    public void setG_NAME(String G_NAME) {
        this.G_NAME = G_NAME;
    }

    /**
     *
     * @return
     *     探测器id
     */
    public String getID() {
        return ID;
    }

    /**
     *
     * @param ID
     *     探测器id
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     *
     * @return
     *     IP地址
     */
    public String getIP() {
        // IP and PORT are stored separately and never combined here; a caller forms an address
        // from both getters itself.
        return IP;
    }

    /**
     *
     * @param IP
     *     IP地址
     */
    public void setIP(String IP) {
        // Accepts any text, including a hostname, an empty string or null, without checking that
        // it is an address.
        this.IP = IP;
    }

    /**
     *
     * @return
     *     图片下载标识
     */
    public String getMARKER() {
        return MARKER;
    }

    /**
     *
     * @param MARKER
     *     图片下载标识
     */
    public void setMARKER(String MARKER) {
        this.MARKER = MARKER;
    }

    /**
     *
     * @return
     *     型号
     */
    public String getMODEL() {
        return MODEL;
    }

    /**
     *
     * @param MODEL
     *     型号
     */
    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    /**
     *
     * @return
     *     探测器名称
     */
    public String getNAME() {
        return NAME;
    }

    /**
     *
     * @param NAME
     *     探测器名称
     */
    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     *
     * @return
     *     无线传输方式
     */
    public String getNETMODE() {
        return NETMODE;
    }

    /**
     *
     * @param NETMODE
     *     无线传输方式
     */
    public void setNETMODE(String NETMODE) {
        this.NETMODE = NETMODE;
    }

    /**
     *
     * @return
     *     在线状态：0 离线 1 正常
     */
    public String getONLINE() {
        return ONLINE;
    }

    /**
     *
     * @param ONLINE
     *     在线状态：0 离线 1 正常
     */
    public void setONLINE(String ONLINE) {
        // The same text convention as ALARM: "0" or "1" by the field comment, but the value is not
        // checked and is stored as given.
        this.ONLINE = ONLINE;
    }

    /**
     *
     * @return
     *     图片信息
     */
    public String getPICURL() {
        return PICURL;
    }

    /**
     *
     * @param PICURL
     *     图片信息
     */
    public void setPICURL(String PICURL) {
        this.PICURL = PICURL;
    }

    /**
     *
     * @return
     *     端口号
     */
    public String getPORT() {
        // PORT is text, so a caller that needs a number must parse it and handle
        // NumberFormatException, which Integer.parseInt throws for null or non-numeric text, e.g.
        // "80a".
        return PORT;
    }

    /**
     *
     * @param PORT
     *     端口号
     */
    public void setPORT(String PORT) {
        this.PORT = PORT;
    }

    /**
     *
     * @return
     *     安装位置
     */
    public String getSEVIP() {
        return SEVIP;
    }

    /**
     *
     * @param SEVIP
     *     安装位置
     */
    public void setSEVIP(String SEVIP) {
        this.SEVIP = SEVIP;
    }

    /**
     *
     * @return
     *     探测器sn码
     */
    public String getSN() {
        return SN;
    }

    /**
     *
     * @param SN
     *     探测器sn码
     */
    public void setSN(String SN) {
        this.SN = SN;
    }

    /**
     *
     * @return
     *     探测器类型
     */
    public String getTYPE() {
        return TYPE;
    }

    /**
     *
     * @param TYPE
     *     探测器类型
     */
    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     *
     * @return
     *     更新时间
     */
    public String getUPDATATIME() {
        return UPDATATIME;
    }

    /**
     *
     * @param UPDATATIME
     *     更新时间
     */
    public void setUPDATATIME(String UPDATATIME) {
        // Overwrites the previous value without comparing it to CREATEDATE or ALARMTIME, so the
        // timestamps can be set out of order.
        this.UPDATATIME = UPDATATIME;
    }

    /**
     * The accessors from here down mirror the undocumented fields one to one; each setter replaces
     * the previous value outright, including with null.
     */
    public String getACPO() {
        return ACPO;
    }

    public void setACPO(String ACPO) {
        this.ACPO = ACPO;
    }

    /**
     * Held apart from ALARM; setting one never updates the other, so the two can disagree and a
     * reader must pick which one it trusts.
     */
    public String getALARM_STATUS() {
        return ALARM_STATUS;
    }

    public void setALARM_STATUS(String ALARM_STATUS) {
        this.ALARM_STATUS = ALARM_STATUS;
    }

    public String getELCU() {
        return ELCU;
    }

    public void setELCU(String ELCU) {
        this.ELCU = ELCU;
    }

    public String getELLE() {
        return ELLE;
    }

    public void setELLE(String ELLE) {
        this.ELLE = ELLE;
    }

    public String getELQU() {
        return ELQU;
    }

    public void setELQU(String ELQU) {
        this.ELQU = ELQU;
    }

    /**
     * FAILURE_STATUS is independent of ONLINE and ALARM_STATUS; no method here derives one from
     * the others.
     */
    public String getFAILURE_STATUS() {
        return FAILURE_STATUS;
    }

    public void setFAILURE_STATUS(String FAILURE_STATUS) {
        this.FAILURE_STATUS = FAILURE_STATUS;
    }

    public String getOTHER() {
        return OTHER;
    }

    public void setOTHER(String OTHER) {
        this.OTHER = OTHER;
    }

    public String getPOFA() {
        return POFA;
    }

    public void setPOFA(String POFA) {
        this.POFA = POFA;
    }

    public String getRACU() {
        return RACU;
    }

    public void setRACU(String RACU) {
        this.RACU = RACU;
    }

    /**
     * The four RESERVED_SET slots are independent; nothing here ties them to each other or to any
     * other field.
     */
    public String getRESERVED_SET_1() {
        return RESERVED_SET_1;
    }

    public void setRESERVED_SET_1(String RESERVED_SET_1) {
        this.RESERVED_SET_1 = RESERVED_SET_1;
    }

    public String getRESERVED_SET_2() {
        return RESERVED_SET_2;
    }

    public void setRESERVED_SET_2(String RESERVED_SET_2) {
        this.RESERVED_SET_2 = RESERVED_SET_2;
    }

    public String getRESERVED_SET_3() {
        return RESERVED_SET_3;
    }

    public void setRESERVED_SET_3(String RESERVED_SET_3) {
        this.RESERVED_SET_3 = RESERVED_SET_3;
    }

    public String getRESERVED_SET_4() {
        return RESERVED_SET_4;
    }

    public void setRESERVED_SET_4(String RESERVED_SET_4) {
        this.RESERVED_SET_4 = RESERVED_SET_4;
    }

    /**
     * SCORE is text like the rest, with no range enforced.
     */
    public String getSCORE() {
        return SCORE;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public String getTEMP() {
        return TEMP;
    }

    public void setTEMP(String TEMP) {
        this.TEMP = TEMP;
    }

    public String getVOLT() {
        return VOLT;
    }

    /**
     * Last setter; like every setter above it returns nothing and does not report whether the
     * value changed.
     */
    public void setVOLT(String VOLT) {
        this.VOLT = VOLT;
    }
}
