/*
 * Toggles the stored music setting with one button drawn in two states. Two buttons share the same
 * spot and the same id, and showMusic keeps exactly one of them visible to match the setting.
 * Back, id 0, goes through the default onButton.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.sprite.PackerSprite;

public class SettingScene extends BaseScene {
	private static final int MUSIC = 1;
	private PackerSprite musicOn;
	private PackerSprite musicOff;

	public SettingScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		super(pContext, pSceneCallBack);
	}

	public void loadScene() {
		musicOn = button(childScene, Constant.CX - 100, Constant.CY - 40, "musicOn", MUSIC);
		// Both buttons carry MUSIC, so whichever one is visible triggers the same toggle.
		musicOff = button(childScene, Constant.CX - 100, Constant.CY - 40, "musicOff", MUSIC);
		button(childScene, 20, 20, "back", 0);
		showMusic();
	}

	private void showMusic() {
		boolean music = Share.getMusic(mContext);
		musicOn.setVisible(music);
		musicOff.setVisible(!music);
	}

	@Override
	protected void onButton(int pId) {
		if (pId != MUSIC) {
			super.onButton(pId);
			return;
		}
		// The setting flips first and is read back afterwards, so the play call inside passes its
		// own music check.
		Share.setMusic(mContext, !Share.getMusic(mContext));
		if (Share.getMusic(mContext)) {
			mContext.getSoundLoader().play(mContext, mContext.getSoundLoader().getMenuMusic());
		} else {
			mContext.getSoundLoader().getMenuMusic().pause();
		}
		showMusic();
	}
}
