package com.talritix.assistant.presenter.waybill;

import com.talritix.assistant.api.waybill.WaybillOrderListWithKeyValue;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public class WaybillListPresenter2 implements ResponseFailureCallback, WaybillOrderListWithKeyValue.Callback {

    private WaybillOrderListWithKeyValue.Listener view;
    private WaybillOrderListWithKeyValue.Receiver model;
    private WaybillListInfo waybillList;
    private ArrayList<KeyValue> payModes;

    public WaybillListPresenter2(WaybillOrderListWithKeyValue.Listener callback) {
        view = callback;
        model = new ConsignorModel();
    }

    @Override
    public void onResult(String params) {
        model.submitOrderListWithTpl(params, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onSuccess(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        try {
            parseWaybillList(response.getData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onListSuccess(waybillList, payModes);
    }

    // Reads the pay modes from "enum", the total count and the waybill rows.
    private void parseWaybillList(String dataStr) throws JSONException {
        waybillList = new WaybillListInfo();
        JSONObject jsonObject = new JSONObject(dataStr);
        JSONArray jsonArrData = jsonObject.optJSONArray("data");
        JSONObject jsonObjTotal = jsonObject.optJSONObject("total_info");

        JSONObject jsonObject1 =jsonObject.optJSONObject("enum");
        payModes = new ArrayList<>();
        JSONArray jsonPayModes =  jsonObject1 != null ? jsonObject1.optJSONArray("pay_mode") : null;
        if(jsonPayModes!=null) {
            for (int j = 0; j < jsonPayModes.length(); j++) {
                KeyValue keyValue = new KeyValue();
                keyValue.key = jsonPayModes.optJSONObject(j).getString("app_type_name");
                keyValue.name = jsonPayModes.optJSONObject(j).getString("display");
                payModes.add(keyValue);
            }
        }

        if (jsonObjTotal != null) {
            waybillList.totalInfo = new WaybillListInfo.TotalInfoBean();
            waybillList.totalInfo.count = jsonObjTotal.optInt("count", 0);
        } else {
            waybillList.totalInfo =  new WaybillListInfo.TotalInfoBean();
            waybillList.totalInfo.count = 0;
        }

        waybillList.data = new ArrayList<>();

        if (jsonArrData == null || jsonArrData.length() <= 0) {
            return;
        }

        for (int i = 0; i < jsonArrData.length(); i++) {
            JSONObject jsonObjOrder = jsonArrData.getJSONObject(i);
            WaybillInfo orderInfo = new WaybillInfo();
            orderInfo.orderLinkId = jsonObjOrder.optString("od_link_id", "");
            orderInfo.orderNum = jsonObjOrder.optString("order_num", "");
            orderInfo.billingDate = jsonObjOrder.optString("billing_date", "");
            orderInfo.start = jsonObjOrder.optString("start", "");
            orderInfo.arr = jsonObjOrder.optString("arr", "");
            orderInfo.corName = jsonObjOrder.optString("", "");
            orderInfo.ceeName = jsonObjOrder.optString("", "");
            orderInfo.comID = jsonObjOrder.optString("", "");
            orderInfo.finance = jsonObjOrder.getString("finance_disp");
            waybillList.data.add(orderInfo);

        }
    }
}
