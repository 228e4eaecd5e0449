package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.showedToast;

import com.mivonor.pacific.data.Share;

import mm.purchasesdk.Purchase;

import org.junit.Test;

import java.util.Arrays;

public class ShopTest extends Player {
	private void openShop(int gold) throws InterruptedException {
		start();
		Share.setGold(context, gold);
		tap("shop");
	}

	@Test
	public void theShopShowsTheStockAndPlaysItsMusic() throws InterruptedException {
		openShop(600);
		assertEquals(Arrays.asList("金币:600", "燃油:1000", "血包:3", "炸弹:3", "生命:3"), texts());
		assertTrue(game.getSoundLoader().getShopMusic().isPlaying());
		assertFalse(game.getSoundLoader().getMenuMusic().isPlaying());
	}

	@Test
	public void goldPacksAddTheirGoldOnlyWhenPaid() throws InterruptedException {
		openShop(0);
		tap("pay1");
		// Nothing is paid yet, so the order fails with a toast and gold stays 0.
		assertTrue(showedToast("购买600金币失败"));
		assertEquals(0, Share.getGold(context));
		Purchase.getInstance().setPaidForTest(true);
		String[] packs = { "pay1", "pay2", "pay4", "pay5", "pay6", "pay8", "pay10", "month" };
		int[] gold = { 600, 1500, 4000, 5000, 9000, 14000, 20000, 20000 };
		int total = 0;
		// Each paid pack adds to a running total (600, 2100, 6100, up to 74100), and the pack name
		// labels any failing check.
		for (int i = 0; i < packs.length; i++) {
			tap(packs[i]);
			total += gold[i];
			assertEquals(packs[i], total, Share.getGold(context));
		}
		assertTrue(texts().contains("金币:" + total));
	}

	@Test
	public void theDailyGiftSellsOnceADay() throws InterruptedException {
		openShop(0);
		Purchase.getInstance().setPaidForTest(true);
		tap("day");
		// A second tap on the same day adds nothing, so gold stays at 600.
		tap("day");
		assertEquals(600, Share.getGold(context));
		assertEquals(today, Share.getEveryDay(context));
	}

	@Test
	public void propsCost600GoldEach() throws InterruptedException {
		openShop(1800);
		tap("buyBlood");
		tap("buyBomb");
		tap("buyLife");
		// The 1800 gold buys three props at 600 each: blood packs and bombs go from 3 to 6, lives
		// from 3 to 4.
		assertEquals(Arrays.asList("金币:0", "燃油:1000", "血包:6", "炸弹:6", "生命:4"), texts());
		tap("buyBlood");
		assertTrue(showedToast("您的金币不足，请及时充值"));
		assertEquals(6, Share.getProps(context, 11), 0);
	}

	@Test
	public void musicOffPausesTheMenuMusicAndStaysOff() throws InterruptedException {
		start();
		tap("setting");
		// Tapping musicOn turns the music off, and a restart keeps it off. Tapping musicOff turns
		// it back on.
		tap("musicOn");
		assertFalse(game.getSoundLoader().getMenuMusic().isPlaying());
		start();
		assertFalse(game.getSoundLoader().getMenuMusic().isPlaying());
		tap("setting");
		tap("musicOff");
		assertTrue(game.getSoundLoader().getMenuMusic().isPlaying());
	}
}
