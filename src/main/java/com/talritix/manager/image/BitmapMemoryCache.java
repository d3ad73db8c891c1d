/*
 * In-memory bitmap cache for Volley's ImageLoader, backed by an LruCache that evicts the least
 * recently used entries once the size limit is passed.
 */
package com.talritix.manager.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapMemoryCache implements ImageLoader.ImageCache {
    /**
     * The limit is 8 MiB of pixel data because sizeOf returns bytes; a 100x100 ARGB_8888 bitmap
     * takes 400 x 100 = 40,000 bytes, so about 209 fit.
     */
    private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024){
        
        protected int sizeOf(String key, Bitmap value) {
            return bitmapSize(key, value);
        };
        
        protected int bitmapSize(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    @Override
    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }


    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

}
