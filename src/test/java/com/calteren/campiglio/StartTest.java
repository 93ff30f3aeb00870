/*
 * Checks under Robolectric that the package's launcher intent names MainActivityCampiglio, and
 * that this activity, built from that intent, runs inside a GeneralCampiglio application.
 */
package com.calteren.campiglio;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMainActivityWithGeneralCampiglio() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivityCampiglio.class.getName(), launch.getComponent().getClassName());
		// setup() drives the activity through its creation lifecycle before get() returns it.
		MainActivityCampiglio activity = Robolectric.buildActivity(MainActivityCampiglio.class, launch).setup().get();
		assertTrue(activity.getApplication() instanceof GeneralCampiglio);
	}
}
