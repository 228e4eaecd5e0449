// Stand-in for Umeng's update service, which is not rebuilt: no update is looked for.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context pContext) {
	}
}
