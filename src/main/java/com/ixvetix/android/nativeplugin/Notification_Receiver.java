/*
 * Posts a local notification when an alarm set by Notifications.CreateLocalNotification fires. The
 * intent carries only the id. Title, text, vibration and auto-cancel are read from the
 * "NativePluginForAndroid" preferences under keys ending in that id, so they must be written
 * before the alarm goes off.
 */
package com.ixvetix.android.nativeplugin;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.unity3d.player.UnityPlayerActivity;

public class Notification_Receiver extends BroadcastReceiver
{
	/**
	 * LOLLIPOP_MR1 is API 22, so this is true from API 23 on.
	 */
	private boolean IsVersionMarshmallowOrHigher(){
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
	}
	@Override public void onReceive(Context ctx, Intent intent)
	{
		// Missing stored values fall back to an empty title and text, no vibration and auto-cancel
		// on. A missing id becomes 0.
		int id = intent.getIntExtra("id", 0);

		SharedPreferences settings = ctx.getSharedPreferences("NativePluginForAndroid", Context.MODE_PRIVATE);
		String Title = settings.getString("Title_" + String.valueOf(id), "");
		String Content = settings.getString("Content_" + String.valueOf(id), "");
		boolean DoVibrate = settings.getBoolean("Vibrate_" + String.valueOf(id), false);
		boolean CancelOnTouch = settings.getBoolean("AutoCancel_" + String.valueOf(id), true);

		PendingIntent MainPendingIntent = PendingIntent.getActivity(ctx, 0, new Intent(ctx, UnityPlayerActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx)
			.setSmallIcon(ctx.getApplicationInfo().icon)
			.setContentTitle(Title)
			.setContentText(Content);
		mBuilder.setContentIntent(MainPendingIntent);
		mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		mBuilder.setAutoCancel(CancelOnTouch);
		if(IsVersionMarshmallowOrHigher()){
			// the receiver's own context is used, as no activity may be running when the alarm fires
			if (ctx.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
				// The pattern waits 250 ms, vibrates 500 ms, pauses 250 ms and vibrates 500 ms; an
				// empty array asks for no vibration. On API 23 and up, no pattern is set without
				// the VIBRATE permission.
				if(DoVibrate)mBuilder.setVibrate(new long[]{250,500, 250, 500});
				else mBuilder.setVibrate(new long[]{});}}
		else{
			if(DoVibrate)	mBuilder.setVibrate(new long[]{250,500, 250, 500});
			else 			mBuilder.setVibrate(new long[]{});}
		NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);		
		// Because the id is also the notification id, a later alarm with the same id replaces the
		// notification on screen.
		mNotificationManager.notify(id, mBuilder.build());
	}
}
