/*
 * Starts the game and prints each visible sprite's region name and position, and each visible
 * text, walking the scene tree depth first through shown.
 */
package com.mivonor.pacific;

import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

/** Starts MyGame and prints what its menu shows: mvn -q test -Dtest=Launch */
public class Launch extends Player {
	@Test
	public void launch() throws InterruptedException {
		start();
		for (Entity entity : shown()) {
			if (entity instanceof PackerSprite) {
				System.out.println(((PackerSprite) entity).getRegionName() + " at " + entity.getX() + ", " + entity.getY());
			} else if (entity instanceof ChangeableText) {
				System.out.println(((ChangeableText) entity).getText());
			}
		}
	}
}
