// Plain stand-in for the JPush client SDK: the real push service needs its maker's servers, so
// nothing is registered anywhere.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Answer to setAlias / setTags: code 0 means success.
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
