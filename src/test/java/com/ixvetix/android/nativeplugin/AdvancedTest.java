/*
 * Drives the Advanced plug-in calls on a Robolectric device where a UnityPlayerActivity has been
 * created. Results are checked either directly or through the messages sent back to Unity, which
 * UnityLog.last() reads as "gameObject.method: message" lines. A permission request takes one of
 * two paths: RequestPermission answers at once, or it starts RuntimePermissionActivity, whose
 * onRequestPermissionsResult sends the answer and finishes.
 */
package com.ixvetix.android.nativeplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvancedTest {
	private Activity activity;

	@Before
	public void startUnity() {
		// setup() runs onCreate, which sets UnityPlayer.currentActivity to this new activity
		// before any test body runs.
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/** Asks for CAMERA while it is not granted, and returns the prompt's activity once it has asked. */
	private RuntimePermissionActivity askForCamera() {
		Advanced.RequestPermission("CAMERA");
		// The short name "CAMERA" must arrive as the full Manifest.permission.CAMERA in the
		// "permission" extra of the started activity.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(RuntimePermissionActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(Manifest.permission.CAMERA, started.getStringExtra("permission"));
		RuntimePermissionActivity prompt = Robolectric.buildActivity(RuntimePermissionActivity.class, started).setup().get();
		// Building the prompt from that intent triggers its request, which Robolectric records
		// rather than showing, under request code 1.
		ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
		return prompt;
	}

	@Test
	public void requestPermissionAsksAndSendsGranted() {
		RuntimePermissionActivity prompt = askForCamera();
		prompt.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
		// A granted result under code 1 reaches Unity as method RuntimePermissionsReceiver with
		// message Granted, and the prompt then finishes itself.
		assertEquals("AndroidNative001.RuntimePermissionsReceiver: Granted", UnityLog.last());
		assertTrue(prompt.isFinishing());
	}

	@Test
	public void requestPermissionAnswersAtOnceWhenGranted() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Advanced.RequestPermission("CAMERA");
		assertEquals("AndroidNative001.RuntimePermissionsReceiver: AlreadyGranted", UnityLog.last());
		// With the permission already held, no prompt activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void permissionDeniedOrEmptyAnswerSendsDeniedAndOtherCodesOnlyFinish() {
		RuntimePermissionActivity prompt = askForCamera();
		prompt.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("AndroidNative001.RuntimePermissionsReceiver: Denied", UnityLog.last());
		assertTrue(prompt.isFinishing());

		prompt = askForCamera();
		// Empty permission and result arrays also produce Denied.
		prompt.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertEquals("AndroidNative001.RuntimePermissionsReceiver: Denied", UnityLog.last());

		prompt = askForCamera();
		// Counting the "Unity" log lines before and after shows that a result under code 2 sends
		// no message, yet the prompt still finishes.
		int sent = ShadowLog.getLogsForTag("Unity").size();
		prompt.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
		assertEquals(sent, ShadowLog.getLogsForTag("Unity").size());
		assertTrue(prompt.isFinishing());
	}

	@Test
	public void androidVersionIsMarshmallowOrHigher() {
		// Holds under the SDK level Robolectric runs these tests at.
		assertTrue(Advanced.CheckAndroidVersionIsMarshmallowOrHigher());
	}

	@Test
	public void installedFromTheStoreButNotSideloaded() {
		activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.android.vending");
		assertTrue(Advanced.GetAppInstalledPackage());
		// With no installer recorded, as for a sideloaded install, the check returns false.
		activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), null);
		assertFalse(Advanced.GetAppInstalledPackage());
	}

	@Test
	public void storagePathIsTheExternalStorageDirectory() {
		assertEquals(Environment.getExternalStorageDirectory().getPath(), Advanced.GetInternalStoragePath());
	}

	@Test
	public void permissionIsGrantedOnlyOnceGranted() {
		assertFalse(Advanced.CheckPermissionIsGranted("CAMERA"));
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		assertTrue(Advanced.CheckPermissionIsGranted("CAMERA"));
	}

	@Test
	public void screenshotIsWrittenAsPngIntoTheSubfolder() throws IOException {
		new Advanced().TakeScreenshoot("Shots");
		// A count of exactly one relies on the Shots folder holding nothing else when the test
		// starts.
		File[] shots = new File(Advanced.GetInternalStoragePath(), "Shots").listFiles();
		assertEquals(1, shots.length);
		assertTrue(shots[0].getName().endsWith(".png"));
		byte[] header = new byte[4];
		try (FileInputStream in = new FileInputStream(shots[0])) {
			assertEquals(4, in.read(header));
		}
		// These are the first four bytes of the PNG signature: 0x89 followed by the ASCII letters
		// P, N, G.
		assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, header);
	}
}
