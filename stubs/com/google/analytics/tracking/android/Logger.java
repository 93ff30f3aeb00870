// Stand-in for Google Analytics v3, which no registry serves: trackers keep their fields and log each hit.
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		WARNING
	}

	// Hits are only logged here, so there is no level to keep.
	public void setLogLevel(LogLevel logLevel) {
	}
}
