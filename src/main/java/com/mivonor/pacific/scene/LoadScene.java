/*
 * Shows a loading sprite, then switches into the game. Its replaced child scene builds a GameScene
 * on update, passing the first value in mParameters as the map, hands it to MyGame, and asks the
 * callback for scene 1.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.scene.SingleScreenScene;

/** 加载中：第一帧建好所选地图的游戏场景，然后进入游戏 */
public class LoadScene extends BaseScene {
	private int[] mParameters;

	public LoadScene(MyGame pContext, SceneCallBack pSceneCallBack, int[] pParameters) {
		super(pContext, pSceneCallBack);
		mParameters = pParameters;
		childScene = new SingleScreenScene() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// This runs on every update the scene receives, and each run builds a new
				// GameScene.
				mContext.setGameScene(new GameScene(mContext, mSceneCallBack, mParameters[0]));
				mSceneCallBack.Into(1, null);
			}
		};
	}

	public void loadScene() {
		sprite(Constant.CX - 60, Constant.CY - 40, "load");
	}

	/**
	 * Swaps in the parameters for the next update, so the scene can be reused for another map.
	 */
	public void setParameters(int[] pParameters) {
		mParameters = pParameters;
	}
}
