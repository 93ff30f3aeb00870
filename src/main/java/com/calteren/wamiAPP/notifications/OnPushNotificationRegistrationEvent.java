package com.calteren.wamiAPP.notifications;

/** What GCM answered to a registration, handed on by GCMIntentService. */
public interface OnPushNotificationRegistrationEvent {

	void onRegistrationSuccess();

	void onRegistrationFailure(String GCMError);

	void onUnregistrationSuccess(String registrationID);
}
