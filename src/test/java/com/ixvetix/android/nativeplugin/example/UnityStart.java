package com.ixvetix.android.nativeplugin.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.ixvetix.android.nativeplugin.Basic;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part, since Unity is not here: launches the game's activity, calls the plug-in as
 * Unity's scripts do, taps a button as a player would, and prints what comes back.
 * Run with: mvn test -Dtest=UnityStart
 */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {
	@Test
	public void play() {
		// setup() makes this activity UnityPlayer.currentActivity, which the Basic calls below
		// need.
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		System.out.println("Basic.GetVersion() = " + Basic.GetVersion());

		// Nothing is asserted. The run prints what reached Unity, such as
		// "AndroidNative001.AlertReceiver: Yes".
		Basic.ShowAlert("Quit", "Leave the game?", "Yes", "No", "", true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		for (ShadowLog.LogItem message : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("to Unity: " + message.msg);
		}
	}
}
