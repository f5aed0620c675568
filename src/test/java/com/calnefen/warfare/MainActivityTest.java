/*
 * Checks what launching MainActivity sets up, reading the stubs' log lines to see which calls were
 * made, and checks that Plugin.callback reaches the Lua bridge.
 */
package com.calnefen.warfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import ox.zjh.plugin.PluginHelper;

public class MainActivityTest extends LaunchedTest {
	@Test
	public void launchSetsUpThePlugins() {
		assertSame(activity, PluginHelper.s_activity);
		Intent intent = new Intent("com.example.warfare.notification");
		assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(intent).get(0) instanceof NotificationReceiver);
		assertTrue(lastLog("UMConfigure").contains("channel=taptap deviceType=1"));
		assertEquals("setPageCollectionMode AUTO", lastLog("MobclickAgent"));
		assertEquals("init", lastLog("OperateCenter"));
	}
	
	@Test
	public void callbackReachesLua() {
		ox.zjh.plugin.Plugin.callback("Plugin.test", 3, "a|b");
		// The bridge gets the name, code and message joined by '|' into one string, and a '|'
		// inside the message passes through as it is.
		assertEquals("PluginCallback Plugin.test|3|a|b", lastLog("Cocos2dxLuaJavaBridge"));
	}
}
