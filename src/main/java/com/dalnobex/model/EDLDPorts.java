/*
 * Plain holder for one loop's leakage-current readings: a name, a daily value, and two String
 * lists for the sampled values and their times.
 */
package com.dalnobex.model;

import java.util.List;

public class EDLDPorts {
    private String ldname;                  //回路名称
    private String ldAValue;                //日漏流
    /**
     * The setters keep the caller's lists, and nothing checks that LD_data and LD_Time have equal
     * length, so pairing them by index is up to the caller.
     */
    private List<String> LD_data;			//漏流数值
    private List<String> LD_Time;			//漏流时间

    public List<String> getLD_Time() {
        return LD_Time;
    }

    public void setLD_Time(List<String> LD_Time) {
        this.LD_Time = LD_Time;
    }

    public List<String> getLD_data() {
        return LD_data;
    }

    public void setLD_data(List<String> LD_data) {
        this.LD_data = LD_data;
    }

    public String getLdname() {
        return ldname;
    }

    public void setLdname(String ldname) {
        this.ldname = ldname;
    }

    public String getLdAValue() {
        return ldAValue;
    }

    public void setLdAValue(String ldAValue) {
        this.ldAValue = ldAValue;
    }
}
