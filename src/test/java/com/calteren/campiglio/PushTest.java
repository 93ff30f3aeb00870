/*
 * Robolectric tests of the push flow under TestGeneral. Starting MainActivityCampiglio asks GCM
 * for an id once per process, and not at all without GCM or a network. Broadcast GCM answers pass
 * through the manifest receiver into GCMIntentService, whose listener logs under
 * MainActivityCampiglio and whose success leads to a /register post. A pushed message becomes a
 * notification that opens home.
 */
package com.calteren.campiglio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestGeneral.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void installGcm() {
		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		// Registering the GCM services package with the shadow package manager is what lets
		// getPackageInfo in initGMC succeed.
		shadowOf(app.getPackageManager()).installPackage(gsf);
	}

	private boolean logged(String msg) {
		return ShadowLog.getLogsForTag("MainActivityCampiglio").stream().anyMatch(log -> log.msg.equals(msg));
	}

	/** Plays GCM: its intent goes through the manifest's receiver to the app's push service. */
	private void gcm(Intent intent) {
		app.sendBroadcast(intent);
		// Idling the main looper delivers the broadcast, so GCMBroadcastReceiver has started the
		// service before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// create() runs onCreate, and with it setGeneral, before handleIntent calls onHandleIntent
		// on the test thread.
		Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
	}

	@Test
	public void startRegistersWithGcmOncePerProcess() {
		installGcm();
		Robolectric.buildActivity(MainActivityCampiglio.class).setup();
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("com.google.android.gsf", register.getPackage());
		assertEquals("YOUR_GCM_SENDER_ID", register.getStringExtra("sender"));
		assertTrue(register.getParcelableExtra("app") instanceof PendingIntent);

		// A second start in the same process, with the same Application, must start nothing.
		Robolectric.buildActivity(MainActivityCampiglio.class).setup();
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void startDoesNotRegisterWithoutGcmOrOffline() {
		Robolectric.buildActivity(MainActivityCampiglio.class).setup();
		assertNull(shadowOf(app).getNextStartedService());
		// Without GCM, the start must log that GCM is unsupported instead of failing.
		assertTrue(logged("GCM non supportato su questo dispositivo"));

		((GeneralCampiglio) app).setHasTriedToRegisterToGCM(false);
		// The attempt flag was reset, so this start tries again. With GCM present, a null active
		// network must still prevent registration.
		installGcm();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivityCampiglio.class).setup();
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void registrationAnswersReachTheActivityAndTheServer() throws Exception {
		Robolectric.buildActivity(MainActivityCampiglio.class).setup();
		gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "abc123"));
		assertTrue(logged("onRegistrationSuccess"));
		// The success answer stores abc123, and the test expects it posted to /register as
		// regId=abc123.
		assertEquals("regId=abc123", TestGeneral.await("/register"));

		gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertTrue(logged("onRegistrationFailure"));
		// Runs after the success, so there is a stored id for the unregistration to clear.
		gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", app.getPackageName()));
		assertTrue(logged("onUnregistrationSuccess"));
	}

	@Test
	public void pushMessageShowsNotificationThatOpensHome() {
		gcm(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Fresh snow"));
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		// The icons come from the app's subclass, the title from app_name and the text from the
		// message extra.
		assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
		assertNotNull(notification.getLargeIcon());
		assertEquals("Campiglio", shadowOf(notification).getContentTitle());
		assertEquals("Fresh snow", shadowOf(notification).getContentText());
		// The tap intent must target the home class that General gives, here
		// MainActivityCampiglio.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivityCampiglio.class.getName(), tap.getComponent().getClassName());
	}
}
