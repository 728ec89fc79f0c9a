// Working replacement for the okhttputils HTTP helper (renamed package com.zhyd.manton.okhttp)
// used by the app; sends real requests through okhttp3.
package com.zhyd.manton.okhttp.builder;

import com.zhyd.manton.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * Builds a GET request for the url (the app passes no parameters to a GET).
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .get()
                .build();
        return new RequestCall(request);
    }
}
