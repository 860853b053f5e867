package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserBaiDuTest {

	@Test
	public void initThenLoginReportsZeroThenTwo() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		InterfaceUser user = new UserBaiDu(activity);
		Hashtable<String, String> cpInfo = new Hashtable<String, String>();
		cpInfo.put("PLUGIN_VERSION", "1.0");
		user.init(cpInfo);
		shadowOf(Looper.getMainLooper()).idle();
		user.login();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(user.isInited() && user.isLogined());
		assertEquals("org.cocos2dx.plugin.UserBaiDu 0 Already inited!", ShadowLog.getLogsForTag("UserWrapper").get(0).msg);
		assertTrue(ShadowLog.getLogsForTag("UserWrapper").get(1).msg.startsWith("org.cocos2dx.plugin.UserBaiDu 2 "));
	}
}
