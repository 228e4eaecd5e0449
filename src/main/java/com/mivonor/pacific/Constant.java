/*
 * CX and CY are read across the scenes as the screen centre, with CX * 2 and CY * 2 used as the
 * right and bottom edges.
 */
package com.mivonor.pacific;

public class Constant {
	public static float CX;
	public static float CY;
	public static float RX = 1;
	public static float RX2 = 1;
}
