/*
 * Forwards the plugin framework's user calls to BaiDuWrapper and reports some results back through
 * UserWrapper.onActionResult. Context, adapter and debug flag are static, so each new instance
 * replaces the context and adapter all instances use. An instance must be constructed before any
 * call passes mContext on. Submitting role info also sets a JPush alias and tags on the main
 * thread.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBaiDu implements InterfaceUser {

	protected static Context mContext = null;
	protected static String TAG = "Youybsuser"; 
	protected static InterfaceUser mAdapter = null;
	protected static String PLUGIN_VERSION = "";
	
	protected static void LogE(String msg, Exception e) {
		Log.e(TAG, msg, e);
		e.printStackTrace();
	}
	
	/**
	 * Silent unless setDebugMode(true) was called.
	 */
	protected static void LogD(String msg) {
		if (isDebug) {
			Log.d(TAG, msg);
		}
	}
	
	public UserBaiDu(Context context) {
		mContext = context;
		mAdapter = this;
	}
	private static boolean isDebug = false;
	@Override
	public void setDebugMode(boolean debug) {
		isDebug = debug;
		
	}
	@Override
	public void init(Hashtable<String, String> cpInfo) {
		try{
			// A missing key stores null, which getPluginVersion then returns. A null cpInfo throws
			// here and is logged, and BaiDuWrapper.init still runs afterwards.
			PLUGIN_VERSION = cpInfo.get("PLUGIN_VERSION");
		} catch(Exception e) {
			LogE("Developer info error", e);
		}
		BaiDuWrapper.init(mContext);
		
	}

	@Override
	public void destory() {
		BaiDuWrapper.destroy(mContext);
		
	}

	@Override
	public void login() {
		// An already logged-in user gets result code 2 with a message instead of a second SDK
		// login.
		if (isLogined()) {
			UserWrapper.onActionResult(mAdapter, 2, "Already logined!");
		}
		else {
			BaiDuWrapper.userLogin(mContext);
		}
		
	}

	@Override
	public void logout() {
		if (!isLogined()) {
			LogD("User not logined!");
		}else {
			BaiDuWrapper.userLogout(mContext);
		}
		
	}
	
	@Override
	public void openCenter() {
		BaiDuWrapper.openCenter(mContext);
		// Code 5 is reported right after the request, without waiting for the center to open or
		// close.
		UserWrapper.onActionResult(mAdapter, 5, "User Open Center");
		
	}
	
	@Override
	public void onCreateRole(Hashtable<String, String> cpInfo) {
		BaiDuWrapper.onCreateRole(cpInfo);	
		
	}
	
	@Override
	public void onLogin(Hashtable<String, String> cpInfo) {
		BaiDuWrapper.onLogin(cpInfo);
	}
	
	@Override
	public void onSubmitRoleInfo(final Hashtable<String, String> cpInfo) {
		BaiDuWrapper.onSubmitRoleInfo(cpInfo);
		PluginWrapper.runOnMainThread(new Runnable() {
			public void run() {
				String mAccId = cpInfo.get("AccId");
				// Absent keys are concatenated as text, so a missing ServerId gives
				// "ServerId_null". ServerId "3" and RoleID "1001" give the tags ServerId_3 and
				// RoleID_1001, with AccId as the alias.
				String mServerId = "ServerId_"+cpInfo.get("ServerId") ;
				String mRoleID = "RoleID_"+cpInfo.get("RoleID") ;
				Set<String> tagList = new LinkedHashSet<String>();
				tagList.add(mServerId);
				tagList.add(mRoleID);
				JPushInterface.setAliasAndTags(mContext, mAccId, tagList, new TagAliasCallback() {
					@Override
					public void gotResult(int code, String alias, Set<String> tag) {
						// Only code 0 counts as success; any other code is logged as a failure
						// with its number.
						switch (code) {
							case 0:
								Log.i("Jpush-client", "Set tag and alias success");
								break;

							default:
								Log.e("Jpush-client", "Failed with errorCode = "+String.format("%d",code));
								break;
						}
					}

				});
			}
		});

	}
	
	@Override
	public void onUpgrade(Hashtable<String, String> cpInfo) {
		BaiDuWrapper.onUpgrade(cpInfo);
		
	}
	
	@Override
	public boolean isInited() {
		return BaiDuWrapper.isInited();
	}

	@Override
	public boolean isLogined() {
		return BaiDuWrapper.isLogined();
	}

	@Override
	public String getParameters() throws JSONException  {
		JSONObject json = new JSONObject();
		json.put("sessionid", BaiDuWrapper.getAuthCode());
		json.put("sdkUserId", BaiDuWrapper.getSDKUserId());
		return json.toString();
	}

	@Override
	public String getSessionID() {
		// Reads the auth code twice, once for the debug log and once for the return value.
		LogD("getSessionID() "+BaiDuWrapper.getAuthCode() );
		return BaiDuWrapper.getAuthCode();
	}

	@Override
	public String getAccessToken() {
		return "";
	}

	@Override
	public String getSDKVersion() {
		return BaiDuWrapper.getSDKVersion();
	}

	@Override
	public String getPluginVersion() {
		return PLUGIN_VERSION;
	}

	@Override
	public String getChannelName() {
		return "百度";
	}

}
