/*
 * Wraps the Baidu game SDK for the plugin layer. init, login and logout are posted to the main
 * thread through PluginWrapper. Each SDK callback updates the shared static flags and reports to
 * UserWrapper.onActionResult with UserBaiDu.mAdapter and a numeric code: 0 init done, 1 init not
 * done, 2 login ok, 3 login failed or cancelled, 4 logged out. init also registers account-switch
 * and session-expiry listeners, and both of them drop the login state and report code 4. The token
 * and user id saved at login are read back through getAuthCode and getSDKUserId.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;

import java.util.Hashtable;

public class BaiDuWrapper {
	
	/**
	 * Set true only by the init callback on result 0, so after a failed init a later init call is
	 * attempted again.
	 */
	private static boolean mInited = false;
	/**
	 * True only between a login callback with result 0 and the next logout, account switch or
	 * session expiry; it makes userLogin a no-op while set.
	 */
	private static boolean mLogined = false;
	/**
	 * Access token and uid from the most recent successful login. No logout path resets them, so
	 * they keep the old values after logout.
	 */
	private static String mAuthCode = "";
	private static String mUserId = "";
	
	/**
	 * Registered by init. Results 0 and -21 both clear mLogined and report code 4, so the game
	 * goes back to its login screen; every other result is ignored.
	 */
	private static IResponse<Void> suspendWindowChangeAccountListener = new IResponse<Void>() {  
		  
        @Override  
        public void onResponse(int resultCode, String resultDesc,  
                Void extraData) {  
            switch (resultCode) {  
            case 0:   
                // 逻辑: 切换账号无论成功与否，游戏将之前账号退出，切换到游戏登陆界面。游戏按照此逻辑制作即可。  
                mLogined = false;
            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 4, resultDesc);
                break;  
            case -21:   
            	 mLogined = false;
            	 UserWrapper.onActionResult(UserBaiDu.mAdapter, 4, resultDesc);
                break;  
            default:  
                break;  
            }  
        }  
    };  

	
	/**
	 * ctx must be an Activity because the SDK calls cast it. mInited only changes inside the SDK
	 * callback, so a second call made before that callback arrives also passes this check.
	 */
	public static void init(final Context ctx) {
		if (!mInited) {
			PluginWrapper.runOnMainThread(new Runnable() {
			
				@Override
				public void run() {
					BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
					mBDGameSDKSetting.setAppID(6667444);  
					mBDGameSDKSetting.setAppKey("kyZAkjGdBO3O7zzKIugRqnae");  
					mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
					mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
					
					//设置切换账号监听器  
					BDGameSDK.setSuspendWindowChangeAccountListener(suspendWindowChangeAccountListener); 
					//设置session失效监听器  
					BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {  
					    @Override  
					    public void onResponse(int resultCode, String resultDesc,  
					            Void extraData) {
					        // Only result 0 means the session expired. The SDK is logged out
					        // before the flag is cleared and code 4 is reported, the same steps as
					        // userLogout.
					        if (resultCode == 0) {  
					            // 会话失效，游戏需做退出处理，切换到游戏登陆界面  
					            BDGameSDK.logout();
					            mLogined = false;
					        	UserWrapper.onActionResult(UserBaiDu.mAdapter, 4, "logout");
					        }  
					    }  
					});
					//参数设置完毕，开始初始化 
					BDGameSDK.init((Activity) ctx, mBDGameSDKSetting, new IResponse<Void>() {  
						  
				        @Override  
				        public void onResponse(int resultCode, String resultDesc,  
				                Void extraData) {  
				            // Only result 0 marks init done. -10 and every other code leave
				            // mInited false and report code 1 with the same message.
				            switch (resultCode) {  
				            case 0:  
				                // 此处初始化成功，可以进行游戏内部初始化操作，账号登陆等操作。  
				            	mInited = true;
				            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 0, "Already inited!");
				                break;  
				            case  -10:  
				                // 已经初始化过了，请勿重复初始化接口。  
				            	mInited = false;
				            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 1, "Already inited!");
				                break;  
				            default:  
				                // 初始化异常，请看resultDesc信息。  
				            	mInited = false;
				            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 1, "Already inited!");
				                break;  
				            }  
				        }  
				    });
					// Requested right after init is started, without waiting for the init
					// callback.
					BDGameSDK.getAnnouncementInfo((Activity) ctx);
				}
			});
		}
	}

	public static String getSDKVersion(){
		return "3.5.2";
	}
	
	/**
	 * Any orientation other than landscape, including undefined, is folded into portrait, so this
	 * returns true only for ORIENTATION_LANDSCAPE.
	 */
	public static boolean isLandscape(Context ctx) {
		Configuration config = ctx.getResources().getConfiguration();  
		int ori = config.orientation;
		
		if (ori != Configuration.ORIENTATION_LANDSCAPE) {
			ori = Configuration.ORIENTATION_PORTRAIT;
		}
		
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		}
		return false;
	}
	
	/**
	 * Does nothing while already logged in. ctx must be an Activity because the success path shows
	 * the floating view on it.
	 */
	public static void userLogin(final Context ctx) {
		if(!mLogined){
			PluginWrapper.runOnMainThread(new Runnable() {
			
				@Override
				public void run() {
					BDGameSDK.login(new IResponse<Void>() {  
						  
				        @Override  
				        public void onResponse(int resultCode, String resultDesc,  
				                Void extraData) {  
				  
				            // Cancel (-20), failure (-21) and any unlisted code all report code 3
				            // and keep the user logged out; only 0 reports code 2.
				            switch (resultCode) {  
				            case -20:  
				                // 登陆取消，游戏继续使用未登陆状态即可。  
				            	mLogined = false;
				            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 3, resultDesc);
				                break;  
				            case -21:  
				                // 登陆失败，游戏继续使用未登陆状态即可。  
				            	mLogined = false;
				            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 3, resultDesc);
				                break;  
				            case 0:
				            	// 登陆成功，可以进行渠道SDK登录。  
				            	mAuthCode = BDGameSDK.getLoginAccessToken();
				            	mUserId = BDGameSDK.getLoginUid();
				                BDGameSDK.showFloatView((Activity) ctx);  
				            	mLogined = true;
				            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 2, resultDesc);
				                break;  
				            default:  
				                // 登陆失败，游戏继续使用未登陆状态即可。  
				            	mLogined = false;
				            	UserWrapper.onActionResult(UserBaiDu.mAdapter, 3, resultDesc);
				                break;  
				            }  
				        }  
				    }); 
				}
			});
		}
	}
	
	/**
	 * Runs even when not logged in, and always reports code 4.
	 */
	public static void userLogout(final Context ctx) {
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				BDGameSDK.logout();
	            mLogined = false;
	            UserWrapper.onActionResult(UserBaiDu.mAdapter, 4, "logout");
			}
		});
	}
	
	// SDK flow function.
	public static void onCreateRole(Hashtable<String, String> cpInfo) {
		
	}
	/**
	 * These hooks and openCenter have empty bodies and ignore their arguments.
	 */
	public static void onSubmitRoleInfo(Hashtable<String, String> cpInfo) {
		
	}
	
	 
	public static void onUpgrade(Hashtable<String, String> cpInfo) {
		
	}
	
	public static void onLogin(Hashtable<String, String> cpInfo) {
		
	}
	
	public static void openCenter(Context ctx) {
		
	} 
	  

	public static boolean isInited() {
		return mInited;
	}
	
	public static boolean isLogined() {
		return mLogined;
	}
	
	public static String getAuthCode() {
		return mAuthCode;
	}
	
	/**
	 * Calls the SDK directly on the caller's thread, not through runOnMainThread, and leaves the
	 * static flags and stored ids unchanged.
	 */
	public static void destroy(Context ctx) {
		BDGameSDK.destroy();
	}
	
	public static String getSDKUserId() {
		return mUserId;
	}
	
}
