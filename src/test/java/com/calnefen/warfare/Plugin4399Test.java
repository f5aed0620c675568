/*
 * Drives Plugin4399 through the stub sign-in center, whose held account decides each login result.
 */
package com.calnefen.warfare;

import static org.junit.Assert.assertEquals;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.junit.Test;

public class Plugin4399Test extends LaunchedTest {
	@Test
	public void loginAnswersLua() {
		OperateCenter.getInstance().setUser(null);
		Plugin4399.login();
		// With no account the code is 1 and the message is the stub's NO_ACCOUNT value, while with
		// an account the code is 0 and the uid, name and nick follow, each after a '|'.
		assertEquals("PluginCallback Plugin4399.login|1|" + OperateCenter.NO_ACCOUNT, lastLog("Cocos2dxLuaJavaBridge"));
		
		OperateCenter.getInstance().setUser(new User("1001", "hero", "Hero"));
		Plugin4399.login();
		assertEquals("PluginCallback Plugin4399.login|0|1001|hero|Hero", lastLog("Cocos2dxLuaJavaBridge"));
	}
	
	@Test
	public void logoutOrSwitchRestartsTheGame() {
		OperateCenter.getInstance().logout();
		PluginTest.assertRestarted(activity);
		OperateCenter.getInstance().switchUser(new User("1002", "rival", "Rival"));
		PluginTest.assertRestarted(activity);
	}
}
