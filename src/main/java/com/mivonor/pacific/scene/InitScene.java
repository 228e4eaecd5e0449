/*
 * Shows a splash scene with a centred sprite and an animated loading sprite to its right. Loading
 * runs on a background thread: it loads sound and texture resources, calls back into scene 0 and
 * finishes the splash scene. Only after that does it seed first-run save data or grant the daily
 * oil bonus.
 */
package com.mivonor.pacific.scene;

import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.res.Regions;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.resources.texture.TextureResources;

public class InitScene {
	private SingleScreenScene childrenScene;
	private PackerSprite comeToGame;
	private PackerSprite loading;
	private float logoCount;
	private boolean colorDirector;
	private float logoTime = 2;
	private float fadeRate = 0.01f;
	private float colorRate = 0.08f;
	private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	private boolean loaded;
	private int rota;
	private int rota2;
	boolean send;

	public InitScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
		childrenScene = new SingleScreenScene() {
			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				// Returning false leaves every key release unhandled by this scene.
				return false;
			}
		};

		childrenScene.setBackgroundEnabled(false);
		comeToGame = new PackerSprite(0, 0, "comeToGame");
		comeToGame.setCentrePosition(Constant.CX, Constant.CY);
		loading = new PackerSprite(100, Constant.CY, "load");
		loading.animate(150);
		// This reads comeToGame's right edge, so it must come after comeToGame is centred; it
		// leaves a 10-unit gap.
		loading.setLeftPositionX(comeToGame.getRightX()+10);
		loading.animate(150);

		childrenScene.attachChild(comeToGame);
		childrenScene.attachChild(loading);
	}

	public void gotoMenu() {
		loadMenuRes();
	}

	/** 在后台线程加载音效与纹理，进入菜单，并初始化或更新存档数据 */
	public void loadMenuRes() {
		Thread loadThread = new Thread() {
			@Override
			public void run() {

				mContext.getSoundLoader().loadMenuRes(mContext);
				mContext.getSoundLoader().loadGameRes(mContext);
				mContext.getSoundLoader().loadShopRes(mContext);
				TextureResources.loadTexturesFromAssets(mContext, mContext.getTextureManager(), Regions.ALL_XML);
				// The callback and finish() run before any save data below is written.
				mSceneCallBack.Into(0, null);
				childrenScene.finish();
				// getIsFirst returning false marks a fresh install. The seed is 3 each of props 11
				// to 14, 600 gold, 1000 oil, and plane 0 both bought and selected.
				if (!Share.getIsFirst(mContext)) {
					Share.setProps(mContext, 13, 3);
					Share.setProps(mContext, 14, 3);
					Share.setProps(mContext, 11, 3);
					Share.setProps(mContext, 12, 3);
					Share.setGold(mContext, 600);
					Share.setBuyPlane(mContext, 0, true);
					Share.setIsFirst(mContext, true);
					Share.setSelectPlane(mContext, 0);
					Share.setOil(mContext, 1000);
					int bjTime = BjTimeUtils.getBjTimeUtils().getBjTime();
					// Storing the current time here keeps the daily bonus from also firing on the
					// first launch.
					Share.setData(mContext, bjTime);
				} else {
					// 新的一天奖励燃油
					int bjTime = BjTimeUtils.getBjTimeUtils().getBjTime();
					// Strictly greater, so the 500 oil is added at most once a day.
					if (bjTime > Share.getData(mContext)) {
						// For example, if the stored time is 5 and the current time is 6, 1000 oil
						// becomes 1500 and the stored time becomes 6.
						int oil = Share.getOil(mContext);
						oil += 500;
						Share.setOil(mContext, oil);
						Share.setData(mContext, bjTime);
						mContext.getToast();
					}

				}
			}
		};

		// start() returns at once, so the caller never waits for the loading.
		loadThread.start();

	}

	public SingleScreenScene getChildrenScene() {
		return this.childrenScene;
	}
}
