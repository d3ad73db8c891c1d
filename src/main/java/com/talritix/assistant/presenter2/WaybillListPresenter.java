/*
 * Loads one page of orders for a link id. loadOrders builds the query with buildWaybillQuery and
 * sends it through a DeliveryApiImpl model with this presenter as callback. The request asks only
 * for the field names held in fields, which the constructor fills with thirteen defaults and
 * setFields can replace before the next load. onResponse hands the error message to
 * onOrdersFailed; onResponseFailed converts the data with WaybillListInfo.objectFromData for
 * onOrdersLoaded.
 */
package com.talritix.assistant.presenter2;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.truck.dispatch.OrderListApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 获取运单列表业务逻辑控制
 */
public class WaybillListPresenter implements ResponseFailureCallback, OrderListApi.Presenter {

    OrderListApi.View model;
    private OrderListApi.View2 view;
    /**
     * Read on every buildWaybillQuery call, so a change through setFields affects only requests
     * built after it.
     */
    private String[] fields;

    public WaybillListPresenter(OrderListApi.View2 view) {
        this.view = view;
        this.model = new DeliveryApiImpl();

        fields = new String[]{"delivery_mode",
                "od_basic_id",
                "od_id",
                "od_link_id",
                "cee_name",
                "cee_mobile",
                "cor_name",
                "cor_mobile",
                "order_num",
                "g_join_name",
                "arr",
                "cor_addr",
                "cee_addr"};
    }

    /**
     * 构建查询json
     *
     * @param tab      标签
     * @param linkId   批次id
     * @param pageNum  获取页码
     * @param pageSize 每页大小
     */
    private String buildWaybillQuery(String tab, String linkId, int pageNum, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category", "Order");
        jsonObject.addProperty("tab", tab);
        jsonObject.addProperty("fetch_mode", "all");
        jsonObject.addProperty("page_num", pageNum);
        jsonObject.addProperty("page_size", pageSize);

        JsonObject queryObject = new JsonObject();
        // Only the tab tr_up_msg_list filters on b_tr_link_id; every other tab, including null,
        // sends the same linkId as b_tr_basic_id.
        if (TextUtils.equals("tr_up_msg_list", tab)) {
            queryObject.addProperty("b_tr_link_id", linkId);
        } else {
            queryObject.addProperty("b_tr_basic_id", linkId);
        }

        jsonObject.add("query", queryObject);

        JsonArray jsonArray = new JsonArray();
        // A null fields, as after setFields((String[]) null), sends an empty fields array instead
        // of failing; setFields() with no arguments gives the same result.
        if (null != fields) {
            for (int i = 0; i < fields.length; i++) {
                jsonArray.add(fields[i]);
            }
        }
        jsonObject.add("fields", jsonArray);

        return jsonObject.toString();
    }

    @Override
    public void loadOrders(String tab, String linkId, int pageNum, int pageSize) {
        model.getOrderList(buildWaybillQuery(tab, linkId, pageNum, pageSize), this);
    }

    public void setFields(String... fields) {
        this.fields = fields;
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onOrdersFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        WaybillListInfo data = WaybillListInfo.objectFromData(response.getData());
        view.onOrdersLoaded(data);
    }

}
