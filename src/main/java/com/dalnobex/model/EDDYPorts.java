/*
 * Plain holder for one loop's voltage readings: a name, a daily value, and two String lists for
 * the sampled values and their times.
 */
package com.dalnobex.model;

import java.util.List;

public class EDDYPorts {
    private String dyname;                  //回路名称
    private String dyAValue;				//日电压
    /**
     * The setters keep the caller's lists, and nothing checks that DY_data and DY_Time have equal
     * length, so pairing them by index is up to the caller.
     */
    private List<String> DY_data;			//电压数值
    private List<String> DY_Time;			//电压时间

    public List<String> getDY_Time() {
        return DY_Time;
    }

    public void setDY_Time(List<String> DY_Time) {
        this.DY_Time = DY_Time;
    }

    public List<String> getDY_data() {
        return DY_data;
    }

    public void setDY_data(List<String> DY_data) {
        this.DY_data = DY_data;
    }

    public String getDyname() {
        return dyname;
    }

    public void setDyname(String dyname) {
        this.dyname = dyname;
    }

    public String getDyAValue() {
        return dyAValue;
    }

    public void setDyAValue(String dyAValue) {
        this.dyAValue = dyAValue;
    }


}
