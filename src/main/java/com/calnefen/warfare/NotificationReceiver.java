/*
 * Posts a notification when its broadcast arrives while the game is off screen, taking the ticker,
 * title, text, activity class name and index from the intent's extras. The index serves as both
 * the pending intent's request code and the notification id, so a later broadcast with the same
 * index replaces a notification still shown.
 */
package com.calnefen.warfare;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ox.zjh.plugin.PluginHelper;

public class NotificationReceiver extends BroadcastReceiver {
	private static final String CHANNEL_ID = "warfare";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// none is shown while the game is on screen
		if (PluginHelper.s_isForeground) {
			return;
		}
		
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// creating a channel that exists changes nothing
		nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
		
		int index = intent.getIntExtra("index", 0);
		Intent open = new Intent().setClassName(context, intent.getStringExtra("class_name"));
		// Android 12 and later require a mutability flag, and the update flag lets a reused
		// request code carry the newest intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, index, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setTicker(intent.getStringExtra("ticker"))
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("text"))
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.build();
		nm.notify(index, notification);
	}
}
