/*
 * Filters logging through one static switch that is off by default and shared by every caller in
 * the process.
 */
package org.cocos2dx.tools;

/**
 * Writes to android.util.Log only while debug logging is on.
 */
public class Log {
	private static boolean debugLog = false;

	public static void setDebugLog(boolean debug) {
		debugLog = debug;
	}

	public static void i(String tag, String msg) {
		if (debugLog) {
			android.util.Log.i(tag, msg);
		}
	}
}
