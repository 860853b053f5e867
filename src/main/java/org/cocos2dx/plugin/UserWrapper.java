/*
 * Reports a user plug-in's result as one info log line holding the plug-in's class name, the code
 * and the message, separated by spaces.
 */
package org.cocos2dx.plugin;

import android.util.Log;

/**
 * Hands user results to the game. The engine's C++ receiver is not part of this plug-in, so the
 * result goes to Android's log under the tag "UserWrapper", where the game reads it.
 */
public class UserWrapper {

	public static void onActionResult(InterfaceUser obj, int ret, String msg) {
		Log.i("UserWrapper", obj.getClass().getName() + " " + ret + " " + msg);
	}
}
