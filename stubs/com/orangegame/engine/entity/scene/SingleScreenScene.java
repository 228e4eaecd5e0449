// Stand-in for the OrangeGame layer's one-screen scene.
package com.orangegame.engine.entity.scene;

public class SingleScreenScene extends OrangeGameScene {
	public void finish() {
		detachChildren();
	}
}
