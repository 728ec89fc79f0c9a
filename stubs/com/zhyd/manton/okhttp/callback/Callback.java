// Working replacement for the okhttputils HTTP helper (renamed package com.zhyd.manton.okhttp)
// used by the app; sends real requests through okhttp3.
package com.zhyd.manton.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request: parseNetworkResponse turns a 2xx reply into T on the network thread,
 * then onResponse or onError runs on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
