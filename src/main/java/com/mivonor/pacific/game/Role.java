/*
 * Models the player's plane: its sprite region and its full blood both come from the selected
 * plane, and it tracks the blood left and whether it is waiting for a life to be bought.
 */
package com.mivonor.pacific.game;

import android.content.Context;

import com.mivonor.pacific.data.Share;
import com.orangegame.engine.entity.sprite.PackerSprite;

/** 玩家的飞机：飞机 0 有 3 滴血，飞机 1 有 4 滴 */
public class Role extends PackerSprite {
	/** 没血也没命时为 true，等待在游戏中买命 */
	public boolean buyInGame;
	private final Context mContext;
	private final int mFullBlood;
	private int mBlood;

	public Role(Context pContext, float pX, float pY) {
		super(pX, pY, "role" + Share.getSelectPlane(pContext));
		mContext = pContext;
		// Any selected plane other than 0 gets 4.
		mFullBlood = Share.getSelectPlane(pContext) == 0 ? 3 : 4;
		mBlood = mFullBlood;
	}

	public int getBlood() {
		return mBlood;
	}

	public int hurt() {
		// Pre-decrement returns the blood left after the hit; for example, 1 becomes 0, which
		// GameScene treats as death.
		return --mBlood;
	}

	public void fullBlood() {
		mBlood = mFullBlood;
	}

	/** 用掉一条命，满血复活 */
	public void callRole() {
		// The count is not checked here; GameScene calls this only after seeing more than 0 lives.
		Share.setProps(mContext, 13, Share.getProps(mContext, 13) - 1);
		fullBlood();
	}
}
