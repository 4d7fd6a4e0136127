/*
 * Converts epoch millisecond timestamps and second counts into display strings, and checks whether
 * a timestamp falls on the current local day. Date formatting goes through three static
 * SimpleDateFormat instances, each with a fixed pattern and the China locale, shared by every
 * caller. The duration text is built by hand from its parts, with padTwoDigits supplying the zero
 * padding.
 */
package com.qualerix.commonlibrary.util;

import androidx.annotation.NonNull;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	private static ThreadLocal<DateFormat> threadLocal = new ThreadLocal<DateFormat>();

	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);


	/**
	 * 格式化时间戳到 yyyy-MM-dd HH:mm:ss
	 *
	 * @param dateTime
	 * @return 格式化之后的字符串
	 */
	public static String formatDateTime(long dateTime) {
		// DateFormat.format(Object) accepts a Number and reads it as milliseconds since the epoch,
		// so the long is boxed and formatted directly.
		return dateTimeFormat.format(dateTime);
	}

	/**
	 * 格式化时间戳到 yyyy-MM-dd
	 *
	 * @param dateTime
	 * @return 格式化之后的字符串
	 */
	public static String formatDate(long dateTime) {
		return dateFormat.format(dateTime);
	}

	/**
	 * 格式化时间戳到 yyyy-MM-dd HH:mm
	 *
	 * @param dateTime
	 * @return
	 */
	public static String formatMinute(long dateTime) {
		return minuteFormat.format(dateTime);
	}


	public static boolean isToday(Long time) {
		// Zero is reported as not today; any other value is compared in the device's default time
		// zone.
		if (time == 0) {
			return false;
		}
		boolean result = false;
		Calendar nowCal = Calendar.getInstance();
		Calendar entryCal = Calendar.getInstance();
		entryCal.setTimeInMillis(time);
		// 同一年并且今年的第几天相同
		if (entryCal.get(Calendar.YEAR) == (nowCal.get(Calendar.YEAR)) && (nowCal.get(Calendar.DAY_OF_YEAR) - entryCal.get(Calendar.DAY_OF_YEAR)) == 0) {
			result = true;
		}
		return result;
	}

	public static String formatWithPattern(long date, @NonNull DateFormat dateFormat) {
		return dateFormat.format(new Date(date));
	}
	/**
	 * 格式化 时长秒数
	 * @return 3601秒 返回 01时00分01秒
	 *         60秒 返回 01分00秒
	 */
	public static String formatDuration(int seconds) {
		// Zero or negative input gives the zero text.
		if (seconds <= 0) {
			return "00分00秒";
		}
		int min = seconds / 60;
		// Under an hour only minutes and seconds are shown: 125 seconds gives min 2 and sec 5, so
		// "02分05秒".
		if (min < 60) {
			int sec = seconds % 60;
			return padTwoDigits(min) + "分" + padTwoDigits(sec) + "秒";
		} else {
			int hours = min / 60;
			// Above 99 hours the result is capped; for example 360000 seconds is 100 hours and
			// returns the maximum text.
			if (hours > 99) {
				return "99时59分59秒";
			}
			int minutes = min % 60;
			// The seconds left over are found by subtraction: 3725 gives hours 1 and minutes 2, so
			// 3725 - 3600 - 120 = 5 and the result is "01时02分05秒".
			int second = seconds - hours * 60 * 60 - minutes * 60;
			return padTwoDigits(hours) + "时" +
					padTwoDigits(minutes) + "分" +
					padTwoDigits(second) + "秒";
		}
	}


	private static String padTwoDigits(int number) {
		// Only 0 to 9 get a leading zero; larger values and negatives are printed unchanged.
		if (number >= 0 && number < 10) {
			return "0" + number;
		} else {
			return number + "";
		}
	}

	/**
	 * 转换为秒级时间戳
	 *
	 * @param date
	 * @return
	 */
	public static long toUnixSeconds(Date date) {
		// Integer division by 1000 drops the milliseconds.
		return new Timestamp(date.getTime()).getTime() / 1000;
	}
}
