/*
 * Sells gold packs, a daily pack and props, and shows gold, oil and prop counts. Button ids carry
 * the meaning: 100 plus the pack index for packs, 20 for the daily pack, 11 to 13 for props, and 0
 * for back. onButton decodes these ids in that order and hands purchases to MyPay. freshProp
 * rewrites the labels from storage.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.util.SceneCallBack;

import org.anddev.andengine.entity.text.ChangeableText;

public class ShopScene extends BaseScene {
	/**
	 * Parallel to PACK_REGIONS, with one region per pack; both arrays have 8 entries.
	 */
	private static final String[][] PACKS = { MyPay.Pay_1yuan, MyPay.Pay_2yuan, MyPay.Pay_4yuan, MyPay.Pay_5yuan,
			MyPay.Pay_6yuan, MyPay.Pay_8yuan, MyPay.Pay_10yuan, MyPay.Pay_01yuan };
	private static final String[] PACK_REGIONS = { "pay1", "pay2", "pay4", "pay5", "pay6", "pay8", "pay10", "month" };
	private static final int EVERY_DAY = 20;
	private static final int PACK = 100;
	private ChangeableText gold;
	private ChangeableText oil;
	private final ChangeableText[] props = new ChangeableText[3];

	public ShopScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		super(pContext, pSceneCallBack);
		mContext.getSoundLoader().play(mContext, mContext.getSoundLoader().getShopMusic());
	}

	public void loadScene() {
		for (int i = 0; i < PACKS.length; i++) {
			// Four per row, 185 apart and 100 down; for example, index 5 sits at (225, 300).
			button(childScene, 40 + i % 4 * 185, 200 + i / 4 * 100, PACK_REGIONS[i], PACK + i);
		}
		button(childScene, 40, 420, "day", EVERY_DAY);
		// 道具按钮的编号即道具编号：11 血包，12 炸弹，13 生命
		button(childScene, 225, 420, "buyBlood", 11);
		button(childScene, 410, 420, "buyBomb", 12);
		button(childScene, 595, 420, "buyLife", 13);
		button(childScene, 20, 20, "back", 0);
		gold = text(200, 30);
		oil = text(200, 70);
		for (int i = 0; i < props.length; i++) {
			props[i] = text(225 + i * 185, 500);
		}
	}

	public void freshProp() {
		gold.setText("金币:" + Share.getGold(mContext));
		oil.setText("燃油:" + Share.getOil(mContext));
		props[0].setText("血包:" + (int) Share.getProps(mContext, 11));
		props[1].setText("炸弹:" + (int) Share.getProps(mContext, 12));
		props[2].setText("生命:" + (int) Share.getProps(mContext, 13));
	}

	@Override
	protected void onButton(int pId) {
		// The pack test comes first because pack ids of 100 and above also pass the later pId > 0
		// check.
		if (pId >= PACK) {
			MyPay.getInstance().buyGold(PACKS[pId - PACK]);
		} else if (pId == EVERY_DAY) {
			// The daily pack is offered only when the stored day is earlier than today's Beijing
			// date; this method does not write that day.
			if (Share.getEveryDay(mContext) < BjTimeUtils.getBjTimeUtils().getBjTime()) {
				MyPay.getInstance().buyGold(MyPay.Pay_001yuan);
			}
		} else if (pId > 0) {
			// Prop 13, lives, is bought one at a time, and props 11 and 12 three at a time.
			MyPay.getInstance().buyProps(pId, pId == 13 ? 1 : 3);
		} else {
			// The shop music is paused before leaving for the menu.
			mContext.getSoundLoader().getShopMusic().pause();
			super.onButton(pId);
		}
	}
}
