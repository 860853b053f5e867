/*
 * Collects device and network facts as strings: carrier, model, brand, connection type, screen
 * size and resolution, IMEI, RAM, OS version, MAC and IP. Each value is logged before it is
 * returned. The class also keeps the account id passed to the register and login hooks. Every
 * reader that uses ctxStatistic needs setCtxStatistic called first, and getScreenInfo also needs
 * that context to be an Activity. Several readers return a fixed fallback string instead of null,
 * but getPhoneIP can return null.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Statistics {

	/**
	 * Shared by every reader below; it stays null until setCtxStatistic is called, and those
	 * readers then fail.
	 */
	private static Context ctxStatistic;
	private static String appId;
	private static int age, level;
	private static String serverId,channelId;
	 private static String accountId,accountType;

	public static  String getAccountId() {
		return accountId;
	}

	public static Context getCtxStatistic() {
		return ctxStatistic;
	}

	public static void setCtxStatistic(Context ctxStatistic) {
		Statistics.ctxStatistic = ctxStatistic;
	}

	/**
	 * This method and the five after it make no tracking call and log that. The register and login
	 * ones keep the account id, which getAccountId returns.
	 */
	public static void initReYun(String appID){
		Log.i("DevLog----->","不再调用热云初始化");
	}
	public static void setRegisterWithAccountID(String accID){
		accountId = accID;
		Log.i("DevLog----->","不再调用热云注册");
	}
	public static void setLoginWithAccountID(String accID){
		accountId = accID;
        Log.i("DevLog----->","不再调用热云登录");
	}
	public static void setPayment(String param){
		Log.i("DevLog----->","不再调用热云支付");
	}
	public static void setEvent(String eventName){
		Log.i("DevLog----->","不再调用热云用户自定义事件");
	}
	public static void setQuest(String questionID){
		Log.i("DevLog----->","不再调用热云副本统计");
	}

	/**
	 * Maps the SIM operator code to one of three names using the listed codes. Any other code, a
	 * null code or any exception gives an empty string.
	 */
	public static String getOperators(){
		String operatorsName = "";
		try{
			TelephonyManager telManager = (TelephonyManager)ctxStatistic.getSystemService(Context.TELEPHONY_SERVICE);//获取系统服务
			String simOperator = telManager.getSimOperator();
			if (simOperator != null) {
				if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")) {
					//中国移动
					operatorsName= "ChinaMobile";
				} else if (simOperator.equals("46001")) {//中国联通
					operatorsName= "ChinaUnicom";
				} else if (simOperator.equals("46003")) {//中国电信
					operatorsName= "ChinaTelecom";
				}
			}
		}catch(Exception e ){
			e.printStackTrace();
			operatorsName = "";
		}

		Log.i("DevLog----->","运营商是："+operatorsName);
		return operatorsName;

	}
	//获取设备型号
	public static String getDeviceModel(){
		// All spaces are stripped, so "A B C" becomes "ABC"; a null or empty model gives an empty
		// string.
		String model = android.os.Build.MODEL;
		if(!TextUtils.isEmpty(model)){
			model = model.replaceAll(" ","");
		}
		Log.i("DevLog----->","设备型号是："+model);
		return TextUtils.isEmpty(model)?"":model;
	}
	//获取设备品牌
	public static  String getBrandName(){
		// Same space stripping and empty-string fallback as getDeviceModel.
		String brand = android.os.Build.BRAND;
		if(!TextUtils.isEmpty(brand)){
			brand = brand.replaceAll(" ","");
		}
		Log.i("DevLog----->","设备品牌是："+brand);
		return TextUtils.isEmpty(brand)?"":brand;
	}

	//获取网络状态 no network 、2G、3G、4G、wifi、unknown
	public static  String getNetworkStatus(){
		// Stays NET_NO when there is no active network, or when it is neither connected nor
		// connecting.
		NetState stateCode = NetState.NET_NO;
		ConnectivityManager cm = (ConnectivityManager) ctxStatistic.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();

		if (ni != null && ni.isConnectedOrConnecting()) {
			// Wi-Fi is reported directly. Mobile is split by subtype into 2G, 3G or 4G groups, and
			// any other subtype or connection type is reported as unknown.
			switch (ni.getType()) {
				case ConnectivityManager.TYPE_WIFI:
					stateCode = NetState.NET_WIFI;
					break;
				case ConnectivityManager.TYPE_MOBILE:
					switch (ni.getSubtype()) {
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_IDEN:
							stateCode = NetState.NET_2G;
							break;
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_UMTS:
							stateCode = NetState.NET_3G;
							break;
						case TelephonyManager.NETWORK_TYPE_LTE:
							stateCode = NetState.NET_4G;
							break;
						default:
							stateCode = NetState.NET_UNKNOWN;
					}
					break;
				default:
					stateCode = NetState.NET_UNKNOWN;
			}
		}
		String netStatus;
		// Maps the chosen state to the returned label.
		switch (stateCode) {
			case NET_NO:
				netStatus="no network";
				break;
			case NET_2G:
				netStatus="2G";
				break;
			case NET_3G:
				netStatus="3G";
				break;
			case NET_4G:
				netStatus="4G";
				break;
			case NET_WIFI:
				netStatus="wifi";
				break;
			case NET_UNKNOWN:
				netStatus="unknown";
				break;
			default:
				netStatus="iDontKonwWhatHappend";
				break;
		}
		Log.i("DevLog----->","网络状态是： "+netStatus);
		return netStatus;
	}


	private enum  NetState{
		NET_NO,
		NET_2G,
		NET_3G,
		NET_4G,
		NET_WIFI,
		NET_UNKNOWN
	}

	//获取屏幕尺寸
	public static String getScreenInfo(){
		Point point = new Point();
		Activity aty = (Activity) ctxStatistic;
		// Uses the real display size, which includes the system bars.
		aty.getWindowManager().getDefaultDisplay().getRealSize(point);
		DisplayMetrics dm = ctxStatistic.getResources().getDisplayMetrics();
		double xSquare = Math.pow(point.x/dm.xdpi,2);
		double ySquare = Math.pow(point.y/dm.ydpi,2);
		// The diagonal in inches is the hypotenuse of width/xdpi and height/ydpi. For example,
		// 1080x1920 at 400 dpi gives 2.7 and 4.8, sqrt(7.29+23.04) is 5.507, and rounding gives
		// "5.5".
		double screenInches = Math.sqrt(ySquare+xSquare);
		double screenInchesX = new BigDecimal(screenInches).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();//四舍五入 保留一位小数
		Log.i("DevLog----->","屏幕尺寸是："+screenInchesX);
		return screenInchesX+"";
	}

	//获取设备IMEI
	public static  String getIMEI(){
		TelephonyManager tm = (TelephonyManager) ctxStatistic.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		Log.i("DevLog----->","IMEI是："+imei);
		// A null or empty id gives "0", not an empty string.
		return TextUtils.isEmpty(imei)?"0":imei;
	}
	//获取设别分辨率
	public static  String getResolutionRatio(){
		DisplayMetrics display = ctxStatistic.getResources().getDisplayMetrics();
		int SCREEN_WIDTH = display.widthPixels;
		int SCREEN_HEIGHT = display.heightPixels;

		// Swaps so the result is always longer*shorter; a 1080-wide, 1920-high screen gives
		// "1920*1080" in either orientation.
		if (SCREEN_WIDTH > SCREEN_HEIGHT){
			int longer = SCREEN_WIDTH;
			SCREEN_WIDTH = SCREEN_HEIGHT;
			SCREEN_HEIGHT = longer;
		}
		Log.i("DevLog----->","设别分辨率是："+SCREEN_HEIGHT+"*"+SCREEN_WIDTH);

		return SCREEN_HEIGHT+"*"+SCREEN_WIDTH;
	}

	//获取内存总量
	public  static  String getPhoneRam(){
		long initial_memory = 0L;
		try {
			Class<?> procClass = Class.forName("android.os.Process");
			Class<?>[] parameterTypes = { String.class,String[].class, long[].class };
			// Reaches the hidden Process.readProcLines by reflection to read the named fields of
			// /proc/meminfo into mMemInfoSizes.
			Method readProcLines = procClass.getMethod("readProcLines", parameterTypes);
			if (readProcLines != null) {
				Object[] arglist = new Object[3];
				final String[] mMemInfoFields = { "MemTotal:", "MemFree:", "Buffers:", "Cached:" };
				final long[] mMemInfoSizes = new long[mMemInfoFields.length];
				mMemInfoSizes[0] = 30;
				mMemInfoSizes[1] = -30;
				arglist[0] = "/proc/meminfo";
				arglist[1] = mMemInfoFields;
				arglist[2] = mMemInfoSizes;
				readProcLines.invoke(null, arglist);
				// /proc/meminfo reports kilobytes, so the MemTotal slot is multiplied by 1024 to
				// get bytes for Formatter.
				initial_memory= mMemInfoSizes[0]*1024;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Log.i("DevLog----->","系统可用内存为 :"+ Formatter.formatFileSize(ctxStatistic,initial_memory));

		return Formatter.formatFileSize(ctxStatistic,initial_memory);
	}

	//获取安卓系统版本
	public  static  String getAndroidOSVersion(){
		Log.i("DevLog----->","安卓系统版本： "+Build.VERSION.RELEASE);
		return Build.VERSION.RELEASE;
	}

	//获取MAC地址
	public static  String getPhoneMAC(){
		// A null address gives an empty string.
		WifiManager wifi = (WifiManager) ctxStatistic.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		Log.i("DevLog----->","MAC地址是："+(macAddress==null?"":macAddress));
		return macAddress==null?"":macAddress;
	}

	public  static  String getPhoneIP(){
		//判断wifi是否开启
		String ip = null;
		WifiManager wifiManager = (WifiManager) ctxStatistic.getSystemService(Context.WIFI_SERVICE);
		// With Wi-Fi off, the method walks every interface and returns the first non-loopback
		// address of any family, which may be IPv6. It returns null if there is none or if
		// enumeration throws.
		if (!wifiManager.isWifiEnabled()) {
			try {
				for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
						InetAddress inetAddress = enumIpAddr.nextElement();

						if (!inetAddress.isLoopbackAddress()) {

							Log.i("DevLog----->","当前使用的是移动网络，ip地址为： "+inetAddress.getHostAddress());
							return inetAddress.getHostAddress();

						}
					}
				}

			} catch (SocketException ex) {
				Log.e("WifiPreference IpAddress", ex.toString());

			}

		} else {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();

			ip = intToIp(ipAddress);
			Log.i("DevLog----->","当前使用的是wifi，ip地址为： "+ip);
		}
		return ip;
	}

	private static String intToIp(int i) {

		return (i & 0xFF) + "." +
				((i >> 8) & 0xFF) + "." +
				((i >> 16) & 0xFF) + "." +
				(i >> 24 & 0xFF);
	}
}
