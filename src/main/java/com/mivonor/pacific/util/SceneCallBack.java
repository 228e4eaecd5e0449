package com.mivonor.pacific.util;

public interface SceneCallBack {
	/** 进入场景 pNextSceneNum，pTmp 为场景参数 */
	void Into(int pNextSceneNum, int[] pTmp);

	void Back(int pSceneNum);
}
