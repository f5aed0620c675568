// Stand-in for the 4399 game platform sign-in SDK's settings, which is not rebuilt here: the builder logs them.
package cn.m4399.operate;

import android.content.Context;
import android.util.Log;

/**
 * The returned config carries none of the settings, which only reach the log, whereas the SDK's
 * built config carries them to setConfig.
 */
public class OperateCenterConfig {
	public enum PopLogoStyle { POPLOGOSTYLE_ONE }
	public enum PopWinPosition { POS_LEFT }
	
	public static class Builder {
		private final StringBuilder mSettings = new StringBuilder();
		
		public Builder(Context context) {
		}
		
		private Builder set(String name, Object value) {
			mSettings.append(' ').append(name).append('=').append(value);
			return this;
		}
		
		public Builder setGameKey(String gameKey) {
			return set("gameKey", gameKey);
		}
		
		public Builder setDebugEnabled(boolean debug) {
			return set("debug", debug);
		}
		
		public Builder setOrientation(int orientation) {
			return set("orientation", orientation);
		}
		
		public Builder setSupportExcess(boolean supportExcess) {
			return set("supportExcess", supportExcess);
		}
		
		public Builder setPopLogoStyle(PopLogoStyle style) {
			return set("popLogoStyle", style);
		}
		
		public Builder setPopWinPosition(PopWinPosition position) {
			return set("popWinPosition", position);
		}
		
		public OperateCenterConfig build() {
			Log.i("OperateCenterConfig", "build" + mSettings);
			return new OperateCenterConfig();
		}
	}
}
