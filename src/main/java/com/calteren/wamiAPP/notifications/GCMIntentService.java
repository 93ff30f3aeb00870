/*
 * Processes GCM intents on the IntentService worker thread after GCMBroadcastReceiver forwards
 * them. REGISTRATION answers update the id that GCMUtilities stores and reach a static listener.
 * RECEIVE messages become a notification whose tap opens General's home activity. Each app
 * subclasses the service to supply setGeneral and its notification icons.
 */
package com.calteren.wamiAPP.notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.calteren.wamiAPP.R;

import settings.General;

/**
 * Handles GCM's intents: a registration answer is stored and handed to the listener, a message is
 * shown as a notification that opens the home screen. Each app gives its own icons.
 */
public abstract class GCMIntentService extends IntentService {

	/**
	 * The id is fixed, so each new message replaces the previous notification instead of adding
	 * another.
	 */
	private static final int NOTIFICATION_ID = 1;
	/**
	 * Static so it outlives the service instances, which the system creates and destroys per batch
	 * of intents. When it is null, nobody is told.
	 */
	private static OnPushNotificationRegistrationEvent listener;

	public GCMIntentService() {
		super("GCMIntentService");
	}

	public GCMIntentService(OnPushNotificationRegistrationEvent registrationEvent) {
		this();
		setOnPushNotificationRegistrationEventListener(registrationEvent);
	}

	public static void setOnPushNotificationRegistrationEventListener(OnPushNotificationRegistrationEvent registrationEvent) {
		listener = registrationEvent;
	}

	protected abstract void setGeneral();

	protected abstract int getSmallIconNotification();

	protected abstract int getLargeIconNotification();

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs setGeneral once per instance, after the base onCreate and before any intent reaches
		// onHandleIntent.
		setGeneral();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Other actions are ignored. Listener callbacks run here on the worker thread, not on the
		// main thread.
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			handleRegistration(intent);
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			showNotification(intent.getStringExtra("message"));
		}
	}

	private void handleRegistration(Intent intent) {
		String registrationId = intent.getStringExtra("registration_id");
		String error = intent.getStringExtra("error");
		// The error is checked first, so an answer carrying both an error and an id counts as a
		// failure. An answer with none of the three extras changes nothing.
		if (error != null) {
			if (listener != null) {
				listener.onRegistrationFailure(error);
			}
		} else if (intent.hasExtra("unregistered")) {
			// The old id is read before clearing so the listener can still report it. The empty
			// value makes initGMC register again.
			String oldRegistrationId = GCMUtilities.getRegistrationId(this);
			GCMUtilities.setRegistrationId(this, "");
			if (listener != null) {
				listener.onUnregistrationSuccess(oldRegistrationId);
			}
		} else if (registrationId != null) {
			GCMUtilities.setRegistrationId(this, registrationId);
			if (listener != null) {
				listener.onRegistrationSuccess();
			}
		}
	}

	private void showNotification(String message) {
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service, outside
		// any activity task.
		Intent home = new Intent(this, ((General) getApplication()).getHomeClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
				.setSmallIcon(getSmallIconNotification())
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), getLargeIconNotification()))
				.setContentTitle(getString(R.string.app_name)).setContentText(message)
				.setContentIntent(PendingIntent.getActivity(this, 0, home, 0)).setAutoCancel(true);
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
	}
}
