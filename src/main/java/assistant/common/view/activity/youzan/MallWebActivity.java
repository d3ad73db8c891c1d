/*
 * Hosts the shop web page in the SDK browser and ties its login to the app's session. onCreate
 * binds the views, installs the listeners in setupWebView and loads the fixed mall page. When the
 * page raises an auth event and no session is held yet, the subclass's requestToken is called.
 * syncSession stores a session, which stops further requests, and pushes the token both to the SDK
 * and to the browser. Back presses walk the page history before leaving the screen.
 */
package assistant.common.view.activity.youzan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import assistant.common.R;
import assistant.common.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.library.app.BaseActivity;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

public abstract class MallWebActivity extends BaseActivity {

    @BindView(R2.id.yb_web)
    YouzanBrowser mYbWeb;
    @BindView(R2.id.com_progressBar)
    ProgressBar mProgressBar;

    private MallModel model;
    private YouzanToken token;

    private void setupWebView() {

        initAppBar("优惠商城", true);

        // 网页登录回调类
        mYbWeb.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean loginState) {
                // Only auth events that arrive while no session is held trigger a request; after
                // syncSession sets model, later events are ignored.
                if (model == null) {
                    requestToken();
                }
            }
        });
        // 应用内webview返回键拦截
        mYbWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                boolean action = false;
                // Returning false when there is no page history lets the activity handle Back and
                // close the screen.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 可以后退
                    if (mYbWeb.canGoBack()) {
                        mYbWeb.goBack();
                        action = true;
                    }
                }
                return action;
            }
        });

        // 系统权限
        mYbWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // The user decides for each requesting origin, and the answer is not retained.
                new AlertDialog.Builder(MallWebActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The bar stays visible for every progress value below 100 and is hidden once
                // loading completes.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Precondition: token must not be null, since its fields are read straight away. The session
     * goes both to the SDK as a whole and to this browser instance.
     */
    public void syncSession(MallModel token) {

        this.model = token;

        this.token = new YouzanToken();
        this.token.setAccessToken(this.model.accessToken);
        this.token.setCookieKey(this.model.cookieKey);
        this.token.setCookieValue(this.model.cookieValue);

        YouzanSDK.sync(getApplicationContext(), this.token);

        mYbWeb.sync(this.token);
    }

    /**
     * Called from the auth event while no session is held; syncSession is the method that stores a
     * session and marks it as held.
     */
    public abstract void requestToken();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.com_activity_mall_web);
        // Binding must follow setContentView so the views exist when the fields are looked up.
        ButterKnife.bind(this);

        setupWebView();

        // 加载页面
        mYbWeb.loadUrl("https://shop.example/mall");
    }

    @Override
    public void onDestroy() {

        // The null check makes a repeated destroy do nothing, since the reference is cleared after
        // the first.
        if (mYbWeb != null) {
            mYbWeb.destroy();
            mYbWeb = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        mYbWeb.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mYbWeb.onResume();
        super.onResume();
    }
}
