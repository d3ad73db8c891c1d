/*
 * Handler on a given Looper that processes pay-request and pay-result messages for a weakly held
 * PayCallback. Messages are dropped once that callback has been collected. Request messages carry
 * "payType" and "payReq" in their data bundle, and repeats within 150 ms are ignored. Result
 * messages carry a raw string in obj made of semicolon-separated key={value} fields. That string
 * is parsed and turned, together with the request's PayParams, into a PayResult.
 */
package assistant.common.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
* 支付 - 处理MSG_PAY_REQUEST, MSG_PAY_RESULT消息
 *
*/
final class PayHandler extends Handler {

    /**
     * A weak reference, so pending messages do not keep the callback alive.
     */
    private WeakReference<PayConstants.PayCallback> callbackRef;

    /**
     * Static, so one debounce window is shared by every PayHandler in the process.
     */
    private static long lastPayTime = 0;

    PayHandler(Looper looper, PayConstants.PayCallback callback) {
        super(looper);
        this.callbackRef = null;

        setCallback(callback);
    }

    private void setCallback(PayConstants.PayCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        PayConstants.PayCallback callback = this.callbackRef.get();
        if (callback == null) {
            return;
        }

        switch (msg.what) {

            case PayConstants.MSG_PAY_REQUEST: { // 用于处理支付的发起请求
                // Example: a request at t=1000 passes and sets lastPayTime. One at 1100 (100 ms
                // later) is dropped without moving the window. One at 1200 (200 ms later) passes.
                if (System.currentTimeMillis() - lastPayTime > 150) {       // 忽略150ms内的重复请求
                    lastPayTime = System.currentTimeMillis();

                    Bundle bundle = msg.getData();
                    callback.onPayRequested(bundle.getInt("payType"), (PayParams) bundle.getSerializable("payReq"));
                }
                break;
            }

            case PayConstants.MSG_PAY_RESULT: {
                PayResultParser payResultParser = new PayResultParser((String) msg.obj);

                // If the message has no "payReq", payType and extra keep PayResult's defaults.
                PayParams payParams = (PayParams) msg.getData().getSerializable("payReq");
                PayResult payResult = new PayResult();

                if (payParams != null) {
                    payResult.payType = payParams.payType;
                    payResult.extra = payParams.extra;
                }
                // Success only when resultStatus equals one of the two listed strings; a missing
                // field or empty input leaves it null, which counts as failure.
                payResult.success = TextUtils.equals(payResultParser.resultStatus, "9000") || TextUtils.equals(payResultParser.resultStatus, "8000");

                callback.onPayResult(payResult.payType, payResult);     // callback，支付结果通知回调

                break;
            }

            default: {
                break;
            }
        }
    }

    private class PayResultParser {

        String resultStatus;
        String result;
        String memo;

        /**
         * Null or empty input leaves all three fields null.
         */
        PayResultParser(String resultParam) {
            if (!TextUtils.isEmpty(resultParam)) {
                String[] parameters = resultParam.split(";");
                for (String parameter : parameters) {
                    if (parameter.startsWith("resultStatus")) {
                        resultStatus = extractField(parameter, "resultStatus");
                    }
                    if (parameter.startsWith("result")) {
                        result = extractField(parameter, "result");
                    }
                    if (parameter.startsWith("memo")) {
                        memo = extractField(parameter, "memo");
                    }
                }
            }
        }

        /**
         * Returns the text after "key={" up to the segment's last '}'. For example, "memo={ok}"
         * with key memo gives start 0+6=6 and end 8, so the result is "ok".
         */
        private String extractField(String segment, String key) {
            int testSymbolIndex = segment.indexOf(key + "={");
            return segment.substring(testSymbolIndex + (key + "={").length(), segment.lastIndexOf("}"));
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }
    }
}
