/*
 * Requests a third-party payment for a bill and turns the response into a type-specific object for
 * the view. onProgress and onProgressFull record the pay type, then start the model call with this
 * presenter as the callback. onResponse forwards the error message. onResponseFailed parses the
 * response data according to the recorded type before calling view.onSuccess. Because payType is
 * shared state overwritten before each request, parsing always follows the most recently started
 * request.
 */
package com.talritix.manager.presenter.payment;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.payment.ThirdPartyPayApi;
import com.talritix.manager.model.entity.MMAlipaySign;
import com.talritix.manager.model.entity.MMWXPayInfo;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.impl.MMPayModelImpl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderPresenter implements ResponseFailureCallback, ThirdPartyPayApi.Progress {

    /**
     * Read in onResponseFailed to choose the parse branch. The initial empty string matches no
     * case, so it falls to the default branch.
     */
    private String payType = "";

    private ThirdPartyPayApi.Result view;
    private ThirdPartyPayApi.Action model;

    public PayOrderPresenter(ThirdPartyPayApi.Result view) {
        this.view = view;
        this.model = new MMPayModelImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onProgress(String payType, String mmBillNo, String payAmount, String notifyUrl) {
        this.payType = payType;

        model.onAction(payType, mmBillNo, payAmount, notifyUrl, this);
    }

    @Override
    public void onProgressFull(String payType, String mmBillNo, String payAmount, String notifyUrl, String name, String code) {
        this.payType = payType;

        model.onFullAction(payType, mmBillNo, payAmount, notifyUrl, name, code, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        try {
            JSONObject json = new JSONObject(response.getData());
            Object obj;

            // Type "0" gives an MMAlipaySign, "1" an MMWXPayInfo, "2" a map, and any other type an
            // MMTradeDetail. For example, payType "2" with data {"out_trade_no":"A1"} gives
            // yee_url "" and record_id "A1".
            switch (payType) {
                case "0":
                    MMAlipaySign alipaySign = new MMAlipaySign();
                    alipaySign.fromJson(json);
                    // The type is set on the parsed object so the view can tell the result kinds
                    // apart from the object alone.
                    alipaySign.setType("0");
                    obj = alipaySign;
                    break;
                case "1":
                    MMWXPayInfo payInfo = new MMWXPayInfo();
                    payInfo.fromJson(json);
                    payInfo.setType("1");
                    obj = payInfo;
                    break;
                case "2":
                    HashMap<String, String> ybMap = new HashMap<>();
                    ybMap.put("yee_url", json.optString("yee_url", ""));
                    ybMap.put("record_id", json.optString("out_trade_no", ""));
                    obj = ybMap;
                    break;
                default:
                    MMTradeDetail detail = new MMTradeDetail();
                    detail.fromJSON(json);
                    obj = detail;
                    break;

            }

            view.onSuccess(obj);

        } catch (JSONException e) {
            // Only JSONException is caught; this includes response data that is not a valid JSON
            // object. The view then gets a fixed network error message.
            view.onError("网络错误");
        }
    }
}
