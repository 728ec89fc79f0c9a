/*
 * Holds one detector entry as flat text fields. It carries the same fields as ZhydDetectorGetById
 * except AID, A_NAME and VOLT. Each setter stores its argument unchanged and each getter returns
 * it, with no conversion, validation or link between fields. No method here converts to or from
 * the detail class, so a field-by-field copy between them must leave those three out. A new
 * instance starts with every field null.
 */
package com.dalnobex.model;

import java.io.Serializable;

/**
 * Equality is object identity, so two entries for the same detector ID are distinct objects;
 * removing duplicates from a list of these needs a comparison on getID() or a similar field.
 */
public class ZhydDetectorlistGet implements Serializable {
    /**
     * Both detector models use 1L, but deserialization also matches the full class name, so a
     * stream written from one class cannot be read back as the other.
     */
    private static final long serialVersionUID = 1L;
    //是否产生报警:0 否 1 是
    private String ALARM;
    //最后报警时间
    private String ALARMTIME;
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
     * ACPO through TEMP have no description here. They are free text stored as given, so any
     * numeric use needs parsing with handling for null and non-numeric values.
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
    /**
     * TEMP is the last reading field; unlike ZhydDetectorGetById, this class has no VOLT, so
     * callers reading a list entry must not expect one.
     */
    private String TEMP;

    /**
     * Leaves every field null until its setter runs; a getter on an unset field returns null
     * rather than an empty string.
     */
    public ZhydDetectorlistGet() {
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
        // Setting a new ID touches no other field, so an instance reused for another detector
        // keeps all the old values until each is overwritten.
        this.ID = ID;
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
        this.UPDATATIME = UPDATATIME;
    }

    /**
     *
     * @return
     *     最后报警时间
     */
    public String getALARMTIME() {
        // Raw text with no date handling, so it keeps whatever format the source supplied.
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
     *     在线状态：0 离线 1 正常
     */
    public String getONLINE() {
        // The value is "0" or "1" by the field comment; test it with "1".equals(...), which also
        // handles null without throwing.
        return ONLINE;
    }

    /**
     *
     * @param ONLINE
     *     在线状态：0 离线 1 正常
     */
    public void setONLINE(String ONLINE) {
        // Stored without checking, so any text, including an empty string or null, becomes the
        // online value.
        this.ONLINE = ONLINE;
    }

    /**
     *
     * @return
     *     是否产生报警:0 否 1 是
     */
    public String getALARM() {
        return ALARM;
    }

    /**
     *
     * @param ALARM
     *     是否产生报警:0 否 1 是
     */
    public void setALARM(String ALARM) {
        // Accepts any text; the 0 and 1 meanings are not enforced here.
        this.ALARM = ALARM;
    }

    /**
     * Independent of ALARM; setting one never changes the other, so they can disagree.
     */
    public String getALARM_STATUS() {
        return ALARM_STATUS;
    }

    public void setALARM_STATUS(String ALARM_STATUS) {
        this.ALARM_STATUS = ALARM_STATUS;
    }

    public String getELLE() {
        return ELLE;
    }

    public void setELLE(String ELLE) {
        this.ELLE = ELLE;
    }

    public String getELCU() {
        return ELCU;
    }

    public void setELCU(String ELCU) {
        this.ELCU = ELCU;
    }

    public String getTEMP() {
        return TEMP;
    }

    public void setTEMP(String TEMP) {
        this.TEMP = TEMP;
    }

    public String getELQU() {
        return ELQU;
    }

    public void setELQU(String ELQU) {
        this.ELQU = ELQU;
    }

    public String getACPO() {
        return ACPO;
    }

    public void setACPO(String ACPO) {
        this.ACPO = ACPO;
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

    public String getOTHER() {
        return OTHER;
    }

    public void setOTHER(String OTHER) {
        this.OTHER = OTHER;
    }

    /**
     * FAILURE_STATUS is separate from ONLINE and ALARM_STATUS; no status is derived from another
     * here.
     */
    public String getFAILURE_STATUS() {
        return FAILURE_STATUS;
    }

    public void setFAILURE_STATUS(String FAILURE_STATUS) {
        this.FAILURE_STATUS = FAILURE_STATUS;
    }

    public String getSCORE() {
        return SCORE;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public String getSEVIP() {
        return SEVIP;
    }

    public void setSEVIP(String SEVIP) {
        this.SEVIP = SEVIP;
    }

    /**
     * The field comment gives 0 and 1 meanings, but this accessor returns whatever text was
     * stored.
     */
    public String getFD() {
        return FD;
    }

    public void setFD(String FD) {
        this.FD = FD;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getPORT() {
        return PORT;
    }

    /**
     * PORT stays text, so a caller must parse it before use; Integer.parseInt throws
     * NumberFormatException for null or values such as "80a".
     */
    public void setPORT(String PORT) {
        this.PORT = PORT;
    }

    public String getMARKER() {
        return MARKER;
    }

    public void setMARKER(String MARKER) {
        this.MARKER = MARKER;
    }

    public String getPICURL() {
        return PICURL;
    }

    public void setPICURL(String PICURL) {
        this.PICURL = PICURL;
    }

    /**
     * The four RESERVED_SET slots are independent and unchecked, with nothing linking them to
     * other fields.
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

    public String getG_NAME() {
        return G_NAME;
    }

    public void setG_NAME(String G_NAME) {
        this.G_NAME = G_NAME;
    }

    public String getC_NAME() {
        return C_NAME;
    }

    /**
     * Last setter; like the others it replaces the old value outright and reports nothing back.
     */
    public void setC_NAME(String C_NAME) {
        this.C_NAME = C_NAME;
    }
}
