/*
 * Follows UserBaiDu through its life: init, login, logout, float-window account switches, session
 * expiry, role info sent to JPush, and its fixed facts. Results are read from ShadowLog by tag:
 * UserWrapper lines are the codes the game receives, Youybsuser holds the plug-in's debug lines,
 * and JPushInterface and Jpush-client hold the push call and its answer. Every call that posts
 * work is followed by idle, so its lines exist before they are read. idle and logs are also used
 * by the other test classes.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UserBaiDuTest {
	private static final String USER = "org.cocos2dx.plugin.UserBaiDu ";
	private InterfaceUser user;

	/** BaiDuWrapper and the SDK keep their state in statics, which outlive a test. */
	@Before
	public void newGame() {
		ReflectionHelpers.setStaticField(BaiDuWrapper.class, "mInited", false);
		ReflectionHelpers.setStaticField(BaiDuWrapper.class, "mLogined", false);
		BDGameSDK.destroy();
		// The stub's login code is static; resetting it here undoes the last code set by
		// failedLoginsReportThree.
		BDGameSDK.setLoginCode(0);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		user = new UserBaiDu(activity);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Gives just the messages for one tag, oldest first; Robolectric clears ShadowLog between
	 * tests, so only this test's lines appear.
	 */
	public static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	private void initAndLogin() {
		user.init(new Hashtable<String, String>());
		idle();
		user.login();
		idle();
	}

	@Test
	public void initThenLoginReportsZeroThenTwo() {
		Hashtable<String, String> cpInfo = new Hashtable<String, String>();
		cpInfo.put("PLUGIN_VERSION", "1.0");
		user.init(cpInfo);
		idle();
		user.login();
		idle();
		assertTrue(user.isInited() && user.isLogined());
		assertEquals("1.0", user.getPluginVersion());
		// Code 0 comes with the message "Already inited!" even on a first init; code 2 carries the
		// SDK's own login message.
		assertEquals(USER + "0 Already inited!", logs("UserWrapper").get(0));
		assertEquals(USER + "2 login 0", logs("UserWrapper").get(1));
	}

	@Test
	public void nullCpInfoStillInitsAndASecondInitDoesNothing() {
		user.init(null);
		idle();
		user.init(null);
		idle();
		assertTrue(user.isInited());
		// Both inits write a debug line, yet only the first sends a result to the game.
		assertEquals(2, logs("Youybsuser").size());
		assertEquals(List.of(USER + "0 Already inited!"), logs("UserWrapper"));
	}

	@Test
	public void initAnsweredMinusTenReportsOne() {
		user.init(null);
		idle();
		// mInited is cleared while the stub SDK still counts itself as inited, so the next init
		// gets -10 from the SDK; the plug-in reports that as 1 and leaves isInited false.
		ReflectionHelpers.setStaticField(BaiDuWrapper.class, "mInited", false);
		user.init(null);
		idle();
		assertFalse(user.isInited());
		assertEquals(USER + "1 Already inited!", logs("UserWrapper").get(1));
	}

	@Test
	public void loginStoresTokenAndUidAndIsNotRepeated() throws Exception {
		initAndLogin();
		String token = BDGameSDK.getLoginAccessToken();
		JSONObject parameters = new JSONObject(user.getParameters());
		assertEquals(token, parameters.getString("sessionid"));
		assertEquals(BDGameSDK.getLoginUid(), parameters.getString("sdkUserId"));
		assertEquals(token, user.getSessionID());
		user.login();
		idle();
		// The token is unchanged, so the SDK was not asked to log in again; the plug-in reports 2
		// with "Already logined!" instead.
		assertEquals(token, BDGameSDK.getLoginAccessToken());
		assertEquals(USER + "2 Already logined!", logs("UserWrapper").get(2));
	}

	@Test
	public void failedLoginsReportThree() {
		user.init(null);
		idle();
		// Two SDK failure codes and one unlisted code all report 3 and leave the user logged out.
		for (int code : new int[] {-20, -21, 7}) {
			BDGameSDK.setLoginCode(code);
			user.login();
			idle();
			assertFalse(user.isLogined());
			assertEquals(USER + "3 login " + code, logs("UserWrapper").get(logs("UserWrapper").size() - 1));
		}
	}

	@Test
	public void logoutReportsFourOnlyWhenLoggedIn() {
		user.setDebugMode(false);
		user.logout();
		// With debug off, logging out while not logged in writes nothing; with debug on, it logs
		// "User not logined!" and still sends no result.
		assertTrue(logs("Youybsuser").isEmpty());
		user.setDebugMode(true);
		user.logout();
		idle();
		assertEquals(List.of("User not logined!"), logs("Youybsuser"));
		assertTrue(logs("UserWrapper").isEmpty());
		initAndLogin();
		user.logout();
		idle();
		assertFalse(user.isLogined());
		assertEquals(USER + "4 logout", logs("UserWrapper").get(2));
	}

	@Test
	public void floatWindowSwitchDropsTheLoginOnZeroAndMinusTwentyOne() {
		initAndLogin();
		// -30 from the float window keeps the login, while 0 and -21 each drop it and report 4
		// with the SDK's message. The five results are init, login, switch 0, second login, switch
		// -21.
		BDGameSDK.changeAccountFromFloatView(-30);
		assertTrue(user.isLogined());
		BDGameSDK.changeAccountFromFloatView(0);
		assertFalse(user.isLogined());
		user.login();
		idle();
		BDGameSDK.changeAccountFromFloatView(-21);
		assertFalse(user.isLogined());
		List<String> results = logs("UserWrapper");
		assertEquals(5, results.size());
		assertEquals(USER + "4 change account 0", results.get(2));
		assertEquals(USER + "4 change account -21", results.get(4));
	}

	@Test
	public void expiredSessionLogsOutOnlyOnZero() {
		initAndLogin();
		// Only code 0 logs out; the SDK's uid turns null as well, so the plug-in also logged out
		// of the SDK.
		BDGameSDK.invalidateSession(-1);
		assertTrue(user.isLogined());
		BDGameSDK.invalidateSession(0);
		assertFalse(user.isLogined());
		assertNull(BDGameSDK.getLoginUid());
		assertEquals(3, logs("UserWrapper").size());
		assertEquals(USER + "4 logout", logs("UserWrapper").get(2));
	}

	@Test
	public void roleInfoSetsAliasAndTagsInOrder() {
		Hashtable<String, String> role = new Hashtable<String, String>();
		role.put("AccId", "acc1");
		role.put("RoleID", "77");
		user.onSubmitRoleInfo(role);
		idle();
		// Tags are ServerId_ and RoleID_ followed by the value, and a missing ServerId gives
		// ServerId_null. Once AccId is removed, the push call answers 6003.
		assertEquals(List.of("alias acc1 tags [ServerId_null, RoleID_77]"), logs("JPushInterface"));
		assertEquals(List.of("Set tag and alias success"), logs("Jpush-client"));
		role.remove("AccId");
		user.onSubmitRoleInfo(role);
		idle();
		assertEquals("Failed with errorCode = 6003", logs("Jpush-client").get(1));
	}

	@Test
	public void centerFactsAndDestroy() {
		user.openCenter();
		assertEquals(List.of(USER + "5 User Open Center"), logs("UserWrapper"));
		// Fixed answers that need no init: the SDK version, the channel name and an empty access
		// token.
		assertEquals("3.5.2", user.getSDKVersion());
		assertEquals("百度", user.getChannelName());
		assertEquals("", user.getAccessToken());
		user.init(null);
		idle();
		// After destory and a cleared mInited, a new init succeeds, so the SDK's own init state
		// was reset as well.
		user.destory();
		ReflectionHelpers.setStaticField(BaiDuWrapper.class, "mInited", false);
		user.init(null);
		idle();
		assertTrue(user.isInited());
	}
}
