/*
 * Shows a help picture near the centre and a back button whose id 0 goes through the default
 * onButton.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.util.SceneCallBack;

public class HelpScene extends BaseScene {
	public HelpScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		super(pContext, pSceneCallBack);
	}

	public void loadScene() {
		sprite(Constant.CX - 300, Constant.CY - 250, "helpPage");
		button(childScene, 20, 20, "back", 0);
	}
}
