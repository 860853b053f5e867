// Stand-in for the Weibo share SDK, which no registry serves: the Weibo client app on the phone.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
	boolean registerApp();
	boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
