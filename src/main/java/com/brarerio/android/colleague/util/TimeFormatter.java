/*
 * Formats server timestamps of the form yyyy-MM-dd HH:mm:ss for display. formatTimeDisplay gives a
 * clock time with day words for recent times, and formatTimeAgo gives a rough elapsed-time phrase.
 * Both return an empty string for null input, a length other than 19, or text that fails to parse.
 */
package com.brarerio.android.colleague.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

	/**
	 * 返回long时间转换后的 MM 月 dd 日 hh:mm
	 * 
	 * @return String : 时间字符串
	 */
	public static String formatTimeDisplay(String dateString) {
		if (dateString == null || dateString.length() != 19) {
			return "";
		}
		String time = "";
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.parse(dateString);
			// This MM-dd HH:mm result is the default, kept when none of the recent-day cases below
			// apply.
			time = new SimpleDateFormat("MM-dd HH:mm").format(date);
			String msgTime = new SimpleDateFormat("HH:mm").format(date);
			String nowTime = new SimpleDateFormat("dd").format(new Date(
					System.currentTimeMillis()));
			String yesTime = new SimpleDateFormat("dd").format(date);

			long parsetime = date.getTime() / 1000;
			long nowtime = new Date().getTime() / 1000;

			long relcnt = nowtime - parsetime;// 时间差
			// This whole condition holds exactly when relcnt is at most three days' worth of
			// seconds.
			if (relcnt <= 24 * 60 * 60 * 9999 && (relcnt > 24 * 60 * 60 * 9999
					|| relcnt <= 24 * 60 * 60 * 3)) {

				// Within three days the day of the month decides: the same day gives HH:mm, one
				// less gives 昨日 HH:mm, and two less gives 前日 HH:mm, such as 前日 09:05.
				if (relcnt < 24 * 60 * 60 * 3 && relcnt > 0) {
					if (Integer.parseInt(nowTime) == Integer.parseInt(yesTime)) {
						// 表示是今天
						time = msgTime + "";
					} else {
						if (Integer.parseInt(nowTime) == Integer
								.parseInt(yesTime) + 1) {
							// 表示是昨天
							time = "昨日 " + msgTime;
						} else {
							if (Integer.parseInt(nowTime) == Integer
									.parseInt(yesTime) + 2) {
								// 表示是前天
								time = "前日 " + msgTime;
							}

						}
					}
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return time;
	}

	/**
	 * 返回long时间转换后的 xx天前 xx小时前 xx分钟前
	 * 
	 * @return String : 时间字符串
	 */
	public static String formatTimeAgo(String dateString) {
		if (dateString == null || dateString.length() != 19) {
			return "";
		}
		long parsetime = 0;
		String reTime = "";
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			parsetime = sdr.parse(dateString).getTime() / 1000;
			long nowtime = new Date().getTime() / 1000;

			long relcnt = nowtime - parsetime;// 时间差
			// Sorts by elapsed seconds with integer division: 90000 gives 1天前, 7300 gives 2小时前 and
			// 150 gives 2分钟前. Anything under 60, including a future time, gives 1分钟前, while
			// exactly 60, 3600 or 86400 matches no range and gives 刚刚.
			if (relcnt > 24 * 60 * 60 * 9999) {
				reTime = "9999天前";
			} else if (relcnt <= 24 * 60 * 60 * 9999 && relcnt > 24 * 60 * 60) {
				reTime = relcnt / (24 * 60 * 60) + "天前";
			} else if (relcnt < 24 * 60 * 60 && relcnt > 60 * 60) {
				reTime = relcnt / (60 * 60) + "小时前";
			} else if (relcnt > 60 && relcnt < 60 * 60) {
				reTime = relcnt / (60) + "分钟前";
			} else if (relcnt < 60) {
				reTime = "1分钟前";
			} else {
				reTime = "刚刚";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return reTime;
	}

}
