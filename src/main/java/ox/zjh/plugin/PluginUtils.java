/*
 * Copies text to the clipboard and reports the package name, both through the activity
 * PluginHelper holds, which must be set first.
 */
package ox.zjh.plugin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class PluginUtils {
	public static void clipText(String text) {
		ClipboardManager cm = (ClipboardManager)PluginHelper.s_activity.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}
	
	public static String getPackageName() {
		return PluginHelper.s_activity.getPackageName();
	}
}
