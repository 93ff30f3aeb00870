/*
 * Sends page views to the Wami server. getInstance builds a tracker from the root URL plus
 * /wami_analytics and the app's wami id, and each send posts one form from a background thread.
 * The tracker keeps no state beyond those two strings.
 */
package com.calteren.wamiAPP.analytics;

import android.content.Context;
import android.os.AsyncTask;

import com.calteren.wamiAPP.utils.Utilities;

import settings.General;

/** Page views for the Wami server, at General.getRootURL() + "/wami_analytics". */
public class WamiAnalytics {

	public static WamiTracker getInstance(Context context, String wamiId) {
		// Builds a new tracker on every call; the Application must be a General, or the cast
		// throws ClassCastException.
		return new WamiTracker(((General) context.getApplicationContext()).getRootURL() + "/wami_analytics", wamiId);
	}

	public static class WamiTracker {

		private final String url;
		private final String wamiId;

		private WamiTracker(String url, String wamiId) {
			this.url = url;
			this.wamiId = wamiId;
		}

		/** POSTs the page view off the main thread. */
		public void send(final String title, final long id, final String rootName) {
			// AsyncTask.execute(Runnable) queues on the shared serial executor, so page views go
			// out one at a time, in call order.
			AsyncTask.execute(new Runnable() {
				@Override
				public void run() {
					// The field order gives bodies such as
					// wami_id=...&title=Rifugio&id=42&root_name=Dormire. A null title or root name
					// is sent empty, and the post's result is ignored, so a failed view is
					// dropped.
					Utilities.postForm(url, "wami_id", wamiId, "title", title, "id", String.valueOf(id), "root_name",
							rootName);
				}
			});
		}
	}
}
