/*
 * Scene switching contract: Into takes a scene number and optional int parameters, and Back takes
 * a scene number.
 */
package com.mivonor.pacific.util;

public interface SceneCallBack {
	void Into(int pNextSceneNum, int[] pTmp);

	void Back(int pSceneNum);
}
