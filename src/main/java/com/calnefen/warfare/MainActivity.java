/*
 * Runs the Cocos2d-x game activity. On creation it installs the plugin callback delegate and
 * publishes itself as PluginHelper.s_activity, then registers the notification receiver and starts
 * the Umeng and 4399 SDKs. Resume, pause and activity-result events are passed on to PluginHelper.
 */
package com.calnefen.warfare;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;

import ox.zjh.plugin.PluginHelper;

public class MainActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ox.zjh.plugin.Plugin.setDelegate(new PluginDelegate());
		// This must come before the two calls below, because registerNotificationReceiver and
		// Plugin4399.initPlugin both read PluginHelper.s_activity.
		PluginHelper.s_activity = this;
		
		Plugin.registerNotificationReceiver("com.example.warfare.notification");
		
		// umeng
		UMConfigure.init(this, "", "taptap", UMConfigure.DEVICE_TYPE_PHONE, "");
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		
		// 4399
		Plugin4399.initPlugin("");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PluginHelper.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PluginHelper.onPause();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When PluginHelper reports the result as handled, the superclass never sees it.
		if (PluginHelper.onActivityResult(requestCode, resultCode, data)) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
