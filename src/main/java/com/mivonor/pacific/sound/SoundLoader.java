/*
 * Loads the menu, game and shop music on request and gives them out through getters, which return
 * null until the matching load method has run. Each track loops. play starts a track only when the
 * stored music setting is on.
 */
package com.mivonor.pacific.sound;

import android.content.Context;

import com.mivonor.pacific.data.Share;

import org.anddev.andengine.audio.music.Music;

import java.io.IOException;

public class SoundLoader {
	private Music mMenuMusic;
	private Music mGameMusic;
	private Music mShopMusic;

	public void loadMenuRes(Context pContext) {
		mMenuMusic = load(pContext, "mfx/menu.wav");
	}

	public void loadGameRes(Context pContext) {
		mGameMusic = load(pContext, "mfx/game.wav");
	}

	public void loadShopRes(Context pContext) {
		mShopMusic = load(pContext, "mfx/shop.wav");
	}

	private Music load(Context pContext, String pPath) {
		try {
			Music music = new Music(pContext, pPath);
			music.setLooping(true);
			return music;
		} catch (IOException e) {
			// A load failure becomes an unchecked exception that names the path.
			throw new IllegalStateException("Cannot load " + pPath, e);
		}
	}

	/** 音乐设置打开时才播放 */
	public void play(Context pContext, Music pMusic) {
		if (Share.getMusic(pContext)) {
			pMusic.play();
		}
	}

	public Music getMenuMusic() {
		return mMenuMusic;
	}

	public Music getGameMusic() {
		return mGameMusic;
	}

	public Music getShopMusic() {
		return mShopMusic;
	}
}
