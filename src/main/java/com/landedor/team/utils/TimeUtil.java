/*
 * Converts between second counts and clock-style or Chinese-unit duration strings, and reads the
 * current hour and minute from the device calendar; every method is static and keeps no state.
 */
package com.landedor.team.utils;

import java.util.Calendar;

public class TimeUtil {

    /**
     * 格式化时间显示
     * @param duration 秒数
     */
    public static String formatMinutesSeconds(long duration) {
        // Whole days and hours are dropped, leaving only the part under an hour, and both fields
        // are zero-padded to two digits: 3725 becomes 125, which prints as 02:05.
        long secondTemp = duration % 86400;
        secondTemp = secondTemp % 3600;
        long minute = secondTemp / 60;
        long second = secondTemp % 60;
        if (minute > 0) {
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else {
            if (second < 10) {
                return "00:" + "0" + second;
            } else {
                return "00:" + second;
            }
        }
    }

    /**
     * 获取时分时间
     */
    public static String getCurrentHourMinute() {
        //当前时间的Calendar对象
        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.MONTH);
        // The hour is 24-hour and neither field is padded, so 9:05 comes out as 9:5.
        return cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
    }

    /**
     * 转化时间为秒数
     */
    public static long parseTimeToSeconds(String timeStr) {
        long seconds = 0;
        // Eight characters are read as H:M:S, split at the first two colons, so 01:02:03 gives
        // 3723.
        if (timeStr.length() == 8) {
            int hindex = timeStr.indexOf(":");
            int mindex = timeStr.indexOf(":", hindex + 1);
            int h = Integer.parseInt(timeStr.substring(0, hindex));
            int m = Integer.parseInt(timeStr.substring(hindex + 1, mindex));
            int s = Integer.parseInt(timeStr.substring(mindex + 1));
            seconds = h * 3600 + m * 60 + s;
        }
        // Five characters are read as MM:SS from the first and last two characters, so 02:05 gives
        // 125; any other length returns 0, and a non-digit field throws NumberFormatException.
        if (timeStr.length() == 5) {
            String secondPart = timeStr.substring(timeStr.length() - 2);
            String minutePart = timeStr.substring(0, 2);
            seconds = Integer.parseInt(minutePart) * 60 + Integer.parseInt(secondPart);
        }
        return seconds;
    }

    /**
     * 格式化时间显示
     * @param duration 秒数
     */
    public static String formatDuration(long duration) {
        // Leading zero units are left out but later ones are kept: 90061 gives 1天1小时1分1秒, while
        // 3600 gives 1小时0分0秒.
        long dayTemp = duration / (60 * 60 * 24);
        long secondTemp = duration % (60 * 60 * 24);
        long hourTemp = secondTemp / (60 * 60);
        secondTemp = secondTemp % (60 * 60);
        long minute = secondTemp / 60;
        long second = secondTemp % 60;
        if (dayTemp > 0) { // > 1天
            return dayTemp + "天" + hourTemp + "小时" + minute + "分" + second + "秒";
        } else if (hourTemp > 0) {
            return hourTemp + "小时" + minute + "分" + second + "秒";
        } else if (minute > 0) {
            return minute + "分" + second + "秒";
        } else {
            return second + "秒";
        }
    }
}
