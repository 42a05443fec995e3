/*
 * Forwards string messages from Java to Unity. Msg passes a method name and text to
 * UnityPlayer.UnitySendMessage, aimed at the scene object named by UnityObjectName, and instance()
 * creates one shared object on first use and returns it afterwards.
 */
package com.ixvetix.android.nativeplugin;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class SendMessageToUnity extends UnityPlayerActivity {

	// Name of the Unity object that receives the messages
	public static final String UnityObjectName = "AndroidNative001";
	
	private static SendMessageToUnity _instance = null;
	
	public static SendMessageToUnity instance() {
		if(_instance == null) {
			_instance = new SendMessageToUnity();
		}
		return _instance;
	}
	
	public void Msg(String methodname, String message) {
		UnityPlayer.UnitySendMessage(UnityObjectName,methodname,message);
	}

}
