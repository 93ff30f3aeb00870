// Stand-in for Google Analytics v3, which no registry serves: trackers keep their fields and log each hit.
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		WARNING
	}

	private LogLevel logLevel = LogLevel.WARNING;

	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}
}
