// Stand-in for the OrangeGame layer's scene: an AndEngine scene that is asked first about key-ups.
package com.orangegame.engine.entity.scene;

import android.view.KeyEvent;

import org.anddev.andengine.entity.scene.Scene;

public class OrangeGameScene extends Scene {
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
