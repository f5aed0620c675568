// Stand-in for the Umeng analytics service, which is not rebuilt here: it logs what it is given.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
	public enum PageMode { AUTO }
	
	public static void setPageCollectionMode(PageMode mode) {
		Log.i("MobclickAgent", "setPageCollectionMode " + mode);
	}
}
