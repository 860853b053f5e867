/*
 * Shares plain text through the Weibo SDK. regissterApp creates and registers a shared API object
 * with a context, and shareText builds a text-only message and sends it from that same context.
 * regissterApp must run first.
 */
package org.cocos2dx.tools;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class SinaWeiBoShare implements IWeiboHandler.Response {
	private static Context ctxAll;
	  private static final String APP_KEY      = "123";
	    /**
		 * 微博分享接口实例
		 */
	    private static IWeiboShareAPI  mWeiboShareAPI; 
	    public static void regissterApp(Context ctx){
	       
	    	  ctxAll =ctx;
	    	 
	        // Each call replaces the shared API and context, so the last registration is the one
	        // shareText uses.
	        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(ctxAll, APP_KEY);
	        mWeiboShareAPI.registerApp(); 
	        
	           
	    }
	    /**
	     * Throws NullPointerException before regissterApp has run, and ClassCastException when the
	     * stored context is not an Activity.
	     */
	    public static void shareText(String text){
	        // 1. 初始化微博的分享消息
	        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
	        TextObject textObject = new TextObject();
	        textObject.text = text;
	        
	        
	        weiboMessage.textObject = textObject;
	      
	        // 2. 初始化从第三方到微博的消息请求
			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			// 用transaction唯一标识一个请求
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;
			
			
			
			// 3. 发送请求消息到微博
			
				mWeiboShareAPI.sendRequest((Activity) ctxAll, request);
			
	    }

	    /**
		 * 处理微博分享的返回结果。
		 * 
		 * @param baseResp
		 *            微博返回数据对象
		 */
		@Override
		public void onResponse(BaseResponse baseResp) {
			
			// Codes 0, 1 and 2 log success, cancel and failure; any other code logs nothing.
			switch (baseResp.errCode) {
			case 0:
				Log.i("Wrapper----->", "分享成功~");
				break;
			case 1:
				Log.i("Wrapper----->", "取消分享~");
				break;
			case 2:
				Log.i("Wrapper----->", "分享失败~");
				break;
			}
		}
	
}
