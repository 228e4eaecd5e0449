// Stand-in for the OrangeGame layer's texture loader: keeps the size of each region that an asset lists as
// <region name="…" width="…" height="…"/>, once its image, <name>.png beside the list, is found.
package com.orangegame.engine.resources.texture;

import android.content.Context;
import android.util.Xml;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TextureResources {
	private static final Map<String, float[]> REGIONS = new ConcurrentHashMap<String, float[]>();

	public static void loadTexturesFromAssets(Context pContext, TextureManager pTextureManager, String pXmlPath) {
		String folder = pXmlPath.substring(0, pXmlPath.lastIndexOf('/') + 1);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(pContext.getAssets().open(pXmlPath), "UTF-8");
			for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
				if (e == XmlPullParser.START_TAG && parser.getName().equals("region")) {
					String name = parser.getAttributeValue(null, "name");
					pContext.getAssets().open(folder + name + ".png").close();
					REGIONS.put(name, new float[] { Float.parseFloat(parser.getAttributeValue(null, "width")),
							Float.parseFloat(parser.getAttributeValue(null, "height")) });
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load " + pXmlPath, e);
		}
	}

	public static float[] getRegionSize(String pRegionName) {
		float[] size = REGIONS.get(pRegionName);
		if (size == null) {
			throw new IllegalArgumentException("No region " + pRegionName);
		}
		return size;
	}
}
