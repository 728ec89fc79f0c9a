/*
 * Plain holder for one loop's current readings: a name, a daily value, and two String lists for
 * the sampled values and their times.
 */
package com.dalnobex.model;

import java.util.List;

public class EDDLPorts {
    private String dlname;                  //回路名称
    private String dlAValue;                //日电流
    /**
     * The setters keep the caller's lists, and nothing checks that DL_data and DL_Time have equal
     * length, so pairing them by index is up to the caller.
     */
    private List<String> DL_data;			//电流数值
    private List<String> DL_Time;           //电流时间

    public List<String> getDL_Time() {
        return DL_Time;
    }

    public void setDL_Time(List<String> DL_Time) {
        this.DL_Time = DL_Time;
    }

    public List<String> getDL_data() {
        return DL_data;
    }

    public void setDL_data(List<String> DL_data) {
        this.DL_data = DL_data;
    }

    public String getDlname() {
        return dlname;
    }

    public void setDlname(String dlname) {
        this.dlname = dlname;
    }

    public String getDlAValue() {
        return dlAValue;
    }

    public void setDlAValue(String dlAValue) {
        this.dlAValue = dlAValue;
    }


}
