/*
 * Passes every plugin callback to the Lua global PluginCallback as one string,
 * name|errorCode|errorMsg, for example "x|0|ok".
 */
package com.calnefen.warfare;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import ox.zjh.plugin.IPluginCallback;

public class PluginDelegate implements IPluginCallback {

	@Override
	public void callback(String name, int errorCode, String errorMsg) {
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("PluginCallback", name + "|" + errorCode + "|" + errorMsg);
	}

}
