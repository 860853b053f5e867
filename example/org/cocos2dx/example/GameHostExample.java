/*
 * Calls each plug-in feature once, in the order a game would, and prints each return value with a
 * GAME prefix so it can be read beside the UserWrapper and IAPWrapper log lines. After every call
 * that may post work to the main looper, runMainThread drains it, so the next read includes that
 * work. The user and pay plug-ins are built on the same Activity. Statistics gets its context
 * before any of its getters are read, and the account ID is set just before it is read back.
 */
package org.cocos2dx.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import java.util.Hashtable;

import org.cocos2dx.plugin.IAPOnlineBaiDu;
import org.cocos2dx.plugin.InterfaceIAP;
import org.cocos2dx.plugin.InterfaceUser;
import org.cocos2dx.plugin.Statistics;
import org.cocos2dx.plugin.UserBaiDu;
import org.cocos2dx.tools.GetPlatformId;
import org.cocos2dx.tools.NeedSpecialLogics;
import org.cocos2dx.tools.SinaWeiBoShare;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's part once, under Robolectric: creates the plug-ins with its Activity, calls each
 * feature and prints what it gives back. The plug-ins' results are the UserWrapper and IAPWrapper log
 * lines (run with -Drobolectric.logging=stdout).
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {

	/**
	 * The GAME prefix keeps these printed lines apart from the plug-ins' tagged log output.
	 */
	private static void show(String call, Object result) {
		System.out.println("GAME  " + call + " -> " + result);
	}

	/**
	 * Runs the tasks waiting on the main looper, where PluginWrapper.runOnMainThread posts them;
	 * under Robolectric's paused looper, posted work runs only when this is called.
	 */
	private static void runMainThread() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Pairs alternating arguments, so info("A", "1", "B", "2") gives {A=1, B=2}. An odd count
	 * throws ArrayIndexOutOfBoundsException on the last key, and a null key or value throws
	 * NullPointerException, since Hashtable rejects null.
	 */
	private static Hashtable<String, String> info(String... keysAndValues) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			info.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return info;
	}

	@Test
	public void playTheGame() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Granted before anything reads phone state, as getIMEI does below; StatisticsTest grants
		// it the same way before its device ID checks.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

		InterfaceUser user = new UserBaiDu(activity);
		InterfaceIAP iap = new IAPOnlineBaiDu(activity);
		// The PLUGIN_VERSION given here is what getPluginVersion returns afterwards, as
		// UserBaiDuTest checks.
		user.init(info("PLUGIN_VERSION", "1.0.0"));
		runMainThread();
		show("user.isInited()", user.isInited());
		show("user.getPluginVersion()", user.getPluginVersion());
		show("user.getSDKVersion()", user.getSDKVersion());
		show("user.getChannelName()", user.getChannelName());
		user.login();
		runMainThread();
		show("user.isLogined()", user.isLogined());
		show("user.getParameters()", user.getParameters());
		show("user.getSessionID()", user.getSessionID());
		// ServerId is passed here; UserBaiDuTest shows that leaving it out yields a ServerId_null
		// tag.
		user.onSubmitRoleInfo(info("AccId", "acc1001", "ServerId", "3", "RoleID", "77"));
		runMainThread();
		user.openCenter();
		// Price is in whole units: IAPOnlineBaiDuTest shows "6" becoming an order of 600 cents.
		// The result arrives as an IAPWrapper log line, not as a return value.
		iap.payForProduct(info("OrderId", "order-1", "Price", "6", "Extra1", "role 77",
				"NotifyUrl", "http://localhost/notify"));
		runMainThread();
		user.logout();
		runMainThread();
		show("user.isLogined()", user.isLogined());

		// Called before the getters below, as StatisticsTest does in its setup.
		Statistics.setCtxStatistic(activity);
		show("Statistics.getOperators()", Statistics.getOperators());
		show("Statistics.getDeviceModel()", Statistics.getDeviceModel());
		show("Statistics.getBrandName()", Statistics.getBrandName());
		show("Statistics.getNetworkStatus()", Statistics.getNetworkStatus());
		show("Statistics.getScreenInfo()", Statistics.getScreenInfo());
		show("Statistics.getIMEI()", Statistics.getIMEI());
		show("Statistics.getResolutionRatio()", Statistics.getResolutionRatio());
		show("Statistics.getPhoneRam()", Statistics.getPhoneRam());
		show("Statistics.getAndroidOSVersion()", Statistics.getAndroidOSVersion());
		show("Statistics.getPhoneMAC()", Statistics.getPhoneMAC());
		show("Statistics.getPhoneIP()", Statistics.getPhoneIP());
		Statistics.setLoginWithAccountID("acc1001");
		show("Statistics.getAccountId()", Statistics.getAccountId());

		// ToolsTest shows the ID being picked from the package name's segments; an unknown name
		// gives 0. The ID chooses which NeedSpecialLogics switches apply.
		int platform = GetPlatformId.getPlatformId("com.zenbelia.youybs.baidu");
		show("GetPlatformId.getPlatformId(\"com.zenbelia.youybs.baidu\")", platform);
		show("PAYLOCK", NeedSpecialLogics.getSpecailLogicIsNeeded(platform, NeedSpecialLogics.PAYLOCK));
		show("LOGINLOCK", NeedSpecialLogics.getSpecailLogicIsNeeded(platform, NeedSpecialLogics.LOGINLOCK));
		show("SHORTCUT", NeedSpecialLogics.getSpecailLogicIsNeeded(platform, NeedSpecialLogics.SHORTCUT));
		show("USERCENTERTOAST",
				NeedSpecialLogics.getSpecailLogicIsNeeded(platform, NeedSpecialLogics.USERCENTERTOAST));

		// Registers before sharing, as ToolsTest does.
		SinaWeiBoShare.regissterApp(activity);
		SinaWeiBoShare.shareText("I reached level 10!");
	}
}
