package assistant.common.internet;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import assistant.common.R;
import assistant.common.util.AppConfig;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Subscriber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageLoader2 {
    private static final int TAG_KEY_ID = R.id.image_loader;
    private final File cacheDir;
    private static volatile ImageLoader2 instance = null;

    private static OkHttpClient httpClient = null;

    private int screenWidth = 0;
    private int screenHeight = 0;
    private LruCache<String, Bitmap> memoryCache = null;
    private HashMap<String, ArrayList<ImageView>> pendingViews = new HashMap<>();

    private class ImageHeaderInterceptor implements Interceptor {
        /**
         * 添加通用请求
         *
         * @param originRequest 原始请求
         * @param builder       构造器
         * @return 添加通用参数后的新请求
         */
        private Request addHeaders(Request originRequest, Request.Builder builder) {
            //追加 http 请求 query 参数
            HttpUrl.Builder httpBuilder = originRequest.url().newBuilder()
                    .scheme(originRequest.url().scheme())
                    .host(originRequest.url().host());
            httpBuilder.addQueryParameter("logid", AppConfig.getLogId());

            if (ApiClient.getInstance().getCommonParams() != null) {
                for (Map.Entry<String, String> stringStringEntry : ApiClient.getInstance().getCommonParams().entrySet()) {
                    httpBuilder.addQueryParameter(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }

            builder.addHeader("Connection", "close");
            return builder.url(httpBuilder.build()).build();
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            Request newRequest = request;

            if (request.method().equals("GET")) {
                newRequest = addHeaders(request, builder);
            }



            long beginTime = System.nanoTime();

            Response response = chain.proceed(newRequest);

            long endTimeNano = System.nanoTime();
            long costTimeNano = endTimeNano - beginTime;
            double costTime = costTimeNano / 1000000.0;



            Log.d("", String.format(Locale.getDefault(),
                    "[URL Response] %s\n" +
                            "[Time] %.1fms\n" +
                            "[MediaType] %s\n" +
                            "[Header] %n%s",
                    response.request().url(),
                    costTime,
                    response.body().contentType(),
                    response.headers()
            ));
            return response;
        }
    }

    private ImageLoader2(Context context) {
        memoryCache = new LruCache<String, Bitmap>(computeCacheSize(context)) {
            private int sizeOfBitmap(String location, Bitmap loadedImage) {
                return loadedImage == null ? 0 : loadedImage.getByteCount();
            }

            @Override
            protected int sizeOf(String key, Bitmap value) {
                return sizeOfBitmap(key, value);
            }
        };

        cacheDir = new File(context.getFilesDir() + "/" + "images");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public static ImageLoader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    private synchronized void deliverBitmap(String mapKey, Bitmap bitmap, ImageRequest2 imageRequest) {
        synchronized (ImageLoader2.class) {
            if (pendingViews.containsKey(mapKey)) {
                ArrayList<ImageView> views = pendingViews.get(mapKey);
                if (views != null && bitmap != null) {
                    for (ImageView imageView : views) {
                        if (imageView != null) {
                            // 由于在cell中复用，设置时需要检查view的tag是否匹配，不匹配就不更新了
                            if (TextUtils.equals(String.valueOf(imageView.getTag(TAG_KEY_ID)), mapKey)) {
                                imageView.setImageBitmap(bitmap);
                                imageView.setScaleType(imageRequest.scaleType);
                            }
                        }
                    }
                    views.clear();
                }
                pendingViews.remove(mapKey);
            }
            if (bitmap != null && memoryCache.get(imageRequest.cacheKey()) != bitmap) {
                memoryCache.put(imageRequest.cacheKey(), bitmap);
            }
        }
    }

    private boolean registerView(String mapKey, @NonNull ImageView imageView) {
        synchronized (ImageLoader2.class) {
            boolean newRequest = true;
            ArrayList<ImageView> views = null;
            if (pendingViews.containsKey(mapKey) && !TextUtils.isEmpty(mapKey)) {
                newRequest = false;
                views = pendingViews.get(mapKey);
            }
            if (views == null) {
                views = new ArrayList<>();
            }


            imageView.setTag(TAG_KEY_ID, mapKey);
            views.add(imageView);
            pendingViews.put(mapKey, views);
            return newRequest;
        }
    }

    public ImageRequest2 load(Uri uri) {
        return new ImageRequest2(uri);
    }

    public ImageRequest2 load(String uri) {
        return new ImageRequest2(uri);
    }


    private int computeCacheSize(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE));
        int memoryClass = am.getMemoryClass();
        Log.d("", "Memory " + memoryClass + "");
        return memoryClass * 1049600 / 8;
    }

    public class ImageRequest2 {
        private Uri uri;
        private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        private Bitmap.Config config = Bitmap.Config.RGB_565;
        private Drawable placeholder = null;
        private Drawable errorDrawable = null;
        private int targetWidth = -1;
        private int targetHeight = -1;
        private WeakReference<ImageView> targetView = null;

        private boolean fullScale = false;

        private Observable<Bitmap> loadBitmapObservable(final Uri uri) {
            return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(decodeUri(uri));
                        subscriber.onCompleted();
                    }
                }
            });
        }

        private Bitmap decodeUri(Uri selectedImage) {
            Bitmap bitmap = null;
            try {
                //Decode image size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                InputStream in = AppConfig.getContext().getContentResolver().openInputStream(selectedImage);
                try {
                    BitmapFactory.decodeStream(in, null, options);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }

                options.inPreferredConfig = Bitmap.Config.RGB_565;
                //Decode with inSampleSize
                options.inSampleSize = calcSampleSize(options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                in = AppConfig.getContext().getContentResolver().openInputStream(selectedImage);
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        private Observable<byte[]> fetchBytes(final String uri) {
            return Observable.create(new Observable.OnSubscribe<byte[]>() {
                @Override
                public void call(final Subscriber<? super byte[]> subscriber) {
                    if (!subscriber.isUnsubscribed()) {
                        if (httpClient == null) {
                            httpClient = new OkHttpClient.Builder()
                                    .retryOnConnectionFailure(false)

                                    .addInterceptor(new ImageHeaderInterceptor())


                                    .cache(new Cache(cacheDir, 40L * 1024 * 1024))
                                    .cookieJar(new CookieJar() {
                                        @Override
                                        public List<Cookie> loadForRequest(HttpUrl url) {
                                            return CookiesManager.getInstance().getCookies(url);
                                        }

                                        @Override
                                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                                            CookiesManager.getInstance().setCookies(url, cookies);
                                        }
                                    })
                                    .build();
                        }
                        httpClient.newCall(new Request.Builder().url(uri).build()).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                subscriber.onError(null);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    byte[] data = response.body().bytes();
                                    if (data != null) {
                                        subscriber.onNext(data);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(null);
                                    }
                                } else {
                                    subscriber.onError(null);

                                }
                            }
                        });
                    }
                }
            });
        }

        private void setBitmap(Bitmap bitmap) {
            ImageView imageView = targetView.get();

            if (bitmap != null) {
                if (targetWidth > 0 && targetHeight > 0) {
                    bitmap = scaleBitmap(bitmap);
                }
                if (bitmap.getConfig() != config) {
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    bitmap = Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), config);
                }
                deliverBitmap(uri.toString(), bitmap, this);
            } else {
                if (imageView != null && errorDrawable != null) {
                    imageView.setImageDrawable(errorDrawable);
                }

                deliverBitmap(uri.toString(), null, this);
            }
        }

        private void decodeBytes(byte[] data) {

            if (data != null && data.length > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();

                options.inPreferredConfig = config;

                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);

                options.inSampleSize = calcSampleSize(options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                Bitmap inputBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                setBitmap(inputBitmap);
            } else {
                setBitmap(null);
            }
        }

        private int calcSampleSize(int width, int height) {
            int targetViewWidth = 0, targetViewHeight = 0;
            int sampleSize = 1;
            if (!fullScale) {
                targetViewWidth = targetWidth;
                targetViewHeight = targetHeight;
                ViewGroup.LayoutParams layoutParams = targetView.get().getLayoutParams();

                if (targetViewWidth > 0 && targetViewHeight > 0) {
                    sampleSize = (int) Math.min(Math.ceil(width / (float) targetViewWidth), Math.ceil(height / (float) targetViewHeight));
                } else if (layoutParams.width > 0 && layoutParams.height > 0) {
                    sampleSize = (int) Math.min(Math.ceil(width / (float) layoutParams.width), Math.ceil(height / (float) layoutParams.height));
                } else if (screenWidth > 0 && screenHeight > 0) {
                    sampleSize = (int) Math.min(Math.ceil(width / (float) screenWidth), Math.ceil(height / (float) screenHeight));
                }
            } else {
                sampleSize = (int) Math.min(Math.ceil(width / (float) screenWidth), Math.ceil(height / (float) screenHeight));
            }
            sampleSize = Math.max(1, sampleSize);
            return sampleSize;
        }

        private Bitmap scaleBitmap(Bitmap inputBitmap) {
            double scale = 1.0;
            if (inputBitmap.getWidth() > 0 && inputBitmap.getHeight() > 0 && targetWidth > 0 && targetHeight > 0) {
                scale = Math.max(0, Math.max((double) targetWidth / (double) inputBitmap.getWidth(), (double) targetHeight / (double) inputBitmap.getHeight()));
            }
            if (scale > 1) {
                scale = 1;
            }
            return Bitmap.createScaledBitmap(inputBitmap, (int) ((double) inputBitmap.getWidth() * scale), (int) (scale * (double) inputBitmap.getHeight()), false);
        }

        public ImageRequest2(Uri uri) {
            if (uri == null) {
                this.uri = Uri.parse("");
            } else {
                this.uri = uri;
            }
        }

        public ImageRequest2(String url) {
            try {
                this.uri = Uri.parse(url);
            } catch (Exception e) {
                e.printStackTrace();
                this.uri = Uri.parse("");
            }
        }

        public String cacheKey() {
            return uri.toString() + targetWidth + "" + targetHeight + "is full scale" + fullScale;
        }

        public ImageRequest2 resize(int width, int height) {
            targetWidth = width;
            targetHeight = height;
            return this;
        }

        public ImageRequest2 config(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public ImageRequest2 placeholder(Drawable drawable) {
            this.placeholder = drawable;
            return this;
        }

        public void into(ImageView imageView) {
            if (imageView != null) {
                Bitmap bitmap = memoryCache.get(cacheKey());
                targetView = new WeakReference<>(imageView);
                boolean fetchData = registerView(uri.toString(), imageView);
                if (placeholder != null) {
                    imageView.setImageDrawable(placeholder);
                }
                if (bitmap != null) {
                    setBitmap(bitmap);
                } else {
                    if (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(), "https")) {
                        if (fetchData) {
                            fetchBytes(uri.toString()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<byte[]>() {
                                boolean delivered = false;

                                @Override
                                public void onCompleted() {
                                    if (!delivered) {
                                        setBitmap(null);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    setBitmap(null);
                                    AppConfig.logError("", Log.getStackTraceString(e));
                                }

                                @Override
                                public void onNext(byte[] data) {
                                    delivered = true;
                                    decodeBytes(data);
                                }
                            });
                        }
                    } else {
                        Subscriber<Bitmap> observable = new Subscriber<Bitmap>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                setBitmap(null);
                                AppConfig.logError("", Log.getStackTraceString(e));
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                setBitmap(bitmap);
                            }
                        };
                        loadBitmapObservable(uri).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(observable);
                    }
                }
            }
        }


        public ImageRequest2 centerCrop() {
            scaleType = ImageView.ScaleType.CENTER_CROP;
            return this;
        }

        public ImageRequest2 error(Drawable errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public ImageRequest2 centerInside() {
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
            return this;
        }

        public ImageRequest2 fitCenter() {
            scaleType = ImageView.ScaleType.FIT_CENTER;
            return this;
        }

        public ImageRequest2 fullScale(boolean fullScale) {
            this.fullScale = fullScale;
            return this;
        }
    }
}
