/*
 * Tests the channel tools: platform IDs taken from package names, each channel's special-logic
 * switches, Weibo sharing through the stub SDK, and the debug-gated Log.
 */
package org.cocos2dx.tools;

import static org.cocos2dx.plugin.UserBaiDuTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sina.weibo.sdk.api.share.BaseResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void platformIdComesFromTheLastSegment() {
		assertEquals(GetPlatformId.BAIDU, GetPlatformId.getPlatformId("com.zenbelia.youybs.baidu"));
		// A bare segment also matches. Matching is case-sensitive, so MI gives 0, as an unknown
		// segment does.
		assertEquals(GetPlatformId.XIAOMI, GetPlatformId.getPlatformId("mi"));
		assertEquals(GetPlatformId.OPPO, GetPlatformId.getPlatformId("com.x.nearme.gamecenter"));
		assertEquals(0, GetPlatformId.getPlatformId("com.x.MI"));
		assertEquals(0, GetPlatformId.getPlatformId("com.x.unknown"));
	}

	@Test
	public void specialLogicsGiveAChannelsSwitches() {
		int sogou = GetPlatformId.SOUGOU;
		assertFalse(NeedSpecialLogics.getSpecailLogicIsNeeded(sogou, NeedSpecialLogics.PAYLOCK));
		assertFalse(NeedSpecialLogics.getSpecailLogicIsNeeded(sogou, NeedSpecialLogics.LOGINLOCK));
		assertFalse(NeedSpecialLogics.getSpecailLogicIsNeeded(sogou, NeedSpecialLogics.SHORTCUT));
		assertTrue(NeedSpecialLogics.getSpecailLogicIsNeeded(sogou, NeedSpecialLogics.USERCENTERTOAST));
		// An unknown switch number gives false rather than an error.
		assertFalse(NeedSpecialLogics.getSpecailLogicIsNeeded(sogou, 9));
		// Each check logs one line under this tag, so the fourth line belongs to the
		// USERCENTERTOAST check.
		assertEquals("用户中心提示需要特殊逻辑true", logs("Wrapper----->").get(3));
	}

	@Test
	public void shareSendsTheTextAndResponsesAreLogged() {
		SinaWeiBoShare.regissterApp(Robolectric.buildActivity(Activity.class).setup().get());
		SinaWeiBoShare.shareText("level 10");
		// Index 1 because registration wrote the first line.
		assertTrue(logs("WeiboShareSDK").get(1).endsWith(": level 10"));
		// Responses are logged through the debug-gated Log, so the switch is turned on first.
		Log.setDebugLog(true);
		BaseResponse response = new BaseResponse();
		// Codes 0, 1 and 2 log success, cancel and failure; code 3 logs nothing.
		for (int code : new int[] {0, 1, 2, 3}) {
			response.errCode = code;
			new SinaWeiBoShare().onResponse(response);
		}
		assertEquals(List.of("分享成功~", "取消分享~", "分享失败~"), logs("Wrapper----->"));
	}

	@Test
	public void logWritesOnlyWhileDebugIsOn() {
		// The switch is static and outlives a test, so this test sets it both ways itself.
		Log.setDebugLog(false);
		Log.i("T", "hidden");
		Log.setDebugLog(true);
		Log.i("T", "shown");
		assertEquals(List.of("shown"), logs("T"));
	}
}
