/*
 * Checks local notifications: CreateLocalNotification parses a "day.month.year hour.minute.second"
 * date and sets an RTC_WAKEUP alarm. When sent, that alarm's PendingIntent posts the notification
 * under the given id. The tests read the alarm from the AlarmManager shadow, fire it by hand with
 * fire(), and inspect the posted Notification. Replacing and cancelling alarms by id, and showing
 * a toast, are covered too.
 */
package com.ixvetix.android.nativeplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
	private Activity activity;

	@Before
	public void startUnity() {
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		// The AlarmManager shadow keeps each scheduled alarm, so the tests can count alarms and
		// read their trigger time and PendingIntent.
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/** Fires the only scheduled alarm, as the device would, and returns the notification it posts. */
	private Notification fire(int id) throws PendingIntent.CanceledException {
		alarms().get(0).operation.send();
		// Sending the PendingIntent only queues its delivery, and idling the main looper runs it
		// so the notification exists before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	@Test
	public void scheduledNotificationIsPostedWhenTheAlarmFires() throws Exception {
		// VIBRATE must be granted before scheduling for the posted notification to carry a
		// vibration pattern.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
		Notifications.CreateLocalNotification("Chest ready", "Come back to open it", 7, "24.12.2027 18.30.00", true, true);

		Calendar at = Calendar.getInstance();
		// clear() zeroes every field, milliseconds included, so the expected time is exactly
		// 18:30:00.000 on 24 December 2027 in the default time zone.
		at.clear();
		at.set(2027, Calendar.DECEMBER, 24, 18, 30, 0);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);

		Notification notification = fire(7);
		assertEquals("Chest ready", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back to open it", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(activity.getApplicationInfo().icon, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertArrayEquals(new long[]{250, 500, 250, 500}, notification.vibrate);
	}

	@Test
	public void notificationVibratesOnlyWhenAskedAndGranted() throws Exception {
		Notifications.CreateLocalNotification("Chest ready", "Come back to open it", 7, "24.12.2027 18.30.00", false, true);
		Notification notification = fire(7);
		// Without VIBRATE granted, no pattern is set at all (null), and with the fifth argument
		// false, FLAG_AUTO_CANCEL stays unset.
		assertNull(notification.vibrate);
		assertEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
		Notifications.CreateLocalNotification("Chest ready", "Come back to open it", 7, "24.12.2027 18.30.00", false, false);
		// With VIBRATE granted but the last argument false, the pattern is an empty array rather
		// than null.
		assertArrayEquals(new long[0], fire(7).vibrate);
	}

	@Test
	public void unparsableDateSetsTheAlarmNowAndTheSameIdReplacesIt() {
		Notifications.CreateLocalNotification("Chest ready", "Come back to open it", 7, "24.12.2027 18.30.00", true, false);
		long before = System.currentTimeMillis();
		Notifications.CreateLocalNotification("Chest ready", "Come back to open it", 7, "tomorrow", true, false);
		long after = System.currentTimeMillis();

		// Reusing id 7 replaced the first alarm instead of adding one. The unparsable date puts
		// the trigger at the current time, between the two clock reads.
		assertEquals(1, alarms().size());
		long trigger = alarms().get(0).triggerAtTime;
		assertTrue(trigger >= before && trigger <= after);
	}

	@Test
	public void cancelRemovesOnlyThatIdsAlarm() {
		Notifications.CreateLocalNotification("Chest ready", "Come back to open it", 7, "24.12.2027 18.30.00", true, false);
		Notifications.CreateLocalNotification("Daily gift", "Claim it", 8, "25.12.2027 09.00.00", true, false);
		Notifications.CancelLocalNotification(7);
		assertEquals(1, alarms().size());
		// The remaining PendingIntent carries request code 8, the notification id, so cancelling
		// id 7 leaves it in place.
		assertEquals(8, shadowOf(alarms().get(0).operation).getRequestCode());
	}

	@Test
	public void toastShowsTheMessage() {
		Notifications.ShowToast("Saved", Toast.LENGTH_LONG);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
