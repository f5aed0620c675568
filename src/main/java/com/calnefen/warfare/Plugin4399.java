/*
 * Wraps the 4399 OperateCenter. initPlugin configures and initializes the singleton and stores it
 * in s_opeCenter, so it has to run before login. A successful logout or account switch restarts
 * the app through Plugin.reboot. Login results reach scripts through ox.zjh.plugin.Plugin.callback
 * under the name "Plugin4399.login".
 */
package com.calnefen.warfare;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import ox.zjh.plugin.PluginHelper;

public class Plugin4399 {
	// private static members
	private static OperateCenter s_opeCenter;
	
	public static void initPlugin(String gameKey) {
		s_opeCenter = OperateCenter.getInstance();
		
		OperateCenterConfig config = new OperateCenterConfig.Builder(PluginHelper.s_activity)
				// 初始化所需参数
				// 游戏gameKey
				.setGameKey(gameKey)
				//设置是否开启debug
				.setDebugEnabled(false)
				// 设置游戏横竖屏方向
				.setOrientation(0)
				.setSupportExcess(true)
				// 游戏浮标的样式，定义在OperateCenterConfig.PopLogoStyle.
				.setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
				// 游戏浮标的位置，定义在OperateCenterConfig.PopWinPosition.
				.setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
				.build();
		
		s_opeCenter.setConfig(config);
		
		s_opeCenter.init(PluginHelper.s_activity, new OperateCenter.OnInitGloabListener() {
			
			@Override
			public void onUserAccountLogout(boolean isSuccess) {
				// A restart makes the game begin again under the current account state rather than
				// carrying on the old session.
				if (isSuccess) {
					Plugin.reboot();
				}
			}
			
			@Override
			public void onSwitchUserAccountFinished(boolean isSwitchAccountSuccessful, User currentUser) {
				if (isSwitchAccountSuccessful) {
					Plugin.reboot();
				}
			}
			
			@Override
			public void onInitFinished(boolean isInitSuccessful, User currentUser) {
				
			}
		});
		
		return;
	}
	
	public static void login() {
		// The SDK login call is posted to the UI thread, so login can be called from any thread.
		PluginHelper.s_activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				s_opeCenter.login(PluginHelper.s_activity, new OperateCenter.OnLoginFinishedListener() {
					@Override
					public void onLoginFinished(boolean isLoginSuccessful, int resultCode, User user) {
						if (isLoginSuccessful) {
							// Code 0 with uid, name and nick joined by "|"; uid 42, name "a", nick
							// "b" gives "42|a|b".
							ox.zjh.plugin.Plugin.callback("Plugin4399.login", 0, user.getUid() + "|" + user.getName() + "|" + user.getNick());
						}
						else {
							// Code 1 with the SDK result code as text, for example "5".
							ox.zjh.plugin.Plugin.callback("Plugin4399.login", 1, "" + resultCode);
						}
					}
				});
			}
		});
	}
}
