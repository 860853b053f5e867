// Stand-in for the JPush Android client, which no registry serves as a jar. A push service.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
