// Stand-in for AndEngine's Music: opens its asset, keeps its state; nothing is heard.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public Music(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
