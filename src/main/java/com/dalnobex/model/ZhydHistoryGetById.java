/*
 * Holds one history entry for a detector as flat text fields. It keeps the same owner and identity
 * fields as the detector models, a span bounded by UPDATATIME_1 and UPDATATIME_2, alarm and user
 * remarks, YEARMONTH and gas fields. Its serial number sits in KEY, not in SN. Each setter stores
 * its argument unchanged and each getter returns it. There is no explicit constructor, so Java
 * supplies a public no-argument one that leaves every field null.
 */
package com.dalnobex.model;

import java.io.Serializable;

/**
 * Equality is object identity, so entries with the same field values are not equal; match history
 * entries by comparing fields such as ID.
 */
public class ZhydHistoryGetById implements Serializable {
    /**
     * Pinned to 1, so fields added later deserialize as null from older streams instead of raising
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    //公司id
    private String AID;
    /**
     * ALARM_REMARK and ALARM_STATUS are undocumented free text, stored as given with no link
     * between them.
     */
    private String ALARM_REMARK;
    private String ALARM_STATUS;
    //角标id
    private String CID;
    //分公司名称
    private String C_NAME;
    //集团名称
    private String G_NAME;
    //制造商
    private String FACTORY;
    //id
    private String ID;
    //ip地址
    private String IP;
    //sn
    private String KEY;
    //型号
    private String MODEL;
    //探测器名称
    private String NAME;
    //无线传输方式
    private String NETMODE;
    /**
     * OTHER is free text with no format applied.
     */
    private String OTHER;
    //探测器类型
    private String TYPE;
    //开始时间
    private String UPDATATIME_1;
    //结束时间
    private String UPDATATIME_2;
    //处理结果
    private String USER_REMARK;
    /**
     * YEARMONTH, GAS and GAS_STATE are undocumented text fields; nothing here derives YEARMONTH
     * from the UPDATATIME values.
     */
    private String YEARMONTH;
    private String GAS;
    /**
     * Independent of GAS; setting one never updates the other, so they can disagree.
     */
    private String GAS_STATE;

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

    public String getALARM_REMARK() {
        return ALARM_REMARK;
    }

    public void setALARM_REMARK(String ALARM_REMARK) {
        this.ALARM_REMARK = ALARM_REMARK;
    }

    public String getALARM_STATUS() {
        return ALARM_STATUS;
    }

    public void setALARM_STATUS(String ALARM_STATUS) {
        this.ALARM_STATUS = ALARM_STATUS;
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
     *     id
     */
    public String getID() {
        return ID;
    }

    /**
     *
     * @param ID
     *     id
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     *
     * @return
     *     ip地址
     */
    public String getIP() {
        return IP;
    }

    /**
     *
     * @param IP
     *     ip地址
     */
    public void setIP(String IP) {
        this.IP = IP;
    }

    /**
     *
     * @return
     *     sn
     */
    public String getKEY() {
        return KEY;
    }

    /**
     *
     * @param KEY
     *     sn
     */
    public void setKEY(String KEY) {
        // The serial number is kept in KEY here, while both detector models keep it in SN, so code
        // that moves data between them must pair KEY with SN.
        this.KEY = KEY;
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

    public String getOTHER() {
        return OTHER;
    }

    public void setOTHER(String OTHER) {
        this.OTHER = OTHER;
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
     *     开始时间
     */
    public String getUPDATATIME_1() {
        // Nothing checks that this start value comes before UPDATATIME_2 or that either one parses
        // as a time.
        return UPDATATIME_1;
    }

    /**
     *
     * @param UPDATATIME_1
     *     开始时间
     */
    public void setUPDATATIME_1(String UPDATATIME_1) {
        // A reversed, empty or null pair is stored as given, and any range filtering built on
        // these values must handle that itself.
        this.UPDATATIME_1 = UPDATATIME_1;
    }

    /**
     *
     * @return
     *     结束时间
     */
    public String getUPDATATIME_2() {
        return UPDATATIME_2;
    }

    /**
     *
     * @param UPDATATIME_2
     *     结束时间
     */
    public void setUPDATATIME_2(String UPDATATIME_2) {
        this.UPDATATIME_2 = UPDATATIME_2;
    }

    /**
     *
     * @return
     *     处理结果
     */
    public String getUSER_REMARK() {
        return USER_REMARK;
    }

    /**
     *
     * @param USER_REMARK
     *     处理结果
     */
    public void setUSER_REMARK(String USER_REMARK) {
        // Overwrites any earlier remark; nothing here keeps a history of previous USER_REMARK
        // values.
        this.USER_REMARK = USER_REMARK;
    }

    public String getYEARMONTH() {
        return YEARMONTH;
    }

    public void setYEARMONTH(String YEARMONTH) {
        this.YEARMONTH = YEARMONTH;
    }

    public String getGAS() {
        return GAS;
    }

    public void setGAS(String GAS) {
        this.GAS = GAS;
    }

    public String getGAS_STATE() {
        return GAS_STATE;
    }

    /**
     * Last setter; it stores the text as given, including null.
     */
    public void setGAS_STATE(String GAS_STATE) {
        this.GAS_STATE = GAS_STATE;
    }
}
