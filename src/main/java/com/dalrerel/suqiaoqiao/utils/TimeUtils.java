/*
 * Formats second counts as clock strings and compares two dates by calendar day in the default
 * time zone.
 */
package com.dalrerel.suqiaoqiao.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * Splits seconds into hours, minutes and seconds, zero-pads each to two digits, and drops the
     * hour part when it is zero. For example, 125 gives "02:05" and 3725 gives "01:02:05"; hours
     * of 100 or more print in full, so 360000 gives "100:00:00".
     */
    public static String parseTime(int current){
        int hour=current/3600;
        int minutes=(current%3600)/60;
        int seconds=current%60;
        StringBuilder sb=new StringBuilder();
        String minu,hour1,second;
        if(hour < 10){
            hour1="0"+hour;
        }else{
            hour1=""+hour;
        }
        if(minutes < 10){
            minu="0"+minutes;
        }else{
            minu=""+minutes;
        }
        if(seconds < 10){
            second="0"+seconds;
        }else{
            second=""+seconds;
        }
        if(hour==0){
            sb.append(minu+":"+second);
        }else{
            sb.append(hour1+":"+minu+":"+second);
        }
        return sb.toString();
    }
    /**
     * True only when both dates are non-null and share year, month and day of month as read by
     * Calendar in the default time zone; a null on either side gives false.
     */
    public  static boolean isSameDay(Date date, Date sameDate){
        boolean equalDay = false;
        if (date != null && sameDate != null) {
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(sameDate);
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            if (!(nowCalendar.get(Calendar.YEAR) != dateCalendar.get(Calendar.YEAR) ||
                    nowCalendar.get(Calendar.MONTH) != dateCalendar.get(Calendar.MONTH) ||
                    nowCalendar.get(Calendar.DAY_OF_MONTH) != dateCalendar.get(Calendar.DAY_OF_MONTH)))
                equalDay =true;
        }
        return equalDay;
    }
}
