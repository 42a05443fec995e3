/*
 * Schedules, cancels and shows simple notifications for Unity. CreateLocalNotification saves the
 * text and flags to shared preferences, then sets an RTC_WAKEUP alarm whose broadcast goes to
 * Notification_Receiver, which reads them back by id. CancelLocalNotification removes that alarm
 * by rebuilding a matching PendingIntent.
 */
package com.ixvetix.android.nativeplugin;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Notifications extends UnityPlayerActivity {
	public static void CancelLocalNotification(int id)
	{
		Context ctx = UnityPlayer.currentActivity;
		// PendingIntent matching ignores extras. An intent for the same receiver with request code
		// id therefore matches the one CreateLocalNotification set, and cancels its alarm.
		PendingIntent sender = PendingIntent.getBroadcast(ctx, id, new Intent(ctx, Notification_Receiver.class), 0);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		try
		{
			am.cancel(sender);
		}
		catch (Exception e)
		{
			Log.d("YUDE", "AlarmManager update was not canceled. " + e.toString());
		}
	}

	public static void CreateLocalNotification(String Title, String Content, int id, String ActiveDate, boolean CancelOnTouch, boolean Vibrate)
	{
		Context ctx = UnityPlayer.currentActivity;
		SharedPreferences.Editor settings = ctx.getSharedPreferences("NativePluginForAndroid", Context.MODE_PRIVATE).edit();
		settings.putInt("LastId", id);
		settings.putString("Title_" + String.valueOf(id), Title);
		settings.putString("Content_" + String.valueOf(id), Content);
		settings.putBoolean("AutoCancel_" + String.valueOf(id), CancelOnTouch);
		settings.putBoolean("Vibrate_" + String.valueOf(id), Vibrate);
		// commit writes synchronously, so the values are stored before the alarm that reads them
		// is scheduled.
		settings.commit();
		// ActiveDate uses the pattern "dd.MM.yyyy HH.mm.ss", with dots between day, month and year
		// and between hours, minutes and seconds, read in the device's default time zone.
		Calendar calendar = parseReturnDate(ActiveDate);
		long timeInMillis = calendar.getTimeInMillis();
		Intent myIntent = new Intent(ctx, Notification_Receiver.class);
		myIntent.putExtra("id", id);
		// With flags 0, an existing PendingIntent for the same id is reused, so setting an alarm
		// again for an id replaces its pending alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, id, myIntent, // Pending Intent id must be unique for set alert on multiple dates
			0);
		AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);

	}

	private static Calendar parseReturnDate(String DateTime)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH.mm.ss");
		Calendar calendar = Calendar.getInstance();
		try
		{
			// If parsing fails, the calendar keeps the current time, so the alarm is set for now.
			calendar.setTime(sdf.parse(DateTime));
		}
		catch (ParseException e)
		{
		}
		return calendar;
	}
	
	public static void ShowToast(String message, int length){
        Toast.makeText(UnityPlayer.currentActivity, message, length).show();
	}
}
