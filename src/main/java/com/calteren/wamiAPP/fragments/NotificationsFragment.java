/*
 * Reports the stored push registration id to the push server. The URL and the id are read on the
 * calling thread, the POST runs in an AsyncTask, and the optional Toast follows on the main
 * thread.
 */
package com.calteren.wamiAPP.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.calteren.wamiAPP.R;
import com.calteren.wamiAPP.notifications.GCMUtilities;
import com.calteren.wamiAPP.utils.Utilities;

import settings.General;

public class NotificationsFragment extends Fragment {

	/**
	 * POSTs the stored registration id to the push server off the main thread; with showToast, a
	 * Toast says whether that worked.
	 */
	public static void sendRegistrationIDToServer(final Context context, final boolean showToast) {
		final String url = "http://" + ((General) context.getApplicationContext()).getGCMServerURL() + "/register";
		final String registrationId = GCMUtilities.getRegistrationId(context);
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				// With a stored id of abc123, the body is regId=abc123.
				return Utilities.postForm(url, "regId", registrationId);
			}

			@Override
			protected void onPostExecute(Boolean sent) {
				// onPostExecute runs on the main thread, where the Toast has to be made.
				if (showToast) {
					Toast.makeText(context, sent ? R.string.push_registration_sent : R.string.push_registration_not_sent,
							Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}
}
