// Working replacement for the okhttputils HTTP helper (renamed package com.zhyd.manton.okhttp)
// used by the app; sends real requests through okhttp3.
package com.zhyd.manton.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Where CookieJarImpl keeps cookies.
 */
public interface CookieStore {

    /** Stores the cookies a reply from url set. */
    void add(HttpUrl url, List<Cookie> cookies);

    /** The stored cookies to send with a request to url. */
    List<Cookie> get(HttpUrl url);

    /** Forgets every cookie; true if there was any. */
    boolean removeAll();
}
