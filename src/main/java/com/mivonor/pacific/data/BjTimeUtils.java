/*
 * Reads the calendar in the fixed GMT+8 zone. Share stamps the daily and monthly pack purchases
 * with the day and month it returns.
 */
package com.mivonor.pacific.data;

import java.util.Calendar;
import java.util.TimeZone;

/** Beijing time, GMT+8. */
public class BjTimeUtils {
	private static BjTimeUtils Instance;

	public static BjTimeUtils getBjTimeUtils() {
		if (Instance == null) {
			Instance = new BjTimeUtils();
		}
		return Instance;
	}

	/** Today's day of the month. */
	public int getBjTime() {
		return now().get(Calendar.DAY_OF_MONTH);
	}

	/** This month, 1 to 12. */
	public static int getMonth() {
		// Calendar.MONTH counts from 0, so January gives 0 + 1 = 1 and December gives 12.
		return now().get(Calendar.MONTH) + 1;
	}

	private static Calendar now() {
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
	}
}
