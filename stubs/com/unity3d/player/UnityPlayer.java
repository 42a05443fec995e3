// Stand-in for Unity's UnityPlayer: Unity is the host that loads this plug-in and is not rebuilt here.
// Only the members that the plug-in calls; each message to Unity is logged under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	/**
	 * This only logs the message; real Unity calls the method on the named GameObject.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
