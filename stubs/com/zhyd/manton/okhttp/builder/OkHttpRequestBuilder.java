// Working replacement for the okhttputils HTTP helper (renamed package com.zhyd.manton.okhttp)
// used by the app; sends real requests through okhttp3.
package com.zhyd.manton.okhttp.builder;

import com.zhyd.manton.okhttp.request.RequestCall;

/**
 * Common part of the request builders: the url and the tag that cancelTag matches.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public abstract RequestCall build();
}
