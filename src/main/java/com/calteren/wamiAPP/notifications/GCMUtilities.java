/*
 * Starts GCM registration and keeps the resulting id in the private preferences file that
 * getAppSettings names. initGMC sends a REGISTER request to the GCM services package only while no
 * id is stored. The answer comes back through GCMBroadcastReceiver to GCMIntentService, which
 * stores it here with setRegistrationId.
 */
package com.calteren.wamiAPP.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import settings.General;

public class GCMUtilities {

	private static final String GSF_PACKAGE = "com.google.android.gsf";
	private static final String REGISTRATION_ID = "gcm_registration_id";

	/**
	 * Asks GCM for a registration id, unless one is stored. Throws UnsupportedOperationException on
	 * a device without GCM.
	 */
	public static void initGMC(Context context) {
		try {
			// This call only checks that the package is installed. NameNotFoundException becomes
			// UnsupportedOperationException, which the caller has to handle.
			context.getPackageManager().getPackageInfo(GSF_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new UnsupportedOperationException("GCM is not on this device: " + GSF_PACKAGE + " is missing");
		}
		if (getRegistrationId(context).length() == 0) {
			Intent register = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(GSF_PACKAGE);
			// The app PendingIntent lets GCM identify the requesting app.
			register.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
			register.putExtra("sender", ((General) context.getApplicationContext()).getGCMSenderID());
			context.startService(register);
		}
	}

	/** The stored registration id, "" when there is none. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(REGISTRATION_ID, "");
	}

	static void setRegistrationId(Context context, String registrationId) {
		// commit writes to disk before returning, unlike apply.
		preferences(context).edit().putString(REGISTRATION_ID, registrationId).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(((General) context.getApplicationContext()).getAppSettings(),
				Context.MODE_PRIVATE);
	}
}
