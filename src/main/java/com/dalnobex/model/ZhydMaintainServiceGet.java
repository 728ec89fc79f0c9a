package com.dalnobex.model;

import java.io.Serializable;

/**
 * Serializable maintenance service record, with every value held as a String. No constructor is
 * declared, so the implicit public no-arg one is present only while no other constructor is added.
 */
public class ZhydMaintainServiceGet implements Serializable {
    /**
     * Fixed at 1, so streams written before a field change still deserialize. New fields read as
     * null.
     */
    private static final long serialVersionUID = 1L;
    //公司名称
    private String A_NAME;
    //角标id
    private String CID;
    //安排时间
    private String CREATEDATE;
    //分公司名称
    private String C_NAME;
    //故障描述
    private String FAULTDES;
    //集团id
    private String GID;
    //服务id
    private String ID;
    //sn码
    private String KEY;
    //维护人员
    private String MAINTAINER;
    //维护人员id
    private String MAINTAINER_ID;
    //探测器名称
    private String NAME;
    //偏后图片
    private String POSTPICURL;
    //偏前图片
    private String PREPICURL;
    //处理结果
    private String PROCESSINGRES;
    //服务内容
    private String SERVICECONTENT;
    //服务日期
    private String SERVICEDATE;
    //探测器ID
    private String SN;
    //建议
    private String SUGGESTIONS;
    //故障类型
    private String TYPE;
    //修改时间
    private String UPDATETIME;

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
     *     安排时间
     */
    public String getCREATEDATE() {
        // Here CREATEDATE is documented as the arranged time, whereas the detector beans document
        // it as the installation time.
        return CREATEDATE;
    }

    /**
     *
     * @param CREATEDATE
     *     安排时间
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
     *     故障描述
     */
    public String getFAULTDES() {
        return FAULTDES;
    }

    /**
     *
     * @param FAULTDES
     *     故障描述
     */
    public void setFAULTDES(String FAULTDES) {
        this.FAULTDES = FAULTDES;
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
     *     服务id
     */
    public String getID() {
        return ID;
    }

    /**
     *
     * @param ID
     *     服务id
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     *
     * @return
     *     sn码
     */
    public String getKEY() {
        // KEY holds the sn code, while SN below is documented as the detector ID. The two are
        // separate fields and must each be set.
        return KEY;
    }

    /**
     *
     * @param KEY
     *     sn码
     */
    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    /**
     *
     * @return
     *     维护人员
     */
    public String getMAINTAINER() {
        return MAINTAINER;
    }

    /**
     *
     * @param MAINTAINER
     *     维护人员
     */
    public void setMAINTAINER(String MAINTAINER) {
        this.MAINTAINER = MAINTAINER;
    }

    /**
     *
     * @return
     *     维护人员id
     */
    public String getMAINTAINER_ID() {
        return MAINTAINER_ID;
    }

    /**
     *
     * @param MAINTAINER_ID
     *     维护人员id
     */
    public void setMAINTAINER_ID(String MAINTAINER_ID) {
        this.MAINTAINER_ID = MAINTAINER_ID;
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
     *     处理结果
     */
    public String getPROCESSINGRES() {
        return PROCESSINGRES;
    }

    /**
     *
     * @param PROCESSINGRES
     *     处理结果
     */
    public void setPROCESSINGRES(String PROCESSINGRES) {
        this.PROCESSINGRES = PROCESSINGRES;
    }

    /**
     *
     * @return
     *     服务内容
     */
    public String getSERVICECONTENT() {
        return SERVICECONTENT;
    }

    /**
     *
     * @param SERVICECONTENT
     *     服务内容
     */
    public void setSERVICECONTENT(String SERVICECONTENT) {
        this.SERVICECONTENT = SERVICECONTENT;
    }

    /**
     *
     * @return
     *     服务日期
     */
    public String getSERVICEDATE() {
        return SERVICEDATE;
    }

    /**
     *
     * @param SERVICEDATE
     *     服务日期
     */
    public void setSERVICEDATE(String SERVICEDATE) {
        this.SERVICEDATE = SERVICEDATE;
    }

    /**
     *
     * @return
     *     探测器ID
     */
    public String getSN() {
        // Documented as the detector ID, not the sn code, even though the field is named SN.
        return SN;
    }

    /**
     *
     * @param SN
     *     探测器ID
     */
    public void setSN(String SN) {
        this.SN = SN;
    }

    /**
     *
     * @return
     *     建议
     */
    public String getSUGGESTIONS() {
        return SUGGESTIONS;
    }

    /**
     *
     * @param SUGGESTIONS
     *     建议
     */
    public void setSUGGESTIONS(String SUGGESTIONS) {
        this.SUGGESTIONS = SUGGESTIONS;
    }

    /**
     *
     * @return
     *     故障类型
     */
    public String getTYPE() {
        return TYPE;
    }

    /**
     *
     * @param TYPE
     *     故障类型
     */
    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     *
     * @return
     *     修改时间
     */
    public String getUPDATETIME() {
        // Spelled UPDATETIME here, but UPDATATIME in the detector beans. Copying by property name
        // between them leaves this field unset.
        return UPDATETIME;
    }

    /**
     *
     * @param UPDATETIME
     *     修改时间
     */
    public void setUPDATETIME(String UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }

    public String getPOSTPICURL() {
        // Stored as given, with no check that it points to an existing picture.
        return POSTPICURL;
    }

    public void setPOSTPICURL(String POSTPICURL) {
        this.POSTPICURL = POSTPICURL;
    }

    public String getPREPICURL() {
        // Stored as given. It is independent of POSTPICURL, so either may be set without the
        // other.
        return PREPICURL;
    }

    public void setPREPICURL(String PREPICURL) {
        this.PREPICURL = PREPICURL;
    }
}
