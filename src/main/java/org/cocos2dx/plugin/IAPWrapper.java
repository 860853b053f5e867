/*
 * Reports a pay plug-in's result as one info log line holding the plug-in's class name, the code
 * and the message, separated by spaces.
 */
package org.cocos2dx.plugin;

import android.util.Log;

/**
 * Hands pay results to the game. The engine's C++ receiver is not part of this plug-in, so the
 * result goes to Android's log under the tag "IAPWrapper", where the game reads it.
 */
public class IAPWrapper {

	public static void onPayResult(InterfaceIAP obj, int ret, String msg) {
		Log.i("IAPWrapper", obj.getClass().getName() + " " + ret + " " + msg);
	}
}
