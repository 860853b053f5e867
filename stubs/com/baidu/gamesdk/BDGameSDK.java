// Stand-in for the Baidu game SDK, which no registry serves. Sign-in and billing are not rebuilt:
// init and login answer at once, pay answers unpaid. Only a test's own call sets other codes.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static final String TAG = "BDGameSDK";
	private static boolean inited = false;
	private static int loginCount = 0;
	private static String uid;
	private static String accessToken;
	private static int loginCode = 0;
	private static int payCode = -31;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
		if (inited) {
			listener.onResponse(-10, "already inited", null);
			return;
		}
		inited = true;
		Log.i(TAG, "init app " + setting.appId + " " + setting.domain + " " + setting.orientation);
		listener.onResponse(0, "init success", null);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void getAnnouncementInfo(Activity activity) {
		Log.i(TAG, "announcement");
	}

	public static void login(IResponse<Void> listener) {
		if (loginCode == 0) {
			uid = String.valueOf(++loginCount);
			accessToken = UUID.randomUUID().toString();
		}
		listener.onResponse(loginCode, "login " + loginCode, null);
	}

	public static String getLoginUid() { return uid; }

	public static String getLoginAccessToken() { return accessToken; }

	public static void showFloatView(Activity activity) {
		Log.i(TAG, "float view shown");
	}

	public static void logout() {
		uid = null;
		accessToken = null;
	}

	public static void pay(PayOrderInfo info, String notifyUrl, IResponse<PayOrderInfo> listener) {
		listener.onResponse(payCode, "order " + info + ", notify " + notifyUrl, info);
	}

	public static void destroy() {
		inited = false;
	}

	/** The user switches account in the float window: the SDK calls that listener with code. */
	public static void changeAccountFromFloatView(int code) {
		changeAccountListener.onResponse(code, "change account " + code, null);
	}

	/** The session expires: the SDK calls that listener with code. */
	public static void invalidateSession(int code) {
		sessionInvalidListener.onResponse(code, "session invalid " + code, null);
	}

	/** For tests only: the code that the next logins answer. */
	public static void setLoginCode(int code) { loginCode = code; }

	/** For tests only: the code that the next payments answer. */
	public static void setPayCode(int code) { payCode = code; }
}
