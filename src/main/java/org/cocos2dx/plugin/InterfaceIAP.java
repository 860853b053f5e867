/*
 * Declares the two calls a pay plug-in takes, each given its settings or order as string key-value
 * pairs.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * What the game calls on a pay plug-in. Results come back through IAPWrapper.onPayResult.
 */
public interface InterfaceIAP {

	public void configDeveloperInfo(Hashtable<String, String> cpInfo);
	public void payForProduct(Hashtable<String, String> info);
}
