/*
 * Robolectric tests that RateMyGame reports the app's label and version as JSON, and that rating
 * opens a market details link for this package, using an activity built per test instance.
 */
package com.jallalia.plugins.ratemygame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateMyGameTest {
	
	UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
	
	@Test
	public void getAppInfo() {
		// Pointing labelRes at the platform string resolves the app name to "OK".
		activity.getApplicationInfo().labelRes = android.R.string.ok;
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.2";
		assertEquals("{\"appName\":\"OK\",\"appVersion\":\"1.2\"}", RateMyGame.getAppInfo(activity));
	}
	
	@Test
	public void rate() {
		RateMyGame.rate(activity);
		// The started intent's data carries the package id.
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
