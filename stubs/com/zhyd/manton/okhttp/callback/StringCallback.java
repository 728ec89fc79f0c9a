// Working replacement for the okhttputils HTTP helper (renamed package com.zhyd.manton.okhttp)
// used by the app; sends real requests through okhttp3.
package com.zhyd.manton.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Callback that hands on the reply body as a String.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
