/*
 * Queues a Runnable on the main thread's message queue; it does not run inside this call, and the
 * caller gets no result back.
 */
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {

	/**
	 * Posts r to the app's main thread, where the SDK calls must run.
	 */
	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
