/*
 * Keeps the game's saved state in one private SharedPreferences file named "share". Each getter
 * reads a single key and returns a fixed default when the key is absent: false for flags, 0 for
 * numbers, and true for music only. Each setter writes one key and commits synchronously, so a get
 * right after a set sees the new value. Props and bought planes use one key per number, built by
 * appending the number to a prefix.
 */
package com.mivonor.pacific.data;

import android.content.Context;
import android.content.SharedPreferences;

public class Share {
	private static SharedPreferences get(Context c) {
		return c.getSharedPreferences("share", Context.MODE_PRIVATE);
	}

	public static boolean getIsFirst(Context c) {
		return get(c).getBoolean("isFirst", false);
	}

	public static void setIsFirst(Context c, boolean v) {
		get(c).edit().putBoolean("isFirst", v).commit();
	}

	/**
	 * Prop ids are kept as floats under keys such as "props11"; callers cast the value to int for
	 * display.
	 */
	public static float getProps(Context c, int id) {
		return get(c).getFloat("props" + id, 0);
	}

	public static void setProps(Context c, int id, float v) {
		get(c).edit().putFloat("props" + id, v).commit();
	}

	public static int getGold(Context c) {
		return get(c).getInt("gold", 0);
	}

	public static void setGold(Context c, int v) {
		get(c).edit().putInt("gold", v).commit();
	}

	/**
	 * For example, index 1 is stored under "buyPlane1"; a plane never bought reads false.
	 */
	public static boolean getBuyPlane(Context c, int index) {
		return get(c).getBoolean("buyPlane" + index, false);
	}

	public static void setBuyPlane(Context c, int index, boolean v) {
		get(c).edit().putBoolean("buyPlane" + index, v).commit();
	}

	public static int getSelectPlane(Context c) {
		return get(c).getInt("selectPlane", 0);
	}

	public static void setSelectPlane(Context c, int v) {
		get(c).edit().putInt("selectPlane", v).commit();
	}

	public static int getOil(Context c) {
		return get(c).getInt("oil", 0);
	}

	public static void setOil(Context c, int v) {
		get(c).edit().putInt("oil", v).commit();
	}

	public static int getData(Context c) {
		return get(c).getInt("data", 0);
	}

	public static void setData(Context c, int v) {
		get(c).edit().putInt("data", v).commit();
	}

	/**
	 * Holds a yyyyMMdd day that ShopScene compares with today's Beijing date.
	 */
	public static int getEveryDay(Context c) {
		return get(c).getInt("everyDay", 0);
	}

	public static void setEveryDay(Context c, int v) {
		get(c).edit().putInt("everyDay", v).commit();
	}

	public static boolean getActivity(Context c) {
		return get(c).getBoolean("activity", false);
	}

	public static void setActivity(Context c, boolean v) {
		get(c).edit().putBoolean("activity", v).commit();
	}

	/**
	 * Defaults to true, so music plays until the player turns it off.
	 */
	public static boolean getMusic(Context c) {
		return get(c).getBoolean("music", true);
	}

	public static void setMusic(Context c, boolean v) {
		get(c).edit().putBoolean("music", v).commit();
	}
}
