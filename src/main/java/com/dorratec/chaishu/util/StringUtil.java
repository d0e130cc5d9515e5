package com.dorratec.chaishu.util;

/**
 * 字符串处理
 */
public class StringUtil {

    /**
     * Every line break that stands alone becomes a blank line ("a\nb" → "a\n\nb"); runs of two or
     * more breaks are kept as they are. null gives "".
     */
    public static String convertSingleNewlinesToDouble(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r\n", "\n").replaceAll("(?<!\n)\n(?!\n)", "\n\n");
    }
}
