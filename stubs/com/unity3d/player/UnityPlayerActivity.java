// Stand-in for Unity's UnityPlayerActivity, the launcher activity that Unity runs the game in; Unity is
// not rebuilt here. It only makes itself UnityPlayer.currentActivity, as the plug-in expects.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}
