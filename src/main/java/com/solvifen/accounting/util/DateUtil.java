/*
 * Formats and parses dates with the yyyy年MM月dd日 pattern, and reads calendar fields from the
 * current time or a given time in milliseconds. It uses the default time zone and locale.
 */
package com.solvifen.accounting.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	/**
	 * Shared by the no-argument getters; each call takes a fresh Calendar.
	 */
	private static int getCurrentCalendarField(int field) {
		long currentTime = System.currentTimeMillis();
		Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(currentTime);
		return instance.get(field);
	}
	
	private static int getCalendarField(long time, int field) {
		Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(time);
		return instance.get(field);
	}
	
	public static String date2Str(long time) {
		return date2Str(time, "yyyy年MM月dd日");
	}
	
	public static String date2Str(long time, String format) {
		// A new SimpleDateFormat per call means no formatter instance is shared between threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(time);
	}
	
	public static String date2StrDetail(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		return dateFormat.format(time);
	}
	
	/**
	 * 返回当前是一个月中的几号
	 */
	public static int getDay() {
		return getCurrentCalendarField(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 返回指定时间是一个月中的几号
	 */
	public static int getDay(long time) {
		return getCalendarField(time, Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 返回当前是一年中的几月
	 */
	public static int getMonth() {
		// Calendar.MONTH counts from 0, so the +1 gives 1 for January through 12 for December.
		return getCurrentCalendarField(Calendar.MONTH) + 1;
	}
	
	/**
	 * 返回指定时间是一年中的几月
	 */
	public static int getMonth(long time) {
		return getCalendarField(time, Calendar.MONTH) + 1;
	}
	
	public static String getYMD() {
		return date2Str(System.currentTimeMillis());
	}
	
	public static int getYear() {
		return getCurrentCalendarField(Calendar.YEAR);
	}
	
	public static int getYear(long time) {
		return getCalendarField(time, Calendar.YEAR);
	}
	
	public static long str2Date(String dateStr) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = null;
		try {
			// Only the leading part of the text must match the pattern; parse ignores any trailing
			// text.
			date = format.parse(dateStr);
		} catch(ParseException ex) {
			ex.printStackTrace();
		}

		return date.getTime();
	}
	
}
