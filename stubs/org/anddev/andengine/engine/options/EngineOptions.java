// Stand-in for AndEngine's EngineOptions: the orientation and the camera.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	private final Camera mCamera;

	public EngineOptions(ScreenOrientation pScreenOrientation, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
