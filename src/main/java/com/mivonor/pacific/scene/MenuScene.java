/*
 * Shows four buttons stacked 120 apart, with ids 13, 6, 3 and 4; the default onButton sends each
 * id to the callback as a scene number. Construction starts the menu music if music is on.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.util.SceneCallBack;

public class MenuScene extends BaseScene {
	public MenuScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		super(pContext, pSceneCallBack);
		float x = Constant.CX - 100;
		button(childScene, x, Constant.CY - 260, "start", 13);
		button(childScene, x, Constant.CY - 140, "shop", 6);
		button(childScene, x, Constant.CY - 20, "setting", 3);
		button(childScene, x, Constant.CY + 100, "help", 4);
		mContext.getSoundLoader().play(mContext, mContext.getSoundLoader().getMenuMusic());
	}

	public void stopMusic() {
		mContext.getSoundLoader().getMenuMusic().pause();
	}
}
