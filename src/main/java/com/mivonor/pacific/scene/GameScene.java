/*
 * Runs a match on a replaced child scene whose onUpdate drives update each frame. Update fires
 * bullets, spawns enemies, moves both, and resolves collisions. Kills feed the score and a per-map
 * count. At 20 kills, map 1 ends the game, while map 0 either moves straight on to map 1 or pauses
 * behind the full-game panel. Hits cost blood, then a stored life, then open the revive panel. The
 * paused, mapDone and activity flags decide what pause and goonGame do, and GameScene handles the
 * HUD's button ids itself.
 */
package com.mivonor.pacific.scene;

import android.view.MotionEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.game.MyHUD;
import com.mivonor.pacific.game.Role;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** 游戏：飞机随手指移动并自动射击，敌机从上方落下，每张地图击落 20 架 */
public class GameScene extends BaseScene {
	/**
	 * These are the HUD's button ids; GOON has no case of its own and reaches goonGame through the
	 * default branch.
	 */
	public static final int BOMB = 1, BLOOD = 2, BUY_LIFE = 3, GIVE_UP = 4, BUY_GAME = 5, GOON = 6;
	private static final int MAP_KILLS = 20;
	private final List<PackerSprite> enemies = new ArrayList<PackerSprite>();
	private final List<PackerSprite> bullets = new ArrayList<PackerSprite>();
	private final Random random = new Random();
	private final Role role;
	private final MyHUD myHUD;
	private int map;
	private int score;
	private int mapKills;
	private float fireTime;
	private float enemyTime;
	private boolean paused;
	/** 地图 0 打完，等待完整版 */
	private boolean mapDone;
	/**
	 * Copied from storage when the scene is built; setActivity updates it during a match.
	 */
	private boolean activity;

	public GameScene(MyGame pContext, SceneCallBack pSceneCallBack, int pMap) {
		super(pContext, pSceneCallBack);
		map = pMap;
		activity = Share.getActivity(pContext);
		// The replacement scene is created before role and myHUD, so they attach to this scene and
		// not to the one BaseScene created.
		childScene = new SingleScreenScene() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				update(pSecondsElapsed);
			}

			@Override
			public boolean onSceneTouchEvent(MotionEvent pEvent) {
				// The engine returns false when no button took the touch; only then does the role
				// jump to the finger's x, keeping its centre y.
				if (!super.onSceneTouchEvent(pEvent)) {
					role.setCentrePosition(pEvent.getX(), role.getY() + role.getHeight() / 2);
				}
				return true;
			}
		};
		role = new Role(pContext, 0, 0);
		// The role starts centred horizontally, with its centre 110 above the bottom edge.
		role.setCentrePosition(Constant.CX, Constant.CY * 2 - 110);
		childScene.attachChild(role);
		myHUD = new MyHUD(this, pContext);
		myHUD.fresh(score, role.getBlood());
		mContext.getSoundLoader().play(mContext, mContext.getSoundLoader().getGameMusic());
	}

	private void update(float pSecondsElapsed) {
		if (paused) {
			return;
		}
		fireTime += pSecondsElapsed;
		// The timer resets to 0 rather than subtracting, so leftover time is dropped; with 0.2 s
		// frames, bullets fire at 0.4 s and 0.8 s.
		if (fireTime >= 0.3f) {
			fireTime = 0;
			bullets.add(sprite(role.getX() + role.getWidth() / 2 - 5, role.getY() - 20, "bullet"));
		}
		enemyTime += pSecondsElapsed;
		// Enemies spawn every 1 s on map 0 and every 0.7 s on map 1.
		if (enemyTime >= (map == 0 ? 1 : 0.7f)) {
			enemyTime = 0;
			// x is random in [0, CX * 2 - 60) and y starts 60 above the top.
			enemies.add(sprite(random.nextFloat() * (Constant.CX * 2 - 60), -60, "enemy"));
		}
		// Iterating over a copy lets remove change the real list during the loop.
		for (PackerSprite bullet : new ArrayList<PackerSprite>(bullets)) {
			bullet.setPosition(bullet.getX(), bullet.getY() - 600 * pSecondsElapsed);
			if (bullet.getY() < -20) {
				remove(bullets, bullet);
			}
		}
		for (PackerSprite enemy : new ArrayList<PackerSprite>(enemies)) {
			enemy.setPosition(enemy.getX(), enemy.getY() + 200 * pSecondsElapsed);
			// Contact with the role is checked first, so that enemy costs blood and cannot also be
			// shot in the same frame.
			if (hits(role, enemy)) {
				remove(enemies, enemy);
				hurt();
			} else if (enemy.getY() > Constant.CY * 2) {
				remove(enemies, enemy);
			} else {
				// The loop walks the live list, but it breaks right after remove, so the list is
				// never iterated again after it changes.
				for (PackerSprite bullet : bullets) {
					if (hits(enemy, bullet)) {
						remove(bullets, bullet);
						kill(enemy);
						break;
					}
				}
			}
		}
		myHUD.fresh(score, role.getBlood());
	}

	private boolean hits(PackerSprite pTarget, PackerSprite pShot) {
		// A hit means the centre point of pShot lies inside pTarget.
		return pTarget.contains(pShot.getX() + pShot.getWidth() / 2, pShot.getY() + pShot.getHeight() / 2);
	}

	private void remove(List<PackerSprite> pList, PackerSprite pSprite) {
		pList.remove(pSprite);
		childScene.detachChild(pSprite);
	}

	private void kill(PackerSprite pEnemy) {
		remove(enemies, pEnemy);
		score++;
		// The count restarts at 0 on the 20th kill of each map.
		if (++mapKills == MAP_KILLS) {
			mapKills = 0;
			if (map == 1) {
				gameOver();
			} else if (activity) {
				map = 1;
			} else {
				paused = true;
				mapDone = true;
				myHUD.displayActivity();
			}
		}
	}

	/** 没血时有命就复活，没命就显示复活面板，游戏继续 */
	private void hurt() {
		// While waiting for a life purchase, hits cost nothing; otherwise role.hurt() returning 0
		// or less means the plane is out of blood.
		if (role.buyInGame || role.hurt() > 0) {
			return;
		}
		if (Share.getProps(mContext, 13) > 0) {
			role.callRole();
		} else {
			role.buyInGame = true;
			myHUD.displayRevive();
		}
	}

	private void gameOver() {
		// Each point pays 10 gold; for example, 40 points add 400.
		Share.setGold(mContext, Share.getGold(mContext) + 10 * score);
		mContext.getSoundLoader().getGameMusic().pause();
		mContext.setGameScene(null);
		mSceneCallBack.Into(0, null);
	}

	private boolean useProp(int pPropsId) {
		float num = Share.getProps(mContext, pPropsId);
		// Any count below 1 is refused and nothing is written.
		if (num < 1) {
			return false;
		}
		Share.setProps(mContext, pPropsId, num - 1);
		return true;
	}

	@Override
	protected void onButton(int pId) {
		switch (pId) {
		case BOMB:
			// A bomb spends one of prop 12 and kills every enemy present, each one scoring and
			// counting toward the map's 20.
			if (useProp(12)) {
				for (PackerSprite enemy : new ArrayList<PackerSprite>(enemies)) {
					kill(enemy);
				}
			}
			break;
		case BLOOD:
			// Refused while the revive panel is waiting, so a blood pack cannot stand in for a
			// life.
			if (!role.buyInGame && useProp(11)) {
				role.fullBlood();
			}
			break;
		case BUY_LIFE:
			MyPay.getInstance().buyProps(13, 1);
			break;
		case BUY_GAME:
			MyPay.getInstance().buyMap();
			break;
		case GIVE_UP:
			gameOver();
			break;
		default:
			goonGame();
		}
	}

	public void pause() {
		paused = true;
		myHUD.displayContinue();
	}

	/** 继续；地图 0 打完且已买完整版时进入地图 1 */
	public void goonGame() {
		myHUD.unDisplayContinue();
		// With map 0 done and no full game, the scene stays paused and only the continue button is
		// hidden.
		if (mapDone) {
			if (!activity) {
				return;
			}
			mapDone = false;
			map = 1;
		}
		paused = false;
	}

	public void setActivity(boolean pActivity) {
		activity = pActivity;
	}

	public MyHUD getMyHUD() {
		return myHUD;
	}

	public Role getRole() {
		return role;
	}
}
