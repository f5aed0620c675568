/*
 * Checks Plugin against Robolectric's shadow services: notifications become alarms that are fired
 * by hand and post only once the activity is paused, copyText and getPackageName go through the
 * launched activity, and reboot restarts the game. assertRestarted is shared with Plugin4399Test.
 */
package com.calnefen.warfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

public class PluginTest extends LaunchedTest {
	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager)activity.getSystemService(Context.ALARM_SERVICE));
	}
	
	/**
	 * Fires the earliest scheduled alarm and idles the main looper so its broadcast is handled
	 * before the notification is looked up by id, and null means none was posted.
	 */
	private Notification fire(int id) {
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}
	
	@Test
	public void addAndRemoveNotifications() {
		long now = System.currentTimeMillis();
		int first = Plugin.addNotification(60, "ticker", "title", "text");
		int second = Plugin.addNotification(120, "ticker", "title", "text");
		// Each call's id is one more than the last.
		assertEquals(first + 1, second);
		assertEquals(2, alarms().getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// A delay of 60 seconds should land about 60000 ms from now, and 5000 ms of slack covers
		// the time the test itself takes.
		assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 60000) < 5000);
		// Android 12 and later refuse a pending intent without a mutability flag
		assertTrue(shadowOf(alarm.operation).isImmutable());
		
		Plugin.removeNotification(first);
		assertEquals(1, alarms().getScheduledAlarms().size());
		// Only the 120-second alarm is left, so the next trigger is at least 115000 ms away.
		assertTrue(alarms().peekNextScheduledAlarm().getTriggerAtMs() - now >= 115000);
	}
	
	@Test
	public void notificationShowsOnlyInTheBackground() {
		int id = Plugin.addNotification(60, "ticker", "Attack!", "Your troops are ready");
		// The activity is still resumed, so the receiver returns before posting and the lookup
		// gives null.
		assertNull(fire(id));
		
		id = Plugin.addNotification(60, "ticker", "Attack!", "Your troops are ready");
		// Once paused, the game counts as off screen, so this alarm's notification is posted.
		controller.pause();
		Notification notification = fire(id);
		assertEquals("Attack!", shadowOf(notification).getContentTitle());
		assertEquals("Your troops are ready", shadowOf(notification).getContentText());
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(notification.contentIntent).isImmutable());
	}
	
	@Test
	public void copyTextAndPackageName() {
		Plugin.copyText("clan 42");
		ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("clan 42", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("com.calnefen.warfare", Plugin.getPackageName());
	}
	
	@Test
	public void rebootStartsANewTask() {
		Plugin.reboot();
		assertRestarted(activity);
	}
	
	static void assertRestarted(MainActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
