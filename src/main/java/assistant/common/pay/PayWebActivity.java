/*
 * Web screen for a payment that reports its outcome over the default event bus. start packs the
 * title, url, PayParams and a flag into a bundle under "default_bundle_key", and onCreate reads
 * the PayParams back through getBundle. The page calls closeSelf through the "wst" interface,
 * which posts a PayResult and closes the screen.
 */
package assistant.common.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import assistant.common.internet.BaseWebActivity;

import com.talritix.rxbus.RxBus;

public class PayWebActivity extends BaseWebActivity {

    private PayParams payRequest;

    public static void start(Activity activity, String title, String url, PayParams params) {
        Bundle bundle = new Bundle();

        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putSerializable("payReq", params);
        bundle.putInt("flag", Integer.MAX_VALUE);

        Intent intent = new Intent(activity, PayWebActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initPlugins(WebView webView) {
        // From API 17 only methods marked @JavascriptInterface are exposed. Below that the
        // interface is not added, so the page cannot call closeSelf.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "wst");
        }
    }

    /**
     * 接收页面传送的关闭页面消息，并发送支付结果。
     *
     * @param failCode 错误码。为0时表示支付成功，其他值表示失败。
     */
    @JavascriptInterface
    public void closeSelf(final int failCode) {
        // Interface methods are called on a WebView background thread, so building the result and
        // finishing are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayResult payResult = new PayResult();
                // 0 means success; any other code means failure.
                payResult.success = failCode == 0;

                // Without a payReq in the bundle, payType and extra keep PayResult's defaults.
                if (payRequest != null) {
                    payResult.payType = payRequest.payType;
                    payResult.extra = payRequest.extra;
                }

                RxBus.getDefault().post(payResult);

                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payRequest = (PayParams) getBundle().getSerializable("payReq");
    }

}
