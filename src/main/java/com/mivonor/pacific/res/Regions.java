package com.mivonor.pacific.res;

public class Regions {
	/** 游戏中全部纹理区域 */
	public static final String ALL_XML = "gfx/all.xml";
}
