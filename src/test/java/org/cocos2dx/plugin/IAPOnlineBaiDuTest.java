/*
 * Checks how IAPOnlineBaiDu turns an order into a pay call and how each pay code answered by the
 * stub SDK comes back as an IAPWrapper log line. Each case sets the stub's next pay code, pays,
 * drains the main looper and reads the newest IAPWrapper line.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.UserBaiDuTest.idle;
import static org.cocos2dx.plugin.UserBaiDuTest.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;

import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IAPOnlineBaiDuTest {
	private static final String IAP = "org.cocos2dx.plugin.IAPOnlineBaiDu ";
	/**
	 * The order as PayOrderInfo prints it: price "6" becomes 600 cents with ratio 100, and the
	 * extra field and notify URL pass through unchanged.
	 */
	private static final String ORDER = "order o1: 60宝石, 600 cents, ratio 100, ext e1, notify url";
	private InterfaceIAP iap;

	@Before
	public void newGame() {
		// The stub's pay code is static, so it is reset to -31 before each test; otherwise a code
		// set in an earlier test would carry over.
		BDGameSDK.setPayCode(-31);
		iap = new IAPOnlineBaiDu(Robolectric.buildActivity(Activity.class).setup().get());
	}

	private String pay(String price) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("OrderId", "o1");
		info.put("Extra1", "e1");
		info.put("NotifyUrl", "url");
		if (price != null) {
			info.put("Price", price);
		}
		iap.payForProduct(info);
		idle();
		// Only the newest line is read, because a test that pays several times leaves earlier
		// lines under the same tag.
		return logs("IAPWrapper").get(logs("IAPWrapper").size() - 1);
	}

	@Test
	public void payBuildsTheOrderAndReportsUnpaid() {
		assertEquals(IAP + "-31 支付失败:" + ORDER, pay("6"));
	}

	@Test
	public void sdkCodesPassThroughWithTheirMessages() {
		BDGameSDK.setPayCode(0);
		assertEquals(IAP + "0 支付成功:" + ORDER, pay("6"));
		BDGameSDK.setPayCode(-30);
		assertEquals(IAP + "-30 取消支付", pay("6"));
		BDGameSDK.setPayCode(-32);
		assertEquals(IAP + "-32 \u8ba2\u5355\u5df2\u7ecf\udbff\udc02\u4ea4,\u652f\u4ed8\u7ed3\u679c\u672a\u77e5", pay("6"));
		BDGameSDK.setPayCode(5);
		// A code with no known message passes through with an empty message after the space.
		assertEquals(IAP + "5 ", pay("6"));
	}

	@Test
	public void missingOrNonNumericPriceReportsOne() {
		// A missing Price and a non-numeric one both report code 1 with the same message.
		assertEquals(IAP + "1 Unkonw Error", pay(null));
		assertEquals(IAP + "1 Unkonw Error", pay("six"));
	}
}
