package ox.zjh.plugin;

import android.app.Activity;
import android.content.Intent;

public class PluginHelper {
	public static Activity s_activity;
	// whether the game is on screen
	public static boolean s_isForeground;
	
	public static void onResume() {
		s_isForeground = true;
	}
	
	public static void onPause() {
		s_isForeground = false;
	}
	
	// no plugin of this game starts an activity for a result, so none is taken
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
