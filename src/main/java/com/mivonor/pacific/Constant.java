package com.mivonor.pacific;

public class Constant {
	/** 屏幕中心 */
	public static float CX;
	public static float CY;
	/** 相对 480 宽的缩放比 */
	public static float RX = 1;
	public static float RX2 = 1;
}
