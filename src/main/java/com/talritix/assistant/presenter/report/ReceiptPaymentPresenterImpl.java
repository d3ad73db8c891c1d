/*
 * Builds a JSON request for receipts and payments and hands it to a ReportModel, with this object
 * as the model's callback. The reply comes back through onResponse or onResponseFailed. The first
 * gives the view only the error message; the second gives it the data parsed into a
 * BIReceiptPaymentBean.
 */
package com.talritix.assistant.presenter.report;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.ReportModel;
import com.talritix.assistant.model.entity.report.BIReceiptPaymentBean;
import com.talritix.assistant.report.PayReceiptApi;
import com.google.gson.JsonObject;

/**
 * Asks for the receipts and payments of an organisation over a date range by time unit; with a
 * selected date the reply is that point's detail, without it the trend.
 */
public class ReceiptPaymentPresenterImpl implements ResponseFailureCallback, PayReceiptApi.Callback {

    private PayReceiptApi.Listener view;
    private PayReceiptApi.ResultCallback model;

    public ReceiptPaymentPresenterImpl(PayReceiptApi.Listener view) {
        this.view = view;
        this.model = new ReportModel();
    }

    @Override
    public void onPaid(String startDate, String endDate, String timeUnit, String orgId, String selectedDate) {
        // Each call builds a fresh request object, so nothing from an earlier query carries over.
        JsonObject req = new JsonObject();
        req.addProperty("start_date", startDate);
        req.addProperty("end_date", endDate);
        req.addProperty("date_divide", timeUnit);
        req.addProperty("company_id", orgId);
        // TextUtils.isEmpty treats null and "" alike and both send "total"; any other value sends
        // "detail". The selected date itself is never put into the request.
        req.addProperty("data_content", TextUtils.isEmpty(selectedDate) ? "total" : "detail");
        // The JSON is turned into a string before it goes to the model.
        model.onPayResult(req.toString(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message text reaches the view, not the response's code or data.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The reply data is parsed into a bean here, so the view never sees the raw response.
        view.onPayReceiptLoaded(BIReceiptPaymentBean.objectFromData(response.getData()));
    }
}
