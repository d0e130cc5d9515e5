package com.dorratec.chaishu.util;

/**
 * 时间格式化
 */
public class DateUtils {

    /**
     * Seconds as Chinese text, leading zero units left out: 45 → "45秒", 90 → "1分钟30秒",
     * 3725 → "1小时2分钟5秒", 0 or less → "0秒".
     */
    public static String secondsToTime(long seconds) {
        if (seconds <= 0) {
            return "0秒";
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分钟");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }
}
