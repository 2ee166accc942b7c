/*
 * Turns a timestamp string into a short label: today or yesterday with the time, month and day for
 * other dates in the current year, and otherwise just the year.
 */
package com.brarerio.android.colleague.util;

import java.util.Calendar;

public class DateLabelFormatter {
    public String formatDay(String time){

        // null, empty text and the already-relative 刚刚 are returned unchanged.
        if (time == null || time.isEmpty() || time.equals("刚刚")) {

            return time;
        }

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH)+1;
        int day = now.get(Calendar.DAY_OF_MONTH);

        // Fields are read at fixed positions, so the text must follow the yyyy-MM-dd HH:mm layout
        // and have at least 16 characters.
        String yearString = time.substring(0, 4);
        String monthString = time.substring(5, 7);
        String dayString = time.substring(8, 10);
        String hourString = time.substring(11, 16);
        int year1 = Integer.parseInt(yearString);
        int month1 = Integer.parseInt(monthString);
        int day1 = Integer.parseInt(dayString);
        if (year == year1 && month == month1 && day == day1) {
            return " 今天 " + hourString;
        }
        // Yesterday is found by the day-of-month difference within the same year and month; today
        // the 15th and a time on the 14th gives 昨天 plus hh:mm.
        if (year == year1&& month==month1&&day-day1 == 1) {
            return " 昨天 " + hourString;
        }

        if (year==year1) {
            return " " + month1 + "月" + day1 + "日 ";
        }

        if (year!=year1) {
            return " " + year1+"年 " ;
        }
        return "";
    }
}
