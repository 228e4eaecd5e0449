// Stand-in for AndEngine's Scene: the root of the graph, its touch areas and its frame updates.
package org.anddev.andengine.entity.scene;

import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scene extends Entity {
	private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<Entity>();

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void onUpdate(float pSecondsElapsed) {
	}

	/** Hands the touch to the topmost shown touch area under it; true when one took it. */
	public boolean onSceneTouchEvent(MotionEvent pEvent) {
		Object[] areas = mTouchAreas.toArray();
		for (int i = areas.length - 1; i >= 0; i--) {
			Entity area = (Entity) areas[i];
			if (isShown(area) && area.contains(pEvent.getX(), pEvent.getY())) {
				return area.onAreaTouched(pEvent, pEvent.getX() - area.getX(), pEvent.getY() - area.getY());
			}
		}
		return false;
	}

	private boolean isShown(Entity pEntity) {
		for (Entity e = pEntity; e != null; e = e.getParent()) {
			if (!e.isVisible()) {
				return false;
			}
		}
		return true;
	}
}
