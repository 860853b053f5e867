/*
 * Sends payment requests to the Baidu game SDK and reports each outcome to IAPWrapper.onPayResult.
 * payForProduct builds a PayOrderInfo from the request table on the main thread and passes it to
 * BDGameSDK.pay. The SDK callback turns the result code into a message for payResult, which
 * reports through the most recently constructed instance held in mAdapter.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.Hashtable;

import org.json.JSONException;

public class IAPOnlineBaiDu implements InterfaceIAP{
	/**
	 * Last constructed instance, kept static so the static payResult can hand it to IAPWrapper.
	 */
	private static IAPOnlineBaiDu mAdapter = null;
	/**
	 * Not changed anywhere in this class, so LogD prints nothing unless this is set to true.
	 */
	private static boolean bDebug = false;
	
	protected static void LogE(String msg, Exception e) {
		Log.e(UserBaiDu.TAG, msg, e);
		e.printStackTrace();
	}
	
	protected static void LogD(String msg) {
		if (bDebug) {
			Log.d(UserBaiDu.TAG, msg);
		}
	}
	
	public IAPOnlineBaiDu(Context context) {
		mAdapter = this;
	}
	
	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		
	}

	@Override
	public void payForProduct(final Hashtable<String, String> info) {
		LogD("payForProduct invoked " + info.toString());
		
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					PayOrderInfo payOrderInfo = getPayParams(info);
					// 此回调处理中的代码均运行于UI线程  
					BDGameSDK.pay(payOrderInfo, info.get("NotifyUrl"), new IResponse<PayOrderInfo>() {  
					  
					    @Override  
					    public void onResponse(int resultCode, String resultDesc,  
					            PayOrderInfo extraData) {  
					        String resultStr = "";  
					        // The SDK's raw resultCode is forwarded unchanged; an unlisted code
					        // arrives with an empty message.
					        switch (resultCode) {  
					            case 0:  
					                // resultDesc 中会返回支付的充值卡类型等其它信息  
					                resultStr = "支付成功:" + resultDesc;  
					                break;  
					            case -30:  
					                resultStr = "取消支付";  
					                break;  
					            case -31:  
					                resultStr = "支付失败:" + resultDesc;  
					                break;  
					            case -32:  
					                resultStr = "\u8ba2\u5355\u5df2\u7ecf\udbff\udc02\u4ea4,\u652f\u4ed8\u7ed3\u679c\u672a\u77e5";  
					                break;  
					            default:  
					                break;  
					        }  
					        payResult(resultCode, resultStr);
					    }  
					  
					}); 
			    } catch (Exception e) {
					// A failure while building the order, such as a missing or non-numeric Price,
					// is reported as code 1, and BDGameSDK.pay is never called.
					payResult(1, "Unkonw Error");
					LogE("Unknow Error!", e);
				}
			}
		});
	}

	private static void payResult(int ret, String msg) {
		IAPWrapper.onPayResult(mAdapter, ret, msg);
		LogD("IAPOnlineBaiDu result : " + ret + " msg : " + msg);
	}
	
	private PayOrderInfo getPayParams(Hashtable<String, String> pInfo) throws JSONException
	{
		// Price must be a whole number. For example, "6" gives 600 cents and the product name
		// "60宝石". nAmount*100 is computed in int before it is widened to long.
		int nAmount = Integer.parseInt(pInfo.get("Price"));  
		long nPrice = nAmount*100;
		PayOrderInfo info = new PayOrderInfo();  
		// 此处由游戏生成一个订单号，并需要保证该订单号在您的支付服务器上不重复，充值成功后会向您的服务器发送该订单号 
		info.setCooperatorOrderSerial(pInfo.get("OrderId"));  
		info.setProductName(nAmount*10+"宝石");  
		info.setTotalPriceCent(nPrice);  
		info.setRatio(100);  
		info.setExtInfo(pInfo.get("Extra1"));  
		return info;
	}
}
