// Stand-in for the Cocos2d-x engine's Lua bridge: there is no Lua here, so a call is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaGlobalFunctionWithString(String function, String value) {
		Log.i("Cocos2dxLuaJavaBridge", function + " " + value);
		return 0;
	}
}
