/*
 * Offers two maps and a back button. The lock sprite appears while the full game is not bought,
 * and onButton accepts map 1 only once it is.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.util.SceneCallBack;

/** 选择地图：地图 1 需购买完整版 */
public class PlayScene extends BaseScene {
	public PlayScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		super(pContext, pSceneCallBack);
	}

	public void loadScene() {
		// 地图按钮的编号为地图序号加 1
		button(childScene, Constant.CX - 280, Constant.CY - 125, "map0", 1);
		button(childScene, Constant.CX + 30, Constant.CY - 125, "map1", 2);
		// Stored state is read when the scene loads, so the lock reflects purchases made before it
		// opened.
		if (!Share.getActivity(mContext)) {
			sprite(Constant.CX + 115, Constant.CY - 40, "lock");
		}
		button(childScene, 20, 20, "back", 0);
	}

	@Override
	protected void onButton(int pId) {
		if (pId == 0) {
			super.onButton(pId);
		} else if (pId == 1 || Share.getActivity(mContext)) {
			mSceneCallBack.Into(10, new int[] { pId - 1 });
		}
	}
}
