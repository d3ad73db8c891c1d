/*
 * Shows one notice: its title, an HTML body with images loaded from the network, the author and
 * time line, and read and like counts. onCreate renders any notice passed in the extras right
 * away, then, if an id was passed, asks NoticeDetailPresenter for the notice, and its onSuccess
 * callback renders it again. Html.fromHtml takes an empty WrappedDrawable placeholder for each
 * image, and fetchImage fills it later. The image is downloaded on an io thread, then on the main
 * thread it is decoded, scaled to the content TextView's width and put into the placeholder. The
 * text is then set again so the layout makes room for the image. The OkHttpClient is built on the
 * first image fetch and reused for the others.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import assistant.common.internet.CookiesManager;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.message.NoticeDetailApi;
import com.talritix.assistant.model.entity.msg.MsgChatListDetailItemBean;
import com.talritix.assistant.presenter.message.NoticeDetailPresenter;
import com.talritix.library.app.BaseActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 公告 - 公告详情
 */
public class MsgNoticeDetailActivity extends BaseActivity implements NoticeDetailApi.DataListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_read_count)
    TextView mTvReadCount;

    /**
     * Keys for the two values that open puts into the bundle and that onCreate reads back through
     * getBundle().
     */
    private static final String NOTICE = "notice";
    private static final String NOTICE_ID = "noticeId";

    private MsgChatListDetailItemBean.NoticeMsg notice;
    private String noticeId;

    /**
     * Replaced on each showNotice call; the spans built from it keep their own placeholder
     * drawables.
     */
    private Html.ImageGetter imageGetter;

    /**
     * Built on the first image download and then shared by every later download from this
     * activity.
     */
    private OkHttpClient httpClient;

    /**
     * Either value may be absent: onCreate renders the notice only when it is non-null and fetches
     * only when the id is non-empty. A caller can pass a notice it already holds, an id, or both.
     */
    public static void open(Activity activity, String noticeId, MsgChatListDetailItemBean.NoticeMsg notice) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(NOTICE, notice);
        bundle.putString(NOTICE_ID, noticeId);

        Intent intent = new Intent(activity, MsgNoticeDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Placeholder handed to the HTML image spans. Its bounds stay 0x0 and it draws nothing until a
     * download sets drawable and the bounds. This lets the text show before any image arrives.
     */
    static class WrappedDrawable extends BitmapDrawable {

        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Emits the response body of one GET request. Callers subscribe on Schedulers.io(), so the
     * lazy client setup below runs off the main thread. Nothing starts if the subscriber has
     * already unsubscribed.
     */
    private Observable<byte[]> fetchImage(final String url) {
        return Observable.create(new Observable.OnSubscribe<byte[]>() {
            @Override
            public void call(final Subscriber<? super byte[]> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    if (httpClient == null) {
                        // With retries off, a failed connection goes straight to onFailure instead
                        // of being tried again.
                        httpClient = new OkHttpClient.Builder()
                                .retryOnConnectionFailure(false)
                                // logger
                                .addInterceptor(new Interceptor() {
                                    @Override
                                    public Response intercept(Chain chain) throws IOException {
                                        Request request = chain.request();
                                        // Elapsed time is logged in milliseconds: 25,300,000 ns
                                        // between t1 and t2 gives (t2 - t1) / 1e6 = 25.3 ms.
                                        long t1 = System.nanoTime();
                                        Response response = chain.proceed(request);
                                        long t2 = System.nanoTime();

                                        Log.d("QiBaiShi", String.format(Locale.getDefault(),
                                                "[URL Response] %s\n[Time] %.1fms\n[MediaType] %s\n[Header] %n%s",
                                                response.request().url(),
                                                (t2 - t1) / 1e6d,
                                                response.body().contentType(),
                                                response.headers()));

                                        return response;
                                    }
                                })
                                // cookie jar
                                .cookieJar(new CookieJar() {
                                    @Override
                                    public List<Cookie> loadForRequest(HttpUrl url) {
                                        // Cookies are read from and written to CookiesManager by
                                        // URL, so image requests send the cookies stored there for
                                        // that host and store any that responses set.
                                        return CookiesManager.getInstance().getCookies(url);
                                    }

                                    @Override
                                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                                        CookiesManager.getInstance().setCookies(url, list);
                                    }
                                })
                                .build();
                    }

                    // enqueue runs the call on OkHttp's own threads, so these callbacks start
                    // there; observeOn in showNotice moves the delivery to the main thread.
                    httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            subscriber.onError(null);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // bytes() reads the whole body and closes it. The failure branch
                            // closes the body itself before signalling the error.
                            if (response.isSuccessful()) {
                                byte[] bytes = response.body().bytes();

                                if (bytes != null) {
                                    subscriber.onNext(bytes);
                                } else {
                                    subscriber.onError(null);
                                }
                            } else {
                                response.body().close();
                                subscriber.onError(null);
                            }
                        }
                    });
                }
            }
        });
    }


    private void showNotice(MsgChatListDetailItemBean.NoticeMsg notice) {
        mTvTitle.setText(notice.alert);

        // Html.fromHtml calls getDrawable once for each img tag, on the calling thread. It must
        // return at once, so it returns the empty placeholder and starts the download in the
        // background.
        imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final WrappedDrawable d = new WrappedDrawable();

                String url;

                // A source beginning with "http" (this includes https) is used as it is. Any other
                // source, such as a relative path, is appended to AppConfig.getBaseUrl.
                if (source.startsWith("http")) {
                    url = source;
                } else {
                    url = AppConfig.getBaseUrl(new String[0]) + source;
                }

                // The download and the network callback run off the main thread. Decoding and
                // every view change below run on the main thread.
                fetchImage(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {
                        mTvContent.invalidate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the placeholder keeps its 0x0 bounds, so the missing image
                        // takes up no space.
                        mTvContent.invalidate();
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        if (bytes != null && bytes.length > 0) {
                            // RGB_565 uses 2 bytes per pixel, and inSampleSize 2 decodes about
                            // half the width and half the height. This cuts memory to roughly an
                            // eighth of a full-size ARGB decode.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            options.inSampleSize = 2;

                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            if (bitmap == null) {
                                mTvContent.invalidate();
                                return;
                            }
                            Drawable drawable = new BitmapDrawable(getResources(), bitmap);

                            int rightPadding = 0;
                            int bottomPadding = 0;

                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();

                            // Only images wider than the laid-out TextView are scaled down,
                            // keeping the aspect ratio. Example: a decoded 800x600 image in a
                            // 400-pixel-wide view gives height 600*400/800 = 300 and width 400. A
                            // width of 0 means the view has not been laid out yet, and the image
                            // keeps its size.
                            if (mTvContent.getWidth() > 0 && width > mTvContent.getWidth()) {
                                height = height * mTvContent.getWidth() / width;
                                width = mTvContent.getWidth();
                            }
                            drawable.setBounds(0, 0, width + rightPadding, height + bottomPadding);

                            // The placeholder takes the image's drawn size, which is what the
                            // TextView lays out around.
                            d.setBounds(0, 0, width + rightPadding, height + bottomPadding);
                            // The placeholder already sits inside the text's spans, so filling it
                            // in place is enough; no new span is made.
                            d.drawable = drawable;
                            d.invalidateSelf();
                            mTvContent.invalidate();

                            // invalidate only redraws. Setting the same text again makes the
                            // TextView measure the lines again with the placeholder's new bounds.
                            // The getter is not called again, so no new download starts.
                            CharSequence s = mTvContent.getText();

                            mTvContent.setText(s);
                        }
                    }
                });

                return d;
            }
        };

        // The body is treated as HTML; the null tag handler leaves unknown tags to Html's default
        // handling.
        Spanned spanned = Html.fromHtml(notice.content, imageGetter, null);
        mTvContent.setText(spanned);

        // Shows the author and post time, separated by two tabs.
        mTvDesc.setText(String.format("来自：%s\t\t发表于：%s", notice.author, notice.time));
        mTvReadCount.setText(String.format("阅读：%s\t\t赞：%s", notice.readNum, notice.starNum));
    }

    @Override
    public void onSuccess(MsgChatListDetailItemBean.NoticeMsg noticeMsg) {
        // A null result leaves any notice shown from the extras in place, but the analytics event
        // is still tracked.
        if (noticeMsg != null) {
            showNotice(noticeMsg);
        }
        Analytics.trackEvent(this, "msg_039");
    }

    @Override
    public void onError(String e) {
        showTips(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_msg_notice_detail);

        ButterKnife.bind(this);

        initAppBar("公告详情", true);

        notice = (MsgChatListDetailItemBean.NoticeMsg) getBundle().getSerializable(NOTICE);
        noticeId = getBundle().getString(NOTICE_ID);

        if (notice != null) {
            showNotice(notice);
        }

        // The fetch result comes back through this activity's onSuccess or onError, since the
        // activity is passed to the presenter as its listener.
        if (!TextUtils.isEmpty(noticeId)) {
            NoticeDetailPresenter presenter = new NoticeDetailPresenter(this);
            presenter.onSuccess(noticeId);
        }
    }
}
