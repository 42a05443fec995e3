/*
 * Runs a fullscreen, titleless, landscape Unity player activity and lays a red FrameLayout of
 * fixed pixel size over it. Two helpers convert between density-independent pixels and real pixels
 * using the screen's densityDpi.
 */
package com.ixvetix.android.nativeplugin;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayerActivity;

public class WebViewActivity_Small extends UnityPlayerActivity {
	
	/**
	 * Kept per instance, so a destroyed activity's view tree is not held after it.
	 */
	private FrameLayout layout;
	
	/**
	 * Scales by densityDpi / 160 (DENSITY_DEFAULT) and truncates toward zero; at 320 dpi, 10 dp
	 * gives 20 px.
	 */
	public int convertDpToPixel(int dp){
	    return (int) (dp * ((float)getApplicationContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * Reverses convertDpToPixel; at 480 dpi, 100 px gives 33 dp after truncation.
	 */
	public int convertPixelsToDp(int px){
		return (int) (px / ((float)getApplicationContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ActionBar will be removed
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        // These are raw pixels, not dp, so the panel covers less of a denser screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(500,500);
        layout = new FrameLayout(this);
        layout.setBackgroundColor(Color.RED);
        // addContentView places the panel on top of the Unity view instead of replacing it.
        addContentView(layout, params);
    }
    
}
