package assistant.common.internet;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import assistant.common.util.AppConfig;
import assistant.common.log.Logger;
import assistant.common.storage.SettingsStore;

import com.talritix.library.util.JsonUtil;
import com.talritix.library.widget.MessageToast;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.functions.Func1;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import okhttp3.Cache;
import okhttp3.CookieJar;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;

public class ApiClient {
    public static final int CODE_OK = 0;

    /**
     * 内部错误，客户端未知错误
     */
    public static final int CODE_EXCEPTION = -1000000;
    /**
     * 网络错误
     */
    public static final int CODE_NETWORK_ERROR = -1000001;


    public static final String EMPTY_TAG = "";
    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_MESSAGE = "";

    /**
     * 当前连接超时时间
     */
    private static final int TIMEOUT_SECONDS = 12;

    public static final String NETWORK_UNSTABLE_MESSAGE = "当前网络环境不稳定，请重试一次";

    @Retention(value = RetentionPolicy.SOURCE)
    @interface ApiScope {
    }

    @Retention(value = RetentionPolicy.SOURCE)
    @interface ApiHost {
    }

    /**
     * TAG
     */
    private static String TAG = EMPTY_TAG;

    static {
        TAG = ApiClient.class.getSimpleName();
    }


    /**
     * 网络请求实例
     */
    private OkHttpClient httpClient = null;

    /**
     * retrofit 构建实例
     */
    private Retrofit retrofit = null;


    public Subscriber<String> subscribeString(final ResponseFailureCallback callback){
        return new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MMResponse response = new MMResponse();
                response.setErrno(CODE_NETWORK_ERROR);
                response.setErrmsg(NETWORK_UNSTABLE_MESSAGE);
                callback.onResponse(response);
            }

            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            private void handleResult(String result){
                MMResponse response = new MMResponse();
                response.setData(result);
                callback.onResponseFailed(response);
            }
        };
    }

    /**
     * 单例实例
     */
    private static ApiClient instance = null;

    private ApiClient() {

        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)

                    .addInterceptor(new RequestInterceptor())

                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .cache((Cache) null)
                    .cookieJar(new CookieJar() {
                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> list = CookiesManager.getInstance().getCookies(url);
                            return list == null ? new ArrayList<Cookie>() : list;
                        }

                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            CookiesManager.getInstance().setCookies(url, cookies);
                        }
                    })
                    .build();
        }
    }


    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private class RequestInterceptor implements Interceptor {

        /**
         * 获取路径类型
         *
         * @param path 请求路径
         * @return 请求路径类型
         */
        @ApiScope
        private int getPathType(String path) {

            if (TextUtils.isEmpty(path))
                return -1;

            if (path.startsWith("/api/Driver") || path.startsWith("/api/Reservation/Reservation/cancel")|| path.startsWith("/api/Trade/OnlinePay")|| path.startsWith("/api/Shipper/Reservation")) {
                return 1;
            }
            if (path.startsWith("/api/Loan") || path.startsWith("/api/Basic/Image")
                    || path.startsWith("/api/Client/YouZan") || path.startsWith("/api/Client/Login")
                    || path.startsWith("/api/Login")) {
                return 2;
            }
            return 0;
        }

        /**
         * 构造通用请求
         *
         * @param originRequest 原始请求
         * @param builder       构造器
         */
        private Request appendParams(Request originRequest, Request.Builder builder) {
            //追加 http 请求 query 参数
            HttpUrl.Builder httpBuilder = originRequest.url().newBuilder()
                    .scheme(originRequest.url().scheme())
                    .host(originRequest.url().host());

            String groupId = getGroupId(getPathType(originRequest.url().encodedPath()));
            httpBuilder.addQueryParameter("logid", AppConfig.getLogId());

            if (!TextUtils.isEmpty(groupId)) {
                httpBuilder.addQueryParameter("", groupId);
            }

            for (Map.Entry<String, String> stringStringEntry : commonParams.entrySet()) {
                httpBuilder.addQueryParameter(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

            builder.addHeader("Connection", "close");
            return builder.url(httpBuilder.build()).build();
        }

        private String getGroupId(@ApiScope int type) {
            String groupId = EMPTY_TEXT;
            String scope = SettingsStore.get("", "", "", new int[0]);
            if (TextUtils.equals(scope, "assistant")) {
                JSONObject jsonObject;
                switch (type) {
                    case 0:
                        groupId = SettingsStore.get("", "", "", new int[0]);
                        break;
                    case 1:
                        jsonObject = JsonUtil.parse(SettingsStore.get("", "", "", new int[0]));
                        groupId = jsonObject.optString("group_id");
                        break;
                    case 2:
                        groupId = "0";
                        break;
                    default:
                        break;
                }
            }

            return groupId;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();


            Request newRequest = null;
            switch (request.method()) {
                case "POST":
                    if (request.body() instanceof MultipartBody) {
                        newRequest = appendParams(request, builder);
                    } else {

                        newRequest = appendParams(request, builder);
                    }
                    break;
                default:

                    newRequest = appendParams(request, builder);
                    break;
            }


            String httpUrl = newRequest.url().toString();

            Logger.debug(TAG, String.format(Locale.getDefault(),
                    "[URL][Request] %s %s\n",
                    newRequest.method(),
                    httpUrl));

            long beginTime = System.nanoTime();

            Response response = chain.proceed(newRequest);

            long elapseTimeNano = System.nanoTime() - beginTime;

            Logger.debug(TAG, String.format(Locale.getDefault(),
                    "[URL][Response] %s\n" +
                            "[Time] %.1fms\n" +
                            "[Content-Length] %d\n" +
                            "[MediaType] %s\n" +
                            "[Header] %n%s",
                    httpUrl,
                    elapseTimeNano / 1000000.0,
                    response.body().contentLength(),
                    response.body().contentType(),
                    response.headers()
            ));
            return response;
        }
    }


    /**
     * 获取当前服务器的BaseUrl
     */
    private static String buildBaseUrl() {
        return AppConfig.getConfigValue();
    }

    public String getBaseUrl() {
        return buildBaseUrl();
    }


    public <T> T createService(Class<T> service) {
        if (retrofit == null)
            initRetrofit();

        return retrofit.create(service);
    }

    public Subscriber<MMResponse> subscribeResponse(final ResponseFailureCallback callback) {
        return new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.debug(TAG, "[Fail]" + e.toString());

                AppConfig.logError(TAG, Log.getStackTraceString(e));

                MMResponse response = new MMResponse();
                response.setErrno(CODE_NETWORK_ERROR);
                response.setErrmsg(NETWORK_UNSTABLE_MESSAGE);


                callback.onResponse(response);
            }

            @Override
            public void onNext(Object o) {
                handleResponse((MMResponse) o);
            }

            private void handleResponse(MMResponse response) {
                if (response.getErrno() == CODE_OK) {
                    callback.onResponseFailed(response);
                } else {
                    callback.onResponse(response);


                }
            }
        };
    }

    public Subscriber<String> subscribeJson(final ResponseFailureCallback callback) {
        return new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.debug(TAG, "[Fail]" + e.toString());
                AppConfig.logError(TAG, Log.getStackTraceString(e));
                MMResponse response = new MMResponse();
                response.setErrno(CODE_NETWORK_ERROR);
                response.setErrmsg(NETWORK_UNSTABLE_MESSAGE);


                callback.onResponse(response);
            }

            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            private void handleResult(String result) {
                MMResponse response = new MMResponse();
                try {
                    Logger.debug(TAG, result);
                    JSONObject jsonObject = JsonUtil.parse(result);
                    String req = jsonObject.has("req") ? jsonObject.optString("req", EMPTY_TEXT) : null;
                    String res = jsonObject.has("res") ? jsonObject.optString("res", EMPTY_TEXT) : jsonObject.optString("data", EMPTY_TEXT);
                    if (jsonObject.optInt("errno") == -1 && AppConfig.isSessionInvalid()) {
                        AppConfig.logout();

                        MessageToast.makeText(AppConfig.getContext(), jsonObject.optString("errmsg"), Toast.LENGTH_SHORT, 1).show();
                    }

                    response.setErrno(jsonObject.optInt("errno"));
                    response.setErrmsg(jsonObject.optString("errmsg"));
                    response.setReq(req);
                    response.setData(res);

                } catch (Exception e) {
                    Logger.debug(TAG, e.toString());
                    response.setErrno(CODE_EXCEPTION);
                    response.setErrmsg(EMPTY_MESSAGE);
                }

                if (response.getErrno() == CODE_OK) {
                    callback.onResponseFailed(response);
                } else {
                    callback.onResponse(response);
                }
            }
        };
    }


    private static Map<String, String> commonParams = null;

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    /**
     * 初始化
     */

    public void initRetrofit() {


        @ApiScope String scope = AppConfig.isTestEnv() ? ("assistant_" + AppConfig.getEnvName()) : "assistant";

        Map<String, String> params = AppConfig.loadParams(scope);

        commonParams = new HashMap<>();
        if (params != null) {
            commonParams.putAll(params);
        }


        retrofit = new Retrofit.Builder()

                .baseUrl(buildBaseUrl())
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }


    public Func1<String, Observable<MMResponse>> createJsonMapper() {
        return new Func1<String, Observable<MMResponse>>() {
            @Override
            public Observable<MMResponse> call(final String data) {
                return Observable.create(new Observable.OnSubscribe<MMResponse>() {
                    @Override
                    public void call(Subscriber<? super MMResponse> subscriber) {
                        MMResponse response = new MMResponse();
                        try {
                            Logger.debug(TAG, data);
                            JSONObject jsonObject = JsonUtil.parse(data);
                            String req = jsonObject.has("req") ? jsonObject.optString("req", EMPTY_TEXT) : null;
                            String res = jsonObject.has("res") ? jsonObject.optString("res", EMPTY_TEXT) : jsonObject.optString("data", EMPTY_TEXT);
                            if (jsonObject.optInt("errno") == -1 && AppConfig.isSessionInvalid()) {
                                AppConfig.logout();

                                MessageToast.makeText(AppConfig.getContext(), jsonObject.optString("errmsg"), Toast.LENGTH_SHORT, 1).show();
                            }

                            response.setErrno(jsonObject.optInt("errno"));
                            response.setErrmsg(jsonObject.optString("errmsg"));
                            response.setReq(req);
                            response.setData(res);

                        } catch (Exception e) {
                            Logger.debug(TAG, e.toString());
                            response.setErrno(CODE_EXCEPTION);
                            response.setErrmsg(EMPTY_MESSAGE);
                        }

                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                });
            }
        };
    }

}
