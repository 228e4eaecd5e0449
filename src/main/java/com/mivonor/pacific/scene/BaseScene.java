/*
 * Common base for the scenes. Each one owns a SingleScreenScene named childScene, and the helpers
 * attach sprites, buttons and texts to it. A button forwards its id to onButton when released.
 * Subclasses override onButton to handle their own ids and pass the rest up, where the default
 * switches scenes through the callback.
 */
package com.mivonor.pacific.scene;

import android.view.MotionEvent;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;

public abstract class BaseScene {
	/**
	 * GameScene and LoadScene replace this with their own subclass in their constructors, so
	 * helpers must be called after that replacement to land on the scene actually shown.
	 */
	public SingleScreenScene childScene = new SingleScreenScene();
	protected MyGame mContext;
	protected SceneCallBack mSceneCallBack;

	public BaseScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
	}

	public PackerSprite sprite(float pX, float pY, String pRegion) {
		PackerSprite sprite = new PackerSprite(pX, pY, pRegion);
		childScene.attachChild(sprite);
		return sprite;
	}

	/** 抬起时调用 onButton(pId) 的按钮 */
	public PackerSprite button(Entity pParent, float pX, float pY, String pRegion, final int pId) {
		PackerSprite button = new PackerSprite(pX, pY, pRegion) {
			@Override
			public boolean onAreaTouched(MotionEvent pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Returning true for every action consumes down and move events too, so only the
				// release calls onButton.
				if (pEvent.getAction() == MotionEvent.ACTION_UP) {
					onButton(pId);
				}
				return true;
			}
		};
		pParent.attachChild(button);
		// The touch area always goes on childScene, even when the button's parent is a panel.
		childScene.registerTouchArea(button);
		return button;
	}

	public ChangeableText text(float pX, float pY) {
		ChangeableText text = new ChangeableText(pX, pY, "");
		childScene.attachChild(text);
		return text;
	}

	/** 默认进入编号为 pId 的场景，0 为菜单 */
	protected void onButton(int pId) {
		mSceneCallBack.Into(pId, null);
	}
}
