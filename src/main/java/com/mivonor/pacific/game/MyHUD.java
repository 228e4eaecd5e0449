/*
 * Builds the in-game overlay on the GameScene's child scene: five label lines, bomb and blood
 * buttons, two hidden panels, and a hidden continue button. Every button is made through
 * GameScene.button, so a press arrives in GameScene.onButton under the id given here. GameScene
 * calls fresh each frame to rewrite the labels and calls the display and unDisplay pairs to show
 * or hide the panels and the continue button.
 */
package com.mivonor.pacific.game;

import android.content.Context;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.GameScene;
import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;

/** 游戏界面：道具、复活、完整版与继续 */
public class MyHUD {
	private static final String[] NAMES = { "得分:", "血量:", "生命:", "炸弹:", "血包:" };
	private final Context mContext;
	/**
	 * One text per entry of NAMES, in the same order, so fresh can pair them by index.
	 */
	private final ChangeableText[] mTexts = new ChangeableText[NAMES.length];
	private final Entity mRevive = new Entity(0, 0);
	private final Entity mActivity = new Entity(0, 0);
	private final PackerSprite mGoon;

	public MyHUD(GameScene pGameScene, Context pContext) {
		mContext = pContext;
		for (int i = 0; i < NAMES.length; i++) {
			// Lines sit 30 apart from the top left, at y = 20, 50, 80, 110 and 140.
			mTexts[i] = pGameScene.text(20, 20 + i * 30);
		}
		// Both buttons are placed from the right edge, 240 and 120 in from CX * 2.
		pGameScene.button(pGameScene.childScene, Constant.CX * 2 - 240, 20, "bomb", GameScene.BOMB);
		pGameScene.button(pGameScene.childScene, Constant.CX * 2 - 120, 20, "blood", GameScene.BLOOD);
		// The revive panel offers a life purchase; the activity panel offers the full game. Both
		// also carry a give-up button.
		panel(pGameScene, mRevive, "buyLife", GameScene.BUY_LIFE);
		panel(pGameScene, mActivity, "buyGame", GameScene.BUY_GAME);
		mGoon = pGameScene.button(pGameScene.childScene, Constant.CX - 80, Constant.CY - 35, "goon", GameScene.GOON);
		mGoon.setVisible(false);
	}

	/**
	 * The panel's two buttons are children of pPanel, so hiding the panel hides them too; their
	 * touch areas are still registered on the child scene.
	 */
	private void panel(GameScene pGameScene, Entity pPanel, String pBuyRegion, int pBuyId) {
		pGameScene.childScene.attachChild(pPanel);
		pGameScene.button(pPanel, Constant.CX - 170, Constant.CY - 35, pBuyRegion, pBuyId);
		pGameScene.button(pPanel, Constant.CX + 10, Constant.CY - 35, "giveUp", GameScene.GIVE_UP);
		pPanel.setVisible(false);
	}

	public void fresh(int pScore, int pBlood) {
		// Values follow NAMES: score, blood, then the stored counts of prop 13 (lives), 12 (bombs)
		// and 11 (blood packs), each cut to an int.
		int[] values = { pScore, pBlood, (int) Share.getProps(mContext, 13), (int) Share.getProps(mContext, 12),
				(int) Share.getProps(mContext, 11) };
		for (int i = 0; i < NAMES.length; i++) {
			mTexts[i].setText(NAMES[i] + values[i]);
		}
	}

	public void displayRevive() {
		mRevive.setVisible(true);
	}

	public void unDisplayRevive() {
		mRevive.setVisible(false);
	}

	public void displayActivity() {
		mActivity.setVisible(true);
	}

	public void unDisplayActivity() {
		mActivity.setVisible(false);
	}

	public void displayContinue() {
		mGoon.setVisible(true);
	}

	public void unDisplayContinue() {
		mGoon.setVisible(false);
	}
}
