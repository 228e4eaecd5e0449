/*
 * Robolectric tests that play MyGame through the Player helpers, tapping sprites by region name
 * and checking stored state, visible sprites and music. Each test starts from the first-run stock
 * that MenuTest checks, including 600 gold and 3 of each prop. chaseUntil steers the plane until a
 * condition holds, either shooting enemies or deliberately flying into them. Purchases are driven
 * through the Purchase test flag.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.showedToast;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.game.Role;
import com.orangegame.engine.entity.sprite.PackerSprite;

import mm.purchasesdk.Purchase;

import org.junit.Test;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

public class GameTest extends Player {
	private Role role;

	private void play() throws InterruptedException {
		start();
		tap("start");
		tap("next");
		tap("map0");
		// 100 ms lets the load scene build the game before the role is read.
		idle(100);
		role = game.getGameScene().getRole();
	}

	private int score() {
		// The first visible text is the score line; substring(3) drops its three-character label.
		return Integer.parseInt(texts().get(0).substring(3));
	}

	/** Moves the role under the lowest enemy above it, to shoot it, or aside until it can take it. */
	private void chaseUntil(boolean hit, BooleanSupplier done) {
		// At most 9000 rounds of 20 ms, which is 180 simulated seconds.
		for (int i = 0; i < 9000 && !done.getAsBoolean(); i++) {
			PackerSprite target = null;
			for (PackerSprite enemy : sprites("enemy")) {
				// The target is the enemy above the role that is lowest on screen, the next one to
				// arrive.
				if (enemy.getY() < role.getY() && (target == null || enemy.getY() > target.getY())) {
					target = enemy;
				}
			}
			if (target != null) {
				float x = target.getX() + 30;
				// When hit is wanted, the plane waits at the mirrored x 800 - x until the enemy is
				// within 30 of it, then moves under it to collide; otherwise it always moves under
				// it to shoot.
				tap(hit && target.getY() + 30 < role.getY() ? 800 - x : x, 690);
			}
			idle(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void planesAreSelectedOrBoughtForGold() throws InterruptedException {
		start();
		tap("start");
		tap("plane1");
		// The starting 600 gold is below the 3000 price.
		assertTrue(showedToast("您的金币不足，请及时充值"));
		assertFalse(Share.getBuyPlane(context, 1));
		// Exactly the price, so the purchase leaves 0.
		Share.setGold(context, 3000);
		tap("plane1");
		assertEquals(sprites("plane1").get(0).getX(), sprites("select").get(0).getX(), 0);
		assertEquals(0, Share.getGold(context));
		tap("plane0");
		assertEquals(0, Share.getSelectPlane(context));
		tap("next");
		assertFalse(sprites("map0").isEmpty());
	}

	@Test
	public void map0OpensTheGameAndMap1IsLocked() throws InterruptedException {
		start();
		tap("start");
		tap("next");
		tap("map1");
		assertFalse(sprites("lock").isEmpty());
		tap("map0");
		assertFalse(sprites("load").isEmpty());
		idle(100);
		assertFalse(sprites("role0").isEmpty());
		assertTrue(game.getSoundLoader().getGameMusic().isPlaying());
		assertFalse(game.getSoundLoader().getMenuMusic().isPlaying());
	}

	@Test
	public void theRoleFollowsFiresKillsAndTakesHits() throws InterruptedException {
		play();
		tap(200, 690);
		// Tapping at x 200 centres the role there, so its left edge at 160 implies a width of 80.
		assertEquals(160, role.getX(), 0);
		idle(400);
		assertFalse(sprites("bullet").isEmpty());
		chaseUntil(false, () -> score() > 0);
		// Plane 0 starts with 3 blood, so one hit is enough to end the loop.
		chaseUntil(true, () -> role.getBlood() < 3);
		tap("blood");
		assertEquals(3, role.getBlood());
		// One of the three starting blood packs was used.
		assertEquals(2, Share.getProps(context, 11), 0);
		tap("bomb");
		assertTrue(sprites("enemy").isEmpty());
		assertEquals(2, Share.getProps(context, 12), 0);
	}

	@Test
	public void withoutLivesDeathOffersOneForGold() throws InterruptedException {
		play();
		Share.setProps(context, 13, 0);
		chaseUntil(true, () -> !sprites("buyLife").isEmpty());
		tap("buyLife");
		// Buying the life is expected to leave 0 gold and restore full blood.
		assertEquals(0, Share.getGold(context));
		assertEquals(3, role.getBlood());
		assertTrue(sprites("buyLife").isEmpty());
		chaseUntil(true, () -> !sprites("buyLife").isEmpty());
		tap("buyLife");
		// With no gold left, a second purchase leaves the panel showing.
		assertFalse(sprites("buyLife").isEmpty());
		int score = score();
		tap("giveUp");
		// Giving up pays 10 gold per point and returns to the menu.
		assertEquals(10 * score, Share.getGold(context));
		assertFalse(sprites("start").isEmpty());
		assertFalse(game.getSoundLoader().getGameMusic().isPlaying());
	}

	@Test
	public void deathWithALifeLeftUsesIt() throws InterruptedException {
		play();
		// Dying with lives in stock spends one of the three without showing the panel.
		chaseUntil(true, () -> Share.getProps(context, 13) < 3);
		assertEquals(3, role.getBlood());
		assertTrue(sprites("buyLife").isEmpty());
	}

	@Test
	public void map0EndsOnTheFullGameWhichOpensMap1() throws InterruptedException {
		play();
		chaseUntil(false, () -> !sprites("buyGame").isEmpty());
		tap("buyGame");
		// With the test flag unset, the purchase fails with a toast and the panel stays.
		assertTrue(showedToast("购买完成版游戏失败"));
		assertFalse(sprites("buyGame").isEmpty());
		Purchase.getInstance().setPaidForTest(true);
		tap("buyGame");
		assertTrue(Share.getActivity(context));
		chaseUntil(false, () -> !sprites("start").isEmpty());
		// The starting 600 gold plus 10 per kill for 20 kills on each of two maps.
		assertEquals(600 + 10 * 40, Share.getGold(context));
		tap("start");
		tap("next");
		assertTrue(sprites("lock").isEmpty());
		tap("map1");
		idle(100);
		assertFalse(sprites("role0").isEmpty());
	}

	@Test
	public void withTheFullGameMap0GoesOn() throws InterruptedException {
		Share.setActivity(context, true);
		play();
		chaseUntil(false, () -> score() >= 20);
		// With the full game already owned, map 0's 20th kill moves on without the panel, and
		// bullets keep moving.
		assertTrue(sprites("buyGame").isEmpty());
		List<Float> places = places();
		idle(100);
		assertNotEquals(places, places());
	}

	@Test
	public void pauseStopsTheGameUntilContinue() throws InterruptedException {
		play();
		idle(500);
		List<Float> places = places();
		// Pausing and resuming the activity is expected to freeze the bullets until the continue
		// button is tapped.
		controller.pause().resume();
		idle(500);
		assertEquals(places, places());
		tap("goon");
		idle(100);
		assertNotEquals(places, places());
	}

	private List<Float> places() {
		return sprites("bullet").stream().map(PackerSprite::getY).collect(Collectors.toList());
	}
}
