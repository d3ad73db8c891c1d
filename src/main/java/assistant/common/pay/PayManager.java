/*
 * Runs payments for one Activity through WeChat, Alipay or a web page, and reports outcomes to a
 * single listener. The constructor registers the WeChat app and starts a background HandlerThread.
 * On that thread's looper it builds a PayHandler, passing this manager as its callback. It also
 * subscribes to PayResult events on RxBus. sendPayRequest packs a request into a handler message,
 * onPayRequested dispatches on the pay type, and results reach the listener through onPayResult,
 * either directly or from RxBus events. release undoes the registrations and stops the thread.
 */
package assistant.common.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.util.AppConfig;

import com.alipay.sdk.app.PayTask;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

final class PayManager implements PayConstants.PayCallback, RxBus.OnEventListener {

    /**
     * Simple class name, used both as the log tag and as the background thread's name.
     */
    private final String tag = getClass().getSimpleName();

    private Activity activity;

    private PayConstants.PayResultListener callback;
    private PayHandler payHandler = null;
    private HandlerThread handlerThread = null;
    private IWXAPI wxApi;

    PayManager(Activity activity, @NonNull PayConstants.PayResultListener listener) {

        this.activity = activity;
        this.callback = listener;

        // The WeChat API is created and registered with the same app id from AppConfig; release
        // unregisters it.
        this.wxApi = WXAPIFactory.createWXAPI(this.activity, AppConfig.getWxAppId());
        this.wxApi.registerApp(AppConfig.getWxAppId());

        // handler thread
        handlerThread = new HandlerThread(tag);
        handlerThread.start();
        // The handler runs on the background thread's looper, so its messages are handled off the
        // main thread; the thread must be started first, because getLooper returns null for a
        // thread that is not alive.
        payHandler = new PayHandler(handlerThread.getLooper(), this);

        // Only PayResult events are delivered to onEvent, and the subscription lasts until release
        // is called.
        RxBus.getDefault().register(this, PayResult.class);
    }

    public void release() {
        // Undoes the constructor's setup; quit stops the looper and drops any messages still
        // queued.
        RxBus.getDefault().unregister(this);
        if (handlerThread != null) {
            handlerThread.quit();
        }

        wxApi.unregisterApp();
    }

    @Override
    public void sendPayRequest(int payType, @NonNull PayParams payReq) {
        Message message = payHandler.obtainMessage(1003);
        Bundle b = new Bundle();
        b.putInt("payType", payType);
        b.putSerializable("payReq", payReq);
        message.setData(b);
        payHandler.sendMessage(message);

    }

    @Override
    public void onPayResult(int payType, @NonNull PayResult result) {
        if (callback != null) {
            callback.onPayResult(payType, result);
        }
    }

    @Override
    public void onPayRequested(int payType, final PayParams payParams) {

        Log.d(tag, String.format("doPay: %s", String.valueOf(payType)));

        switch (payType) {

            // WeChat pay
            case 1: {

                PayReq req = new PayReq();

                req.appId = payParams.appId;
                req.partnerId = payParams.partnerId;
                req.prepayId = payParams.prepayId;
                req.nonceStr = payParams.nonceStr;
                req.timeStamp = payParams.timeStamp;
                req.packageValue = payParams.packageValue;
                req.sign = payParams.sign;

                // extData carries the order's own payType and extra joined by a bar, so they
                // travel with the WeChat request; payType 5 with a null or empty extra gives "5|".
                req.extData = String.format("%s|%s", String.valueOf(payParams.payType), TextUtils.isEmpty(payParams.extra) ? "" : payParams.extra);

                wxApi.sendReq(req);
                break;
            }

            // Alipay, the SDK call blocks so it runs on its own thread
            case 2: {

                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {

                        // Appends quoted sign and sign_type to orderInfo, e.g. orderInfo a=1, sign
                        // s and signType RSA give a=1&sign="s"&sign_type="RSA".
                        String payInfo = String.format("%s&sign=\"%s\"&sign_type=\"%s\"", payParams.orderInfo, payParams.sign, payParams.signType);

                        PayTask alipay = new PayTask(activity);
                        // Blocks this worker thread until the Alipay flow returns its raw result
                        // string.
                        String result = alipay.pay(payInfo);

                        // The raw result and the original parameters go back to the handler as
                        // message 1005, so they are processed on the handler thread rather than on
                        // this throwaway thread.
                        Message msg = payHandler.obtainMessage(1005);
                        msg.obj = result;

                        Bundle b = new Bundle();
                        b.putSerializable("payReq", payParams);
                        msg.setData(b);

                        payHandler.sendMessage(msg);
                    }
                };

                Thread thread = new Thread(payRunnable);
                thread.start();
                break;
            }

            // web pay
            case 3: {
                // The web flow runs in PayWebActivity, and this method returns without producing a
                // result.
                PayWebActivity.start(activity, payParams.webTitle, payParams.webUrl, payParams);
                break;
            }

            default: {

                // Unknown pay types fail at once: the failed result keeps the order's payType and
                // extra, but reaches the listener tagged with the requested payType argument.
                PayResult result = new PayResult();
                result.success = false;
                result.payType = payParams.payType;
                result.extra = payParams.extra;

                onPayResult(payType, result);
                break;
            }
        }
    }

    @Override
    public void onEvent(Object event) {

        // Any PayResult posted on RxBus reaches the listener tagged with the payType stored in the
        // result itself.
        if (event instanceof PayResult) {

            PayResult payResult = (PayResult) event;
            this.onPayResult(payResult.payType, payResult);
        }

    }
}
