// Stand-in for the JPush Android client, which no registry serves as a jar. A push service: it
// checks the alias and tags as the client does, logs them and calls back at once, sending nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Set;

public class JPushInterface {
	private static final int MAX_BYTES = 40;

	public static void setAliasAndTags(Context context, String alias, Set<String> tags,
			TagAliasCallback callback) {
		Log.i("JPushInterface", "alias " + alias + " tags " + tags);
		int code = 0;
		// JPush treats a null alias as "leave unchanged"; this stub answers 6003 instead.
		if (invalid(alias)) {
			code = 6003;
		}
		for (String tag : tags) {
			if (invalid(tag)) {
				code = 6005;
			}
		}
		callback.gotResult(code, alias, tags);
	}

	private static boolean invalid(String s) {
		return TextUtils.isEmpty(s) || s.getBytes(StandardCharsets.UTF_8).length > MAX_BYTES;
	}
}
