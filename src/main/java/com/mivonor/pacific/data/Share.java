/*
 * Keeps the player's gold, prop counts and one-time purchase flags in the private preferences file
 * "pacific". Each setter commits at once, so a later run of the game reads the same values back.
 * The daily and monthly setters also store the current GMT+8 day or month beside their flag, in
 * the same commit.
 */
package com.mivonor.pacific.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's gold, props and purchases, kept in SharedPreferences. */
public class Share {
	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences("pacific", Context.MODE_PRIVATE);
	}

	public static int getGold(Context context) {
		// An absent key reads as 0, so a fresh install starts with no gold.
		return get(context).getInt("gold", 0);
	}

	public static void setGold(Context context, int gold) {
		get(context).edit().putInt("gold", gold).commit();
	}

	public static float getProps(Context context, int propsId) {
		// Props are floats keyed by "props" plus the id; for example, id 11 is stored under
		// "props11" and reads 0 until set.
		return get(context).getFloat("props" + propsId, 0);
	}

	public static void setProps(Context context, int propsId, float num) {
		get(context).edit().putFloat("props" + propsId, num).commit();
	}

	// 日礼包：是否已买，买的那天
	public static boolean getDay(Context context) {
		return get(context).getBoolean("day", false);
	}

	public static int getEveryDay(Context context) {
		return get(context).getInt("everyDay", 0);
	}

	/**
	 * Writes the flag and today's day of the month in one commit, so the two never disagree on
	 * disk.
	 */
	public static void setDay(Context context, boolean bought) {
		get(context).edit().putBoolean("day", bought)
				.putInt("everyDay", BjTimeUtils.getBjTimeUtils().getBjTime()).commit();
	}

	// 月礼包：是否已买，买的那个月
	public static boolean getMonth(Context context) {
		return get(context).getBoolean("month", false);
	}

	public static int getEveryMonth(Context context) {
		return get(context).getInt("everyMonth", 0);
	}

	public static void setMonth(Context context, boolean bought) {
		get(context).edit().putBoolean("month", bought)
				.putInt("everyMonth", BjTimeUtils.getMonth()).commit();
	}

	// 完成版游戏
	public static boolean getActivity(Context context) {
		return get(context).getBoolean("activity", false);
	}

	public static void setActivity(Context context, boolean bought) {
		get(context).edit().putBoolean("activity", bought).commit();
	}
}
