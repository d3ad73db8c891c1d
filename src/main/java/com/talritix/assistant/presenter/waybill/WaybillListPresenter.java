package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import com.talritix.assistant.api.waybill.WaybillOrderListQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.WaybillInfoForGoodRelateSug;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.util.RequestParams;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaybillListPresenter implements
        ResponseFailureCallback,
        WaybillOrderListQuery.Callback {

    private WaybillOrderListQuery.Listener listView;

    private WaybillOrderListQuery.ResultListener goodsView;

    private String fetchMode = "all";

    private String[] fields = null;

    private WaybillOrderListQuery.Receiver model;

    public WaybillListPresenter(WaybillOrderListQuery.Listener listView) {
        this.listView = listView;
        initModel();
    }

    public WaybillListPresenter(WaybillOrderListQuery.ResultListener goodsView) {
        this.goodsView = goodsView;
        initModel();
    }

    private void initModel() {
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        if (listView != null) {
            listView.onError(response);
        }
        if (goodsView != null) {
            goodsView.onGoodsSugError(response);
        }
    }

    @Override
    public void onResult(String fetch_mode) {
        this.fetchMode = fetch_mode;
    }

    @Override
    public void onPagedResult(String tabStr, JSONObject queryJson, JSONObject filterJson, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("tab", tabStr).put("category", "Order")
                .put("page_num", String.valueOf(pageNum))
                .put("page_size", String.valueOf(pageSize))
                .put("fetch_mode", fetchMode);

        if (fields == null) {
            fields = WaybillOrderListQuery.orderListFields;
        }
        JSONArray fieldsJson = new JSONArray();

        for (String s : fields) {
            fieldsJson.put(s);
        }
        params.put("fields", fieldsJson);

        if (queryJson != null) {
            params.put("query", queryJson);
        }

        if (filterJson != null && filterJson.length() > 0) {
            params.put("filter", filterJson);
        }

        model.submitOrderList(params.toJsonString(), this);
    }

    @Override
    public void onMultiResult(String... fields) {
        this.fields = fields;
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        if (listView != null) {
            listView.onSuccess(WaybillListInfo.objectFromData(response.getData()));
        }

        if (goodsView != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.getData());
                ArrayList<WaybillInfoForGoodRelateSug> orderArray =
                        GsonProvider.get().fromJson(jsonObject.
                                getJSONArray("data").toString(),new TypeToken<ArrayList<WaybillInfoForGoodRelateSug>>() {
                        }.getType());

                goodsView.onGoodsRelateSugLoaded(orderArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
