/*
 * Gives the current day in the fixed GMT+8 zone as a yyyyMMdd integer, through one shared
 * instance.
 */
package com.mivonor.pacific.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BjTimeUtils {
	private static final BjTimeUtils INSTANCE = new BjTimeUtils();

	public static BjTimeUtils getBjTimeUtils() {
		return INSTANCE;
	}

	/** 北京时间（GMT+8）的今天，如 20261217 */
	public int getBjTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// Because the digits run from year to day, later days always give larger integers, so
		// callers can compare days with < alone; Locale.US keeps the digits ASCII for parseInt.
		return Integer.parseInt(format.format(new Date()));
	}
}
