// Working replacement for the okhttputils HTTP helper (renamed package com.zhyd.manton.okhttp)
// used by the app; sends real requests through okhttp3.
package com.zhyd.manton.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

/**
 * Callback that decodes the reply body with BitmapFactory (null when it is not an image).
 */
public abstract class BitmapCallback extends Callback<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response, int id) {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
