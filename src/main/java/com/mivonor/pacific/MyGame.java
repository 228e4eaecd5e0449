/*
 * Runs the game as a single-screen engine activity: onCreate starts the payment singleton and
 * analytics, the engine loads textures from two asset XML files, and onLoadComplete derives screen
 * constants from the camera before showing the init scene. Scenes then call Into through
 * SceneCallBack with a scene number, and most branches build a fresh scene object, load it and
 * hand its child scene to the engine. A static reference set in onCreate lets other classes, such
 * as the payment code, reach the activity, its game scene and its shop scene. The back key asks to
 * quit only while the menu is the current scene.
 */
package com.mivonor.pacific;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.HelpScene;
import com.mivonor.pacific.scene.InitScene;
import com.mivonor.pacific.scene.LoadScene;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.PlayScene;
import com.mivonor.pacific.scene.SettingScene;
import com.mivonor.pacific.scene.ShopScene;
import com.mivonor.pacific.scene.StartScene;
import com.mivonor.pacific.sound.SoundLoader;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.activity.SingleScreenActivity;
import com.orangegame.engine.entity.scene.OrangeGameScene;
import com.orangegame.engine.resources.texture.TextureResources;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;

public class MyGame extends SingleScreenActivity implements SceneCallBack {
	public static boolean isTest = true;
	public Camera mCamera;
	public GameScene mGameScene;
	private OrangeGameScene intoScene;
	private StartScene mStartScene;
	public MenuScene mMenuScene;
	private PlayScene mPlayScene;
	private HelpScene mHelpScene;
	public LoadScene mLoadScene;
	private SettingScene mSettingScene;
	private ShopScene mShopScene;
	/**
	 * False while Into is switching scenes and true once it finishes; exposed through
	 * isTouchable().
	 */
	private boolean isTouchable;
	/**
	 * Set by Into to true only for scene number 0, so onKeyDown treats the back key specially on
	 * the menu alone.
	 */
	private boolean isCurrentSceneMenu;
	private SoundLoader mSoundLoader=new SoundLoader();
	private Handler toastHandler=new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();    
		getWindowManager().getDefaultDisplay().getMetrics(dm);    
		// Stored before MyPay starts so that getInstance() works for the payment code, which
		// reaches the activity through it when adding gold or props.
		mMyGame=this;
		MyPay.getInstance().init(this);
		// 启用检测
		MobclickAgent.onError(this);
		// 启用自动更新
		UmengUpdateAgent.update(this);
		System.out.println("heigth : "+dm.heightPixels);
		System.out.println("width : "+dm.widthPixels);
	}
	
	@Override
	public Engine onLoadEngine() {
		// Caps the engine at 55 frames per second.
		return new LimitedFPSEngine(onCreateEngineOptions(),55);
	}
	
	
	@Override
	public void onLoadResources() {
		// Both texture sets are loaded here so they exist before onLoadComplete builds any scene.
		TextureResources.loadTexturesFromAssets(this,getTextureManager(),"gfx/init.xml");
		TextureResources.loadTexturesFromAssets(this,getTextureManager(),"gfx/scene.xml");
	}

	@Override
	public void onLoadComplete() {
		mCamera=getCamera();
		Constant.CY = getCamera().getHeight() / 2;
		Constant.CX = getCamera().getWidth() / 2;
		// 2 * CX gives back the camera width, scaled against 480; for a camera 800 wide, CX is 400
		// and rx is about 1.667, so RX and RX2 both take it, while for a width of 480 or less RX
		// keeps its earlier value and only RX2 gets rx.
		float rx = 2 * Constant.CX / 480;
		if (rx > 1)
			Constant.RX = rx;
		Constant.RX2 = rx;
		Log.d("tag2", "CY:" + Constant.CY+" CX:"+Constant.CX);
		InitScene init=new InitScene(this,this);
		// The init scene's child is shown first, then gotoMenu is called on it.
		this.startScene(init.getChildrenScene());
		init.gotoMenu();
	}
	
	@Override
	protected float getDesiredHeight() {
		return 800f;
	}
	
	@Override
	protected float getDesiredWidth() {
		return 800f;
	}
	
	@Override
	protected int getRatioMode() {
		return 2;
	}
	
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
	
	@Override
	protected void onInit() {
	}
	
	public SoundLoader getSoundLoader() {
		return mSoundLoader;
	}
	public void setGameScene(GameScene pGameScene) {
		this.mGameScene = pGameScene;
	}
	
	public Handler getToast(){
		toastHandler.post(new Runnable() {
			
			@Override
			public void run() {
			}
		});
		return toastHandler;
	}
	
	@Override
	public void Into(int pNextSceneNum,int[] pTmp) {
		isTouchable = false;
		isCurrentSceneMenu = pNextSceneNum == 0;
		switch (pNextSceneNum) {
		case 0:
			Log.d("tag","mMenuScene:"+mMenuScene);
			mMenuScene=new MenuScene(this,this);
			changeScene(mMenuScene.childScene);
			break;
		case 6:
			// The menu may never have been built, so its music is stopped only when it exists; the
			// same holds in cases 1 and 10.
			if(null!=mMenuScene){
				mMenuScene.stopMusic();
			}
			Log.d("tag","mShopScene:"+mShopScene);
			mShopScene=new ShopScene(this,this);
			mShopScene.loadScene();
			changeScene(mShopScene.childScene);
			// Called after the switch so the shop shows the current gold and prop counts.
			mShopScene.freshProp();
			break;
		case 1:
			if(null!=mMenuScene){
				mMenuScene.stopMusic();
			}
			// Reuses the scene given to setGameScene, so that must have been called before
			// Into(1).
			changeScene(mGameScene.childScene);
			break;
		case 3:
			mSettingScene=new SettingScene(this,this);
			mSettingScene.loadScene();
			changeScene(mSettingScene.childScene);
			break;
		case 4:
			mHelpScene=new HelpScene(this,this);
			mHelpScene.loadScene();
			changeScene(mHelpScene.childScene);
			break;
		case 13:
			mStartScene=new StartScene(this,this);
			mStartScene.loadScene();
			changeScene(mStartScene.childScene);
			break;
		case 10:
			if(null!=mMenuScene){
				mMenuScene.stopMusic();
			}
			// The load scene receives pTmp both in its constructor and through setParameters;
			// startScene is called directly, which matches changeScene since that method only
			// forwards to it.
			mLoadScene=new LoadScene(this,this,pTmp);
			mLoadScene.loadScene();
			mLoadScene.setParameters(pTmp);
			startScene(mLoadScene.childScene);
		    break;
		case 14:
			mPlayScene=new PlayScene(this,this);
			mPlayScene.loadScene();
		    changeScene(mPlayScene.childScene);
			break;
		default:
			break;
		}
		isTouchable = true;
	}
	
	private void changeScene(OrangeGameScene orangeGameScene){
		this.startScene(orangeGameScene);
	}
	@Override
	public void Back(int pSceneNum) {
	}
	
	public GameScene getGameScene() {
		return mGameScene;
	}
	public ShopScene getShopScene() {
		return mShopScene;
	}

	public boolean isTouchable() {
		return isTouchable;
	}

	private static MyGame mMyGame;

	public static MyGame getInstance() {
		return mMyGame;
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Pauses play only once a game scene exists and its HUD has been created.
		if (mGameScene != null && mGameScene.getMyHUD() != null) {
			mGameScene.pause();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the menu the back key is consumed and opens the quit dialog; elsewhere it gets the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && isCurrentSceneMenu) {
			exitBy2Click();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void exitBy2Click() {  
		new AlertDialog.Builder(mMyGame).setTitle("提示")
				.setMessage("是否退出游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Finishes the activity and then ends the process with System.exit(0).
						mMyGame.finish();
						System.exit(0);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Multi-touch is enabled again on every resume.
		enableMultiTouch();
	}
}
