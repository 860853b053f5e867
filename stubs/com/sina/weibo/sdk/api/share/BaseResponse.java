// Stand-in for the Weibo share SDK, which no registry serves: the Weibo client app on the phone.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
}
