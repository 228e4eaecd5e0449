// Stand-in for AndEngine's ChangeableText: a text in the scene graph; no fonts without a renderer.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;

public class ChangeableText extends Entity {
	private String mText;

	public ChangeableText(float pX, float pY, String pText) {
		super(pX, pY);
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	public void setText(String pText) {
		mText = pText;
	}
}
