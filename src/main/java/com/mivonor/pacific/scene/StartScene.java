/*
 * Lets the player pick a plane. Each plane button carries the plane index plus one. onButton buys
 * an unowned plane for 3000 gold before selecting it, and showPlanes moves the select marker under
 * whichever plane is stored as selected. Next (14) and back (0) go through the default onButton.
 */
package com.mivonor.pacific.scene;

import android.widget.Toast;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.sprite.PackerSprite;

/** 选择飞机：未买的飞机用 3000 金币购买 */
public class StartScene extends BaseScene {
	private static final int PLANE_PRICE = 3000;
	private final PackerSprite[] planes = new PackerSprite[2];
	private PackerSprite select;

	public StartScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		super(pContext, pSceneCallBack);
	}

	public void loadScene() {
		// 飞机按钮的编号为飞机序号加 1
		for (int i = 0; i < planes.length; i++) {
			// Planes sit at CX - 200 and CX + 40 and carry ids 1 and 2.
			planes[i] = button(childScene, Constant.CX - 200 + i * 240, Constant.CY - 160, "plane" + i, i + 1);
		}
		select = sprite(0, 0, "select");
		button(childScene, Constant.CX - 80, Constant.CY + 160, "next", 14);
		button(childScene, 20, 20, "back", 0);
		showPlanes();
	}

	private void showPlanes() {
		PackerSprite plane = planes[Share.getSelectPlane(mContext)];
		// The marker's left edge lines up with the plane, 10 below its bottom.
		select.setPosition(plane.getX(), plane.getY() + plane.getHeight() + 10);
	}

	@Override
	protected void onButton(int pId) {
		// Only ids 1 and 2 are planes; id 0 and next (14) pass up.
		if (pId == 0 || pId > planes.length) {
			super.onButton(pId);
			return;
		}
		int plane = pId - 1;
		if (!Share.getBuyPlane(mContext, plane)) {
			// For example, 3500 gold leaves 500, while 2999 gives -1, which shows the toast and
			// saves nothing.
			int gold = Share.getGold(mContext) - PLANE_PRICE;
			if (gold < 0) {
				Toast.makeText(mContext, "您的金币不足，请及时充值", Toast.LENGTH_SHORT).show();
				return;
			}
			Share.setGold(mContext, gold);
			Share.setBuyPlane(mContext, plane, true);
		}
		// Reached for an owned plane or right after a purchase.
		Share.setSelectPlane(mContext, plane);
		showPlanes();
	}
}
