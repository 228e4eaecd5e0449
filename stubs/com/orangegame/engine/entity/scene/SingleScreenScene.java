// Stand-in for the OrangeGame layer's one-screen scene.
package com.orangegame.engine.entity.scene;

public class SingleScreenScene extends OrangeGameScene {
	/** Releases the scene's children once it is left. */
	public void finish() {
		detachChildren();
	}
}
