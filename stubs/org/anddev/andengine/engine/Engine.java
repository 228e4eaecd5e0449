// Stand-in for AndEngine's engine: draws nothing; keeps the camera, the scene, the frames and the touches.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final long mFrameMillis;
	private volatile Scene mScene;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			Scene scene = mScene;
			if (scene != null) {
				// Each update gets the fixed frame time, not the measured elapsed time that
				// AndEngine passes.
				scene.onUpdate(mFrameMillis / 1000f);
			}
			mHandler.postDelayed(this, mFrameMillis);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		mCamera = pEngineOptions.getCamera();
		mFrameMillis = 1000 / pFramesPerSecond;
	}

	public void start() {
		mHandler.removeCallbacks(mFrame);
		mHandler.postDelayed(mFrame, mFrameMillis);
	}

	public void stop() {
		mHandler.removeCallbacks(mFrame);
	}

	public void onTouch(MotionEvent pEvent) {
		Scene scene = mScene;
		if (scene != null) {
			scene.onSceneTouchEvent(pEvent);
		}
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}
}
