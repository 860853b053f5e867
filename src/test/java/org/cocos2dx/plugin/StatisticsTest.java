/*
 * Runs Statistics against Robolectric's shadowed system services. Each test sets what the phone
 * reports (SIM operator, active network, screen qualifiers, device ID, build fields, Wi-Fi info)
 * and checks the string Statistics makes of it. setUp hands Statistics a fresh Activity before
 * every test, because each Robolectric test gets a new application with new services.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Statistics.setCtxStatistic(activity);
	}

	/**
	 * Fetched from the current activity each time, so the shadow set here belongs to the same
	 * service Statistics reads.
	 */
	private TelephonyManager telephony() {
		return (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Test
	public void operatorCodesGiveTheirNames() {
		// Three codes map to carrier names; a code outside the table, such as 31026, gives an
		// empty string rather than null.
		String[][] cases = {{"46007", "ChinaMobile"}, {"46001", "ChinaUnicom"}, {"46003", "ChinaTelecom"}, {"31026", ""}};
		for (String[] c : cases) {
			shadowOf(telephony()).setSimOperator(c[0]);
			assertEquals(c[1], Statistics.getOperators());
		}
	}

	@Test
	public void networkTypesGiveTheirNames() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network and a disconnected one, checked at the end, both give "no network".
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("no network", Statistics.getNetworkStatus());
		// Mobile subtypes map to generations: EDGE to 2G, UMTS to 3G and LTE to 4G. NR, and a type
		// that is neither Wi-Fi nor mobile, both fall through to "unknown".
		Object[][] cases = {
				{ConnectivityManager.TYPE_WIFI, 0, "wifi"},
				{ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, "2G"},
				{ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, "3G"},
				{ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "4G"},
				{ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, "unknown"},
				{ConnectivityManager.TYPE_ETHERNET, 0, "unknown"}};
		for (Object[] c : cases) {
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					(Integer) c[0], (Integer) c[1], true, NetworkInfo.State.CONNECTED));
			assertEquals(c[2], Statistics.getNetworkStatus());
		}
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals("no network", Statistics.getNetworkStatus());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void screenGivesInchesAndLongSideFirst() {
		// 360 by 640 dp at xxhdpi (3x) is 1080 by 1920 px. The diagonal is sqrt(1080² + 1920²) ≈
		// 2203 px, which at 480 dpi is about 4.59 in, printed as 4.6.
		assertEquals("4.6", Statistics.getScreenInfo());
		assertEquals("1920*1080", Statistics.getResolutionRatio());
		// Turning to landscape swaps width and height, yet the result still puts the long side
		// first.
		RuntimeEnvironment.setQualifiers("+land");
		assertEquals("1920*1080", Statistics.getResolutionRatio());
	}

	@Test
	public void deviceIdsAndNames() throws Exception {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// An empty device ID is reported as "0", not as an empty string.
		shadowOf(telephony()).setDeviceId("");
		assertEquals("0", Statistics.getIMEI());
		shadowOf(telephony()).setDeviceId("865123456789012");
		assertEquals("865123456789012", Statistics.getIMEI());
		ShadowBuild.setModel("Pixel 3 XL");
		ShadowBuild.setBrand("Google Play");
		// Spaces are removed from both model and brand.
		assertEquals("Pixel3XL", Statistics.getDeviceModel());
		assertEquals("GooglePlay", Statistics.getBrandName());
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		WifiInfo info = ShadowWifiInfo.newInstance();
		// The IP is read from the Wi-Fi connection info and printed in dotted form; a null MAC
		// there gives an empty string.
		shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {10, 1, 2, 3}));
		shadowOf(info).setMacAddress(null);
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("10.1.2.3", Statistics.getPhoneIP());
		assertEquals("", Statistics.getPhoneMAC());
	}

	@Test
	public void registerAndLoginKeepTheAccountId() {
		// Register and login store the same account ID, and the later call wins.
		Statistics.setRegisterWithAccountID("acc1");
		assertEquals("acc1", Statistics.getAccountId());
		Statistics.setLoginWithAccountID("acc2");
		assertEquals("acc2", Statistics.getAccountId());
	}
}
