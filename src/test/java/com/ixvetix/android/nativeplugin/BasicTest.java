/*
 * Exercises the Basic plug-in calls on a Robolectric device with a UnityPlayerActivity in place,
 * covering vibration, version, device id, dialogs, loading, battery, network, ping and sharing.
 * Dialog tests take the latest dialog from Robolectric, press its buttons with tap(), and check
 * the "AndroidNative001.<receiver>: <message>" line from UnityLog.last() and whether the dialog
 * closed. Battery and network tests first seed the device state through a sticky broadcast or the
 * connectivity shadow, then make the call.
 */
package com.ixvetix.android.nativeplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BasicTest {
	private Activity activity;

	@Before
	public void startUnity() {
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	private static void tap(View button) {
		button.performClick();
		// Click handlers can post work such as dismissing to the main looper, so idling runs it
		// before the assertions that follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void vibrateRunsTheVibratorForTheGivenTime() {
		Basic.Vibrate(300);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// The shadow records the length of the last vibration, so the 300 passed in must come out
		// as 300 ms.
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void getVersionJoinsCodeAndNameOfTheManifest() {
		// The app's version code and version name, 1 and 1.0 here, joined by "<:>".
		assertEquals("1<:>1.0", Basic.GetVersion());
	}

	@Test
	public void getDeviceIdReadsAndroidId() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", Basic.GetDeviceID());
	}

	@Test
	public void alertSendsTheTappedLabelAndDismisses() {
		Basic.ShowAlert("Quit", "Leave the game?", "Yes", "No", "Later", true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave the game?", shadowOf(dialog).getMessage().toString());
		// What reaches Unity is the label of the pressed button, Yes, rather than a button index.
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("AndroidNative001.AlertReceiver: Yes", UnityLog.last());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void alertNegativeAndNeutralSendTheirOwnLabelsAndNeutralNeedsNegative() {
		Basic.ShowAlert("Quit", "Leave the game?", "Yes", "No", "Later", true);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertEquals("AndroidNative001.AlertReceiver: No", UnityLog.last());
		Basic.ShowAlert("Quit", "Leave the game?", "Yes", "No", "Later", true);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
		assertEquals("AndroidNative001.AlertReceiver: Later", UnityLog.last());

		Basic.ShowAlert("Quit", "Leave the game?", "Yes", "", "Later", true);
		// With an empty negative label, the neutral button stays hidden (GONE) even though Later
		// is given.
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void datePickerOkSendsTheSetDate() {
		Basic.ShowDatePicker("Birthday", "OK", "Cancel");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Date and time pickers share one dialog layout, and the picker not in use is set to GONE.
		assertEquals(View.GONE, dialog.findViewById(R.id.timePicker).getVisibility());
		((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 2, 5);
		// updateDate takes a zero-based month, but the message carries the raw 2. Day, month and
		// year are joined by colons, giving 5:2:2024.
		tap(dialog.findViewById(R.id.picker_okay));
		assertEquals("AndroidNative001.DatePickerReceiver: 5:2:2024", UnityLog.last());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void timePickerOkSendsTheSetTime() {
		Basic.ShowTimePicker("Alarm", "OK", "Cancel");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.datePicker).getVisibility());
		TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker);
		timePicker.setHour(9);
		timePicker.setMinute(5);
		tap(dialog.findViewById(R.id.picker_okay));
		// Hour and minute are joined by a colon without zero padding, so 9 and 5 give 9:5.
		assertEquals("AndroidNative001.TimePickerReceiver: 9:5", UnityLog.last());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void pickerCancelSendsASpaceAndDismisses() {
		Basic.ShowDatePicker("Birthday", "OK", "Cancel");
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap(dialog.findViewById(R.id.picker_cancel));
		// Cancel sends a single space as the message, which is why two spaces follow the colon
		// here.
		assertEquals("AndroidNative001.DatePickerReceiver:  ", UnityLog.last());
		assertFalse(dialog.isShowing());

		Basic.ShowTimePicker("Alarm", "OK", "Cancel");
		dialog = ShadowDialog.getLatestDialog();
		tap(dialog.findViewById(R.id.picker_cancel));
		assertEquals("AndroidNative001.TimePickerReceiver:  ", UnityLog.last());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loadingShowsThenHides() {
		Basic.ShowLoading(true, "Loading");
		// progressBar is a static field holding the shown dialog. It is kept in a local because
		// hiding sets the field back to null.
		Dialog dialog = Basic.progressBar;
		assertTrue(dialog.isShowing());
		Basic.ShowLoading(false, "");
		assertFalse(dialog.isShowing());
		assertNull(Basic.progressBar);
	}

	@Test
	public void loadingWithoutMessageTakesTheLayout() {
		Basic.ShowLoading(true, "");
		assertNotNull(Basic.progressBar.findViewById(R.id.loading_text));
	}

	private void sendBattery(Intent battery) {
		// The broadcast is sent as sticky, so the battery intent stays available to later reads of
		// ACTION_BATTERY_CHANGED.
		activity.sendStickyBroadcast(battery.setAction(Intent.ACTION_BATTERY_CHANGED));
	}

	@Test
	public void batteryLevelIsPercentOfTheBroadcast() {
		sendBattery(new Intent().putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
		// A level of 45 on a scale of 50 is 45 / 50 × 100 = 90 percent.
		assertEquals(90.0f, Basic.GetBatteryLevel(), 0.001f);
	}

	@Test
	public void batteryLevelWithoutScaleIsFifty() {
		sendBattery(new Intent().putExtra(BatteryManager.EXTRA_LEVEL, 45));
		// With no EXTRA_SCALE extra, the call is expected to report 50.
		assertEquals(50.0f, Basic.GetBatteryLevel(), 0.001f);
	}

	private void connect(int type) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A negative type stands for no connection and clears the active network. Any other type
		// is installed as a connected network of that type.
		shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	@Test
	public void networkTypeIsOneForWifi() {
		connect(ConnectivityManager.TYPE_WIFI);
		assertEquals(1, Basic.GetConnectivityNetworkType());
	}

	@Test
	public void networkTypeIsTwoForMobileAndZeroForNone() {
		connect(ConnectivityManager.TYPE_MOBILE);
		// Mobile maps to 2 and wifi to 1, while having no active network gives 0.
		assertEquals(2, Basic.GetConnectivityNetworkType());
		connect(-1);
		assertEquals(0, Basic.GetConnectivityNetworkType());
	}

	@Test
	public void netIsAvailableWhenThePingAnswers() {
		// PingAddress is a static field that steers NetIsAvailable, and the loopback address
		// answers on the test machine.
		Basic.PingAddress = "127.0.0.1";
		assertTrue(Basic.NetIsAvailable());
	}

	@Test
	public void netIsNotAvailableWhenThePingFails() {
		Basic.PingAddress = "";
		assertFalse(Basic.NetIsAvailable());
	}

	@Test
	public void shareTextStartsAChooserForThePlainText() {
		Basic.ShareText("My score: 120");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, so the text and MIME type are
		// checked on that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("My score: 120", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
