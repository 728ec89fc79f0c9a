/*
 * Generic message object identified by either a String key or an int code, with an optional
 * String, int or List payload. Each constructor sets one key and at most one payload. Skipped
 * fields keep their defaults, so an unset code reads 0 and unset strings read null.
 */
package com.dalnobex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * EventBus 数据传递类
 * @param <T>
 */
public class AllEBus<T> {
    private String MESSAGE_BUSSTR;  // 消息总线吗
    private int MESSAGE_BUSCODE;    // 消息总线
    private String strMsg;                // 信息
    private int intMsg;                 // 信息
    private List<T> datas = new ArrayList<T>(); // 集合

    public AllEBus(int busCode) {
        this.MESSAGE_BUSCODE = busCode;
    }

    public AllEBus(int intMsg, int busCode) {
        this.MESSAGE_BUSCODE = busCode;
        this.intMsg = intMsg;
    }

    public AllEBus(int intMsg, String busStr) {
        this.MESSAGE_BUSSTR = busStr;
        this.intMsg = intMsg;
    }

    public AllEBus(String busStr) {
        this.MESSAGE_BUSSTR = busStr;
    }

    /**
     * Unlike the (String, List) constructor, the first String here is the message and the key is
     * the int.
     */
    public AllEBus(String strMsg, int busCode) {
        this.MESSAGE_BUSCODE = busCode;
        this.strMsg = strMsg;
    }

    public AllEBus(String strMsg, String busStr) {
        this.MESSAGE_BUSSTR = busStr;
        this.strMsg = strMsg;
    }

    /**
     * Stores the caller's list itself in place of the default empty ArrayList, so later changes to
     * that list show in the event. A literal null second argument will not compile, because it
     * matches both this and the (String, String) constructor.
     */
    public AllEBus(String busStr, List<T> datas) {
        this.MESSAGE_BUSSTR = busStr;
        this.datas = datas;
    }

    public String getMESSAGE_BUSSTR() {
        return MESSAGE_BUSSTR;
    }

    public void setMESSAGE_BUSSTR(String MESSAGE_BUSSTR) {
        this.MESSAGE_BUSSTR = MESSAGE_BUSSTR;
    }

    public int getMESSAGE_BUSCODE() {
        return MESSAGE_BUSCODE;
    }

    public void setMESSAGE_BUSCODE(int MESSAGE_BUSCODE) {
        this.MESSAGE_BUSCODE = MESSAGE_BUSCODE;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public int getIntMsg() {
        return intMsg;
    }

    public void setIntMsg(int intMsg) {
        this.intMsg = intMsg;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
