/*
 * Checks that WebViewActivity_Small opens as a full-screen, title-less, sensor-landscape window
 * showing a red 500 by 500 panel. It also checks that the activity's dp and pixel conversions
 * scale by density over 160.
 */
package com.ixvetix.android.nativeplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivity_SmallTest {
	@Test
	public void showsARedPanelFullScreenInLandscape() {
		WebViewActivity_Small activity = Robolectric.buildActivity(WebViewActivity_Small.class).setup().get();
		Window window = activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The panel is taken as the last child of the content view, the one added most recently.
		FrameLayout panel = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
		assertEquals(Color.RED, ((ColorDrawable) panel.getBackground()).getColor());
		// The 500 is compared against the raw layout params, with no dp conversion applied.
		assertEquals(500, panel.getLayoutParams().width);
		assertEquals(500, panel.getLayoutParams().height);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void convertsByDensityOver160() {
		WebViewActivity_Small activity = Robolectric.buildActivity(WebViewActivity_Small.class).setup().get();
		// xhdpi is 320 dpi, a factor of 320 / 160 = 2, so 100 dp becomes 200 px and 200 px becomes
		// 100 dp.
		assertEquals(200, activity.convertDpToPixel(100));
		assertEquals(100, activity.convertPixelsToDp(200));
	}
}
