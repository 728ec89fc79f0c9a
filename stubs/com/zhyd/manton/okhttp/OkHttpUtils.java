// Working replacement for the okhttputils HTTP helper (renamed package com.zhyd.manton.okhttp)
// used by the app; sends real requests through okhttp3.
package com.zhyd.manton.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhyd.manton.okhttp.builder.GetBuilder;
import com.zhyd.manton.okhttp.builder.PostFormBuilder;
import com.zhyd.manton.okhttp.callback.Callback;
import com.zhyd.manton.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Entry point of the HTTP helper: holds the shared OkHttpClient, hands out the request builders,
 * sends the calls with enqueue and delivers every result on the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    // Calls sent and not yet delivered, which cancelTag may still cancel.
    private final Set<Call> mPending = Collections.synchronizedSet(new HashSet<Call>());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * Makes the helper use this client (for example one with a CookieJarImpl) from now on.
     * A later call replaces the client of an earlier one.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            mInstance = new OkHttpUtils(okHttpClient);
        }
        return mInstance;
    }

    /**
     * The helper; a plain OkHttpClient is used when initClient was never called.
     */
    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Sends the call of requestCall asynchronously. A 2xx reply is parsed by the callback and
     * goes to onResponse; any other status, a failure, a cancel or a parse error goes to onError.
     * Both run on the main thread.
     */
    public <T> void execute(RequestCall requestCall, final Callback<T> callback) {
        final int id = 0;
        mPending.add(requestCall.getCall());
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call,
                                new IOException("request failed, response code is: " + response.code()),
                                callback, id);
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(call, result, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailResultCallback(final Call call, final Exception e,
                                            final Callback<T> callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mPending.remove(call);
                callback.onError(call, e, id);
            }
        });
    }

    private <T> void sendSuccessResultCallback(final Call call, final T result,
                                               final Callback<T> callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mPending.remove(call);
                // A call cancelled after its reply was read, but before delivery, is a cancel too.
                if (call.isCanceled()) {
                    callback.onError(call, new IOException("Canceled"), id);
                    return;
                }
                callback.onResponse(result, id);
            }
        });
    }

    /**
     * Cancels every call whose request carries this tag and whose result has not been delivered
     * yet, so that its callback gets onError instead of onResponse.
     */
    public void cancelTag(Object tag) {
        synchronized (mPending) {
            for (Call call : mPending) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
