// Stand-in for the Weibo share SDK, which no registry serves: the Weibo client app on the phone
// is not here, so a share is written to the log under the tag "WeiboShareSDK" instead.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.TextObject;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				Log.i("WeiboShareSDK", "registered app " + appKey);
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
				TextObject textObject = request.multiMessage.textObject;
				String text = textObject == null ? null : textObject.text;
				if (TextUtils.isEmpty(text)) {
					return false;
				}
				Log.i("WeiboShareSDK", "shared " + request.transaction + ": " + text);
				return true;
			}
		};
	}
}
