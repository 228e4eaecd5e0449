/*
 * Base for the Robolectric tests. It starts MyGame, waits for its init threads and the main
 * looper, and reads what is visible by walking the engine's current scene tree. It taps by
 * dispatching down and up events to the content view's first child, at a point or at a sprite's
 * centre. Fields hold the app context, today's Beijing day, and the activity with its controller.
 */
package com.mivonor.pacific;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.scene.InitScene;
import com.orangegame.engine.entity.sprite.PackerSprite;

import mm.purchasesdk.Purchase;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Starts MyGame as a player would and taps what the engine's scene shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class Player {
	protected final Context context = RuntimeEnvironment.getApplication();
	protected final int today = BjTimeUtils.getBjTimeUtils().getBjTime();
	protected ActivityController<MyGame> controller;
	protected MyGame game;

	/**
	 * Resets the purchase test flag after each test, so a paid state cannot leak into the next
	 * one.
	 */
	@After
	public void unpaid() {
		Purchase.getInstance().setPaidForTest(false);
	}

	/** Starts MyGame and waits for its loading to end on the menu. */
	protected void start() throws InterruptedException {
		controller = Robolectric.buildActivity(MyGame.class).setup();
		game = controller.get();
		// Joins every thread whose class name begins with InitScene's name, including nested and
		// anonymous classes, so loading has finished before the looper runs.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith(InitScene.class.getName())) {
				thread.join();
			}
		}
		idle(0);
	}

	protected void idle(long millis) {
		// Advances the main looper's clock by millis and runs the tasks that come due; 0 runs only
		// what is already queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** What the engine's scene shows now. */
	protected List<Entity> shown() {
		List<Entity> shown = new ArrayList<Entity>();
		collect(game.getEngine().getScene(), shown);
		return shown;
	}

	private void collect(Entity parent, List<Entity> shown) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			// An invisible entity is skipped together with all its children, so hidden panels and
			// their buttons never appear.
			if (parent.getChild(i).isVisible()) {
				shown.add(parent.getChild(i));
				collect(parent.getChild(i), shown);
			}
		}
	}

	protected List<PackerSprite> sprites(String region) {
		return shown().stream().filter(e -> e instanceof PackerSprite && ((PackerSprite) e).getRegionName().equals(region))
				.map(e -> (PackerSprite) e).collect(Collectors.toList());
	}

	protected List<String> texts() {
		return shown().stream().filter(e -> e instanceof ChangeableText).map(e -> ((ChangeableText) e).getText())
				.collect(Collectors.toList());
	}

	/** Touches the render view down and up at a scene point, then lets the main thread run. */
	protected void tap(float x, float y) {
		ViewGroup content = game.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Down and up share one timestamp; each event is recycled after dispatch.
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			content.getChildAt(0).dispatchTouchEvent(event);
			event.recycle();
		}
		idle(0);
	}

	protected void tap(String region) {
		PackerSprite sprite = sprites(region).get(0);
		// Taps the first visible sprite with that region, at its centre.
		tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}
}
