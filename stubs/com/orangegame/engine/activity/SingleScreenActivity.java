// Stand-in for the OrangeGame layer's activity: makes the engine, runs the loading steps and shows a plain
// view whose touches go to the engine as scene coordinates.
package com.orangegame.engine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.orangegame.engine.entity.scene.OrangeGameScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.TextureManager;

public abstract class SingleScreenActivity extends Activity {
	private Engine mEngine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		View view = new View(this);
		view.setOnTouchListener((v, event) -> {
			// The plain view's event goes to the engine unchanged, so view coordinates serve as
			// scene coordinates. AndEngine's engine maps surface touches into the scene through
			// the camera.
			mEngine.onTouch(event);
			return true;
		});
		setContentView(view);
		onInit();
		onLoadResources();
		onLoadComplete();
	}

	public Engine onLoadEngine() {
		return new Engine(onCreateEngineOptions());
	}

	protected EngineOptions onCreateEngineOptions() {
		return new EngineOptions(getScreenOrientation(), new Camera(0, 0, getDesiredWidth(), getDesiredHeight()));
	}

	protected abstract float getDesiredWidth();

	protected abstract float getDesiredHeight();

	protected abstract int getRatioMode();

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract void onInit();

	public abstract void onLoadResources();

	public abstract void onLoadComplete();

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (mEngine.getScene() instanceof OrangeGameScene
				&& ((OrangeGameScene) mEngine.getScene()).onKeyUp(keyCode, event)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public Camera getCamera() {
		return mEngine.getCamera();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public void startScene(OrangeGameScene pScene) {
		mEngine.setScene(pScene);
	}

	/** Multi-touch is a device's matter: nothing to do here. */
	public void enableMultiTouch() {
	}
}
