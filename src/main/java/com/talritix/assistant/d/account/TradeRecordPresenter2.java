/*
 * Builds a JSON query for a trade-record search from the view's filters and sends it to
 * RemoteApiModel as one string. onSuccess assembles paging, a fixed category, optional query terms
 * and a create_time range. Replies are forwarded whole, onResponse to view.onFailure and
 * onResponseFailed to view.onError.
 */
package com.talritix.assistant.d.account;

import java.util.ArrayList;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.TradeRecordSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class TradeRecordPresenter2 implements ResponseFailureCallback, TradeRecordSearch.SuccessCallback {

    private TradeRecordSearch.View view;
    TradeRecordSearch.ResultCallback model;

    public TradeRecordPresenter2(TradeRecordSearch.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String tab, String starttime, String endtime, String bizcode, ArrayList<String> userIds, ArrayList<String> opTypes,ArrayList<String> comIds, int pageindex, int pagesize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tab", tab);
        // Paging goes in as numbers: pageindex 2 and pagesize 20 give "page_num":2 and
        // "page_size":20.
        jsonObject.addProperty("page_num", pageindex);
        jsonObject.addProperty("page_size", pagesize);
        // The category is always TradeRecord, and no argument can change it.
        jsonObject.addProperty("category", "TradeRecord");
        JsonObject query = new JsonObject();
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves out
        // the order-number term.
        if(!TextUtils.isEmpty(bizcode)){
            query.addProperty("conn_info.vir_order_num", bizcode);
        }
        JsonArray userIdArray = new JsonArray();
        // The lists are read without a null check; a null userIds, opTypes or comIds throws
        // here.
        for(int i = 0; i < userIds.size();i++){
            userIdArray.add(userIds.get(i));
        }

        JsonArray opTypeArray = new JsonArray();
        for(int i = 0; i < opTypes.size();i++){
            opTypeArray.add(opTypes.get(i));
        }

        JsonArray comIdArray = new JsonArray();
        for(int i = 0; i < comIds.size();i++){
            comIdArray.add(comIds.get(i));
        }

        // Each list becomes a query key only when it is non-empty, so an empty list leaves that
        // key out of query altogether.
        if(userIds.size() > 0){
            query.add("user_id",userIdArray);
        }

        if(opTypes.size() > 0){
            query.add("op_type",opTypeArray);

        }

        if(comIds.size() > 0){
            query.add("conn_info.com_id",comIdArray);
        }

        // Both bounds are always added, even when starttime or endtime is empty. With start S and
        // end E the filter becomes {"create_time":[[">=",S],["<=",E]]}.
        JsonObject time = new JsonObject();
        JsonArray timeRange = new JsonArray();
        JsonArray stime = new JsonArray(); //开始时间
        stime.add(">=");
        stime.add(starttime);
        timeRange.add(stime);
        JsonArray etime = new JsonArray(); //结束时间
        etime.add("<=");
        etime.add(endtime);
        timeRange.add(etime);
        time.add("create_time",timeRange);
        // The time range goes under filter, kept apart from the query terms. The model receives
        // the whole object as its string form.
        jsonObject.add("filter", time);
        jsonObject.add("query", query);
        this.model.onResult(jsonObject.toString(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
