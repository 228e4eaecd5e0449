// Stand-in for the OrangeGame layer's sprite: a texture region's name and size; draws nothing.
package com.orangegame.engine.entity.sprite;

import com.orangegame.engine.resources.texture.TextureResources;

import org.anddev.andengine.entity.Entity;

public class PackerSprite extends Entity {
	private final String mRegionName;

	public PackerSprite(float pX, float pY, String pRegionName) {
		super(pX, pY);
		float[] size = TextureResources.getRegionSize(pRegionName);
		mRegionName = pRegionName;
		mWidth = size[0];
		mHeight = size[1];
	}

	public String getRegionName() {
		return mRegionName;
	}

	public void setCentrePosition(float pX, float pY) {
		setPosition(pX - mWidth / 2, pY - mHeight / 2);
	}

	public void setLeftPositionX(float pX) {
		mX = pX;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	/** Frame animation is a renderer's matter: nothing to do here. */
	public void animate(long pFrameDurationEach) {
	}
}
