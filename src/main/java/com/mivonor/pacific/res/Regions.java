/*
 * Holds a single constant: the asset path of an XML file under gfx.
 */
package com.mivonor.pacific.res;

public class Regions {
	public static final String ALL_XML = "gfx/all.xml";
}
