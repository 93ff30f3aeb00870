package com.calteren.wamiAPP.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands GCM's intents on to the app's own push service, <package>.GCMIntentService. */
public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(intent).setClassName(context, context.getPackageName() + ".GCMIntentService"));
	}
}
