/*
 * Fetches one image URL on demand and passes the bitmap or the error to callbacks given by the
 * caller. reload() posts a message to the handler, which calls loadUrl with the stored url.
 * loadUrl builds a CookieImageRequest with the stored size, scale type and config, tags it with
 * the MD5 of the URL, and adds it to the shared ApiRequest queue. The tag comes from the URL
 * alone, so a new load cancels an earlier queued request for the same URL, even one another
 * instance started.
 */
package com.talritix.manager.network;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talritix.library.util.CryptoUtil;

public class ImageRequester implements Reloadable {
    private static final int MSG_RELOAD = 0;
    private String url;
    private String logTag = getClass().getSimpleName();
    private Bitmap.Config config;
    private ImageView.ScaleType scaleType;
    private int maxHeight;
    private int maxWidth;
    private BitmapCallback callback;
    private ErrorCallback errorCallback;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object. So
     * construction must happen on a thread with a Looper, and loadUrl runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RELOAD:
                    loadUrl(url);
                    break;
            }
        }
    };

    public ImageRequester(String url, BitmapCallback callback, ErrorCallback errorCallback, int maxWidth, int maxHeight, ImageView.ScaleType scaleType,
                          Bitmap.Config config) {
        this.url = url;
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        this.scaleType = scaleType;
        this.config = config;
    }

    private Response.Listener<Bitmap> bitmapListener = new Response.Listener<Bitmap>() {

        @Override
        public void onResponse(Bitmap response) {
            // A null callback passed to the constructor is not caught there; it fails here when
            // the first image arrives.
            callback.onBitmap(response);
        }
    };

    private Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            errorCallback.onError(error);
        }
    };

    private void loadUrl(String url) {

        Log.d(logTag, "[URL]" + url);

        String globalUrl = CryptoUtil.md5(url);

        CookieImageRequest request = new CookieImageRequest(url, bitmapListener, maxWidth, maxHeight, scaleType, config, errorListener);
        // A 20 000 ms timeout with zero retries means one attempt only: if no response comes
        // within 20 s, the error listener fires once.
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // drop any pending request for the same url before queuing a new one
        ApiRequest.getQueue().cancelAll(globalUrl);

        request.setTag(globalUrl);

        ApiRequest.getQueue().add(request);
    }

    @Override
    public void reload() {
        handler.sendEmptyMessage(MSG_RELOAD);
    }

    public interface BitmapCallback {
        public void onBitmap(Bitmap bitmap);
    }

    public interface ErrorCallback {
        public void onError(VolleyError error);
    }

}
