/*
 * Checks whether a string parses as a date under a given SimpleDateFormat pattern. It returns
 * false for null or unparseable input, and isNull supplies the null test.
 */
package com.dalnobex.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JudgeDate {
    /**
     * 判断字符串是否是指定格式的日期
     * @param sDate 日期字符串
     * @param formatstr 日期格式
     * @return 是否为合法日期
     */
    public static boolean isDate(String sDate, String formatstr) {
        SimpleDateFormat sdf;
        boolean isDate = false;
        if (!isNull(sDate)) {
            sdf = new SimpleDateFormat(formatstr);
            try {
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year.
                sdf.setLenient(false);
                Date d = sdf.parse(sDate);
                sDate = sdf.format(d);
                isDate = true;
            } catch (Exception e) {
                isDate = false;
            }
        }
        return isDate;
    }

    /**
     * 判断字符串是否为null
     * @param val
     * @return
     */
    public static boolean isNull(String val) {
        return val == null;
    }
}
