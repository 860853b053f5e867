// Stand-in for the Baidu game SDK, which no registry serves. Sign-in and billing are not rebuilt.
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
