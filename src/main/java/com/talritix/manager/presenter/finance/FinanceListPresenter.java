package com.talritix.manager.presenter.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.finance.FinanceApi;
import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;
import com.talritix.manager.model.impl.FinanceModelImpl;
import assistant.common.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinanceListPresenter implements ResponseFailureCallback, FinanceApi.ExportCallback {

    private FinanceApi.FinanceListCallback view;
    private FinanceApi.FinanceListRequest model;

    public FinanceListPresenter(FinanceApi.FinanceListCallback view) {
        this.view = view;
        this.model = new FinanceModelImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void export(String billingDateFrom, String billingDateTo, String transTimeFrom, String transTimeTo, String settleStatus, String signedStatus, String orderNum, int page, int pages) {
        Map<String, String> params = new HashMap<>();
        params.put("from", "mobile");
        params.put("type", "transPriceSettle");
        params.put("pager[index]", String.valueOf(page));
        params.put("pager[pagesize]", String.valueOf(pages));
        params.put("search_filter[billing_date][parameter][0]", billingDateFrom);
        params.put("search_filter[billing_date][parameter][1]", billingDateTo);
        params.put("search_filter[trans_time][parameter][0]", transTimeFrom);
        params.put("search_filter[trans_time][parameter][1]", transTimeTo);
        params.put("search_filter[settle_status][parameter][0]", settleStatus);
        params.put("search_filter[signed_status][parameter][0]", signedStatus);
        params.put("search_filter[order_num][parameter][0]", orderNum);
        model.fetchFinanceList(params, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        ArrayList<PayTransWaybillInfo> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response.getData());
            if (json.has("data")) {
                JSONArray data = json.optJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        PayTransWaybillInfo bean = new PayTransWaybillInfo();
                        bean.fromJSON(data.optString(i));
                        list.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("FinanceListPresenterImpl", e.toString());
        }
        view.onSuccess(list);
    }
}
