/*
 * Static helpers that rely on PluginHelper.s_activity being set. They schedule local notifications
 * as alarms that broadcast to NotificationReceiver, cancel those alarms, restart the app and copy
 * text. registerNotificationReceiver must run first, because add and remove both build their
 * intents from s_actionName, which only it sets.
 */
package com.calnefen.warfare;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import ox.zjh.plugin.PluginHelper;
import ox.zjh.plugin.PluginUtils;

public class Plugin {
	/**
	 * Set once, by the first registration, and used as the action of every alarm intent.
	 */
	private static String s_actionName;
	
	// private members
	private static NotificationReceiver s_receiver;
	/**
	 * Request code of each alarm's PendingIntent, also returned as its id; a fresh value per call
	 * keeps alarms from replacing each other.
	 */
	private static int s_notificationId;
	private static int s_index;
	
	// public static functions
	public static void registerNotificationReceiver(String actionName) {
		// Later calls do nothing, even with a different action name, so the first action stays in
		// use.
		if (s_receiver == null) {
			s_actionName = actionName;
			
			IntentFilter filter = new IntentFilter();
			filter.addAction(s_actionName);
			s_receiver = new NotificationReceiver();
			
			// On API 33 and above the receiver is registered as not exported, so only this app's
			// broadcasts reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				PluginHelper.s_activity.getApplicationContext().registerReceiver(s_receiver, filter, Context.RECEIVER_NOT_EXPORTED);
			}
			else {
				PluginHelper.s_activity.getApplicationContext().registerReceiver(s_receiver, filter);
			}
		}
		
		return;
	}
	
	public static void unregisterReceiver() {
		if (s_receiver != null) {
			PluginHelper.s_activity.getApplicationContext().unregisterReceiver(s_receiver);
			// Clearing the field lets registerNotificationReceiver register again later.
			s_receiver = null;
		}
		
		return;
	}
	
	public static void reboot() {
		// Starts a fresh MainActivity in a new task and then kills the current process.
		Intent intent= new Intent(PluginHelper.s_activity, MainActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	PluginHelper.s_activity.startActivity(intent);
    	
    	android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public static void copyText(String text) {
		PluginUtils.clipText(text);
		return;
	}
	
	public static String getPackageName() {
		return PluginUtils.getPackageName();
	}
	
	public static int addNotification(int delay, String ticker, String title, String text) {
		// The delay is in seconds and is widened to long before multiplying, so large values don't
		// overflow int; a delay of 3600 fires 3,600,000 ms from now.
		long triggerAtTime = System.currentTimeMillis() + ((long)delay) * 1000;
		
    	Intent intent = new Intent(s_actionName);
    	intent.putExtra("class_name", PluginHelper.s_activity.getClass().getName());
    	intent.putExtra("ticker", ticker);
    	intent.putExtra("title", title);
    	intent.putExtra("text", text);
    	intent.putExtra("index", ++s_index);
    	
		PendingIntent pendingIntent = PendingIntent.getBroadcast(PluginHelper.s_activity, ++s_notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		AlarmManager am = (AlarmManager)PluginHelper.s_activity.getSystemService(Context.ALARM_SERVICE);
    	// RTC_WAKEUP uses wall-clock time and wakes the device; the system may defer set() alarms.
    	am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
    	
    	return s_notificationId;
	}
	
	/**
	 * id is a value returned by addNotification. Extras play no part in intent matching, so a bare
	 * intent with the same action and request code is enough.
	 */
	public static void removeNotification(int id) {
		// the intent must match the one used in addNotification for the alarm to be cancelled
		PendingIntent pendingIntent = PendingIntent.getBroadcast(PluginHelper.s_activity, id, new Intent(s_actionName), PendingIntent.FLAG_IMMUTABLE);
		
    	AlarmManager am = (AlarmManager)PluginHelper.s_activity.getSystemService(Context.ALARM_SERVICE);
    	am.cancel(pendingIntent);
    	
    	return;
	}
}
