// Stand-in for AndEngine's Entity: a place, a size, visibility and children in the scene graph; draws nothing.
// Places are scene coordinates, whatever the parent.
package org.anddev.andengine.entity;

import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Entity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private boolean mVisible = true;
	private Entity mParent;
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public Entity getParent() {
		return mParent;
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	/**
	 * Here the detached child keeps its parent link. AndEngine clears it.
	 */
	public boolean detachChild(Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public void detachChildren() {
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	public boolean contains(float pX, float pY) {
		return pX >= mX && pX < mX + mWidth && pY >= mY && pY < mY + mHeight;
	}

	public boolean onAreaTouched(MotionEvent pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
