/*
 * Reports whether a string is null or holds only whitespace, such as "  ".
 */
package com.dalnobex.JPush;

/**
 * 推送消息用的小工具。
 */
public class ExampleUtil {

    //null 或去掉空格后为空
    public static boolean isEmpty(String s) {
        if (s == null)
            return true;
        if (s.trim().length() == 0)
            return true;
        return false;
    }
}
