// Stand-in for Umeng's analytics service, which is not rebuilt: nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onError(Context pContext) {
	}

	public static void onResume(Context pContext) {
	}

	public static void onPause(Context pContext) {
	}
}
