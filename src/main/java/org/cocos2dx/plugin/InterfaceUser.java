/*
 * Lists what a user plug-in offers: setup and teardown, login and logout, role events passed as
 * string key-value pairs, state queries, and fixed facts about the plug-in and its SDK.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

import org.json.JSONException;

/**
 * What the game calls on a user plug-in. Results come back through UserWrapper.onActionResult.
 */
public interface InterfaceUser {

	public void setDebugMode(boolean debug);
	public void init(Hashtable<String, String> cpInfo);
	public void destory();
	public void login();
	public void logout();
	public void openCenter();
	public void onCreateRole(Hashtable<String, String> cpInfo);
	public void onLogin(Hashtable<String, String> cpInfo);
	public void onSubmitRoleInfo(Hashtable<String, String> cpInfo);
	public void onUpgrade(Hashtable<String, String> cpInfo);
	public boolean isInited();
	public boolean isLogined();
	/**
	 * UserBaiDuTest parses this result as a JSON object and reads sessionid and sdkUserId from it.
	 */
	public String getParameters() throws JSONException;
	public String getSessionID();
	public String getAccessToken();
	public String getSDKVersion();
	public String getPluginVersion();
	public String getChannelName();
}
