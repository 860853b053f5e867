/*
 * Answers whether a channel id from GetPlatformId needs one of four special behaviours.
 * getSpecailLogicIsNeeded resets four static flags through needSpecialLogic, applies that
 * channel's overrides and returns the flag selected by whichLogic. The flags are shared static
 * state rewritten on every query, so they reflect only the most recent platform passed in.
 */
package org.cocos2dx.tools;

public class NeedSpecialLogics {
	//是否需要支付锁定游戏和启动游戏
	public static final int PAYLOCK = 1;
	//是否需要登录锁定游戏和启动游戏
	public static final int LOGINLOCK = 2;
	//是否需要提供快捷方式
	public static final int SHORTCUT = 3;
	//用户中心被打开时的提示
	public static final int USERCENTERTOAST = 4;
	/**
	 * Defaults: shortcut on, everything else off. needSpecialLogic restores them on each call and
	 * only overrides them for the channels it lists.
	 */
	private static boolean needPayLock = false;
	private static boolean needShortCut = true;
	private static boolean needLoginLock = false;
	private static boolean needNoUserCenterToast = false;
	/**
	 * Resetting first means a previous platform's overrides never carry into the next call. For
	 * example, SOUGOU followed by UC leaves needShortCut true again.
	 */
	public static void needSpecialLogic(int platform)  {
		needPayLock = false;
		needShortCut = true;
		needLoginLock = false;
		needNoUserCenterToast = false;
		switch (platform) {
		case GetPlatformId.LIANXIANG:
			needShortCut = false;
			break;
		case GetPlatformId.SOUGOU:
			needShortCut = false;
			needNoUserCenterToast = true;
			break;
		case GetPlatformId.XINLANG:
			needNoUserCenterToast = true;
			break;
		case GetPlatformId.SHUNWANG:
			needPayLock = false;
			needShortCut = false;
			needNoUserCenterToast = true;
			break;
		case GetPlatformId.ZHUOYI:
			needPayLock = false;
			needNoUserCenterToast = true;
			break;
		case GetPlatformId.M4399:
			needNoUserCenterToast = true;
			break;
		case GetPlatformId.CHONGCHONG:
			needNoUserCenterToast = true;
			break;
		case GetPlatformId.GUOPAN:
			needNoUserCenterToast = true;
			break;
		case GetPlatformId.KAOPU:
			needNoUserCenterToast = true;
			needShortCut = false;
			break;
		case GetPlatformId.MEIZU:
			needNoUserCenterToast = true;
			break;
		default:
			break;
		}
	}
	/**
	 * An unknown whichLogic returns false. SHORTCUT returns true for an unlisted channel such as
	 * XIAOMI (9), but false for KAOPU (79).
	 */
	public static boolean getSpecailLogicIsNeeded(int platform, int whichLogic) {
		boolean isNeededSpecialLogic = false;
		// Log here is this package's own Log class, since no import names android.util.Log.
		Log.setDebugLog(true);
		needSpecialLogic(platform);
		switch (whichLogic) {
		case PAYLOCK:
			isNeededSpecialLogic = needPayLock;
			Log.i("Wrapper----->", "支付需要特殊逻辑" + isNeededSpecialLogic);
			break;
		case LOGINLOCK:
			isNeededSpecialLogic = needLoginLock;
			Log.i("Wrapper----->", "登录需要特殊逻辑" + isNeededSpecialLogic);
			break;
		case SHORTCUT:
			isNeededSpecialLogic = needShortCut;
			Log.i("Wrapper----->", "快捷方式需要特殊逻辑" + isNeededSpecialLogic);
			break;
		case USERCENTERTOAST:
			isNeededSpecialLogic = needNoUserCenterToast;
			Log.i("Wrapper----->", "用户中心提示需要特殊逻辑" + isNeededSpecialLogic);
			break;
		default:
			break;
		}
		return isNeededSpecialLogic;
	}
}
