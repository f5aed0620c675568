package com.calnefen.warfare;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// MainActivity launched as Android does; the statics of Plugin outlive a test, so its receiver goes with it
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	
	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}
	
	@After
	public void unregister() {
		Plugin.unregisterReceiver();
	}
	
	protected static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}
}
