/*
 * Gives Volley's ImageLoader a CookieImageRequest in place of its default request. Caching and
 * view binding stay in the base loader, while the fetch itself goes through that request class.
 */
package com.talritix.manager.network;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class CustomImageLoader extends ImageLoader {

    public CustomImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    @Override
    protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, final String cacheKey) {

        // Every image from this loader is requested with Bitmap.Config.RGB_565, whatever the
        // caller needs. Both listeners report by cacheKey, so the base loader can finish every
        // view waiting on that key.
        return new CookieImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                onGetImageSuccess(cacheKey, response);
            }
        }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onGetImageError(cacheKey, error);
            }
        });
    }
}
