/*
 * Specializes the shared push-notification service for this app by supplying the small and large
 * notification icon drawables; both constructors simply forward to the superclass, and setGeneral
 * does nothing.
 */
package com.calteren.campiglio;

import com.calteren.wamiAPP.notifications.OnPushNotificationRegistrationEvent;

public class GCMIntentService extends com.calteren.wamiAPP.notifications.GCMIntentService{

	public GCMIntentService() {
		super();
	}
	
	public GCMIntentService(OnPushNotificationRegistrationEvent registrationEvent) {
        super(registrationEvent);
    }

	@Override
	protected void setGeneral() {
	}

	@Override
	protected int getSmallIconNotification() {
		return R.drawable.notification_icon;
	}

	@Override
	protected int getLargeIconNotification() {
		return R.drawable.notification_icon_large;
	}
	
	
}
