/*
 * Extends the shared main screen with a one-time push-notification registration: onCreate starts
 * it only if the application has not yet recorded an attempt, and this activity then receives the
 * registration callbacks, forwarding a successful registration to the server.
 */
package com.calteren.campiglio;

import android.os.Bundle;

import com.calteren.wamiAPP.MainActivityCityB;
import com.calteren.wamiAPP.fragments.NotificationsFragment;
import com.calteren.wamiAPP.log.Log;
import com.calteren.wamiAPP.notifications.GCMUtilities;
import com.calteren.wamiAPP.notifications.OnPushNotificationRegistrationEvent;
import com.calteren.wamiAPP.utils.Utilities;

import settings.General;

public class MainActivityCampiglio extends MainActivityCityB implements OnPushNotificationRegistrationEvent {

	private static final String TAG = "MainActivityCampiglio";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!((General) getApplication()).hasTriedToRegisterToGCM()) {
			// The flag is set whether or not registration starts or succeeds, so a device offline
			// at this moment is not retried while the flag stays set.
			startRegistrationToGCM();
			((General) getApplication()).setHasTriedToRegisterToGCM(true);
		}
	}

	private void startRegistrationToGCM() {
		if (Utilities.checkNetworkConnectionNoToast(this)) {
			// The listener is installed before initialisation so the callbacks below reach this
			// activity; without a connection nothing happens at all.
			GCMIntentService.setOnPushNotificationRegistrationEventListener(this);
			try {
				GCMUtilities.initGMC(this);
			} catch (UnsupportedOperationException e) {
				Log.d(TAG, "GCM non supportato su questo dispositivo");
			}
		}
	}

	@Override
	public void onRegistrationSuccess() {
		Log.d(TAG, "onRegistrationSuccess");
		NotificationsFragment.sendRegistrationIDToServer(this, false);
	}

	@Override
	public void onRegistrationFailure(String GCMError) {
		Log.d(TAG, "onRegistrationFailure");
	}

	@Override
	public void onUnregistrationSuccess(String registrationID) {
		Log.d(TAG, "onUnregistrationSuccess");
	}

}
