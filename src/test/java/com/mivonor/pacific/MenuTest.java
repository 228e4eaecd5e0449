/*
 * Tests the menu: its buttons and music, the first-run stock being granted once, the oil added on
 * a new Beijing day, the exit dialog, and each menu button opening its scene and back returning.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.mivonor.pacific.data.Share;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends Player {
	@Test
	public void startShowsTheMenuWithItsMusic() throws InterruptedException {
		start();
		for (String button : new String[] { "start", "shop", "setting", "help" }) {
			assertFalse(button, sprites(button).isEmpty());
		}
		assertTrue(game.getSoundLoader().getMenuMusic().isPlaying());
		// A toast is expected once initialisation finishes.
		assertTrue(ShadowToast.showedToast("初始化成功"));
	}

	@Test
	public void firstRunGrantsTheStartingStockOnce() throws InterruptedException {
		start();
		// Props 11 to 14 each start at 3.
		for (int props = 11; props <= 14; props++) {
			assertEquals(3, Share.getProps(context, props), 0);
		}
		assertEquals(600, Share.getGold(context));
		assertTrue(Share.getBuyPlane(context, 0));
		assertEquals(0, Share.getSelectPlane(context));
		assertEquals(1000, Share.getOil(context));
		assertEquals(today, Share.getData(context));
		// A second start must keep the changed gold and the same oil, showing the grant is not
		// repeated.
		Share.setGold(context, 5);
		start();
		assertEquals(5, Share.getGold(context));
		assertEquals(1000, Share.getOil(context));
	}

	@Test
	public void aNewBeijingDayAddsOilOnce() throws InterruptedException {
		// isFirst set to true stands for an earlier run, so no grant is given and only the day
		// check runs.
		Share.setIsFirst(context, true);
		Share.setOil(context, 1000);
		// A stored day one below today is expected to add 500 oil once and store today.
		Share.setData(context, today - 1);
		start();
		assertEquals(1500, Share.getOil(context));
		assertEquals(today, Share.getData(context));
		start();
		assertEquals(1500, Share.getOil(context));
	}

	@Test
	public void backAsksBeforeLeavingAndButtonsOpenTheirScenes() throws InterruptedException {
		start();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage());
		// The negative button dismisses the dialog and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		// Each pair is a menu button and a sprite that only its opened scene shows.
		String[][] scenes = { { "start", "plane0" }, { "shop", "pay1" }, { "setting", "musicOn" }, { "help", "helpPage" } };
		for (String[] scene : scenes) {
			tap(scene[0]);
			assertFalse(scene[1], sprites(scene[1]).isEmpty());
			tap("back");
			assertFalse(sprites("start").isEmpty());
		}
	}
}
