package com.talritix.assistant.presenter.waybill;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.TopSearchContract;
import com.talritix.assistant.api.waybill.WaybillOrderListQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.util.DateUtil;

import java.util.List;

import org.json.JSONArray;

public class OrderQueryPresenter implements ResponseFailureCallback, TopSearchContract.View2 {
    private TopSearchContract.Callback2 view;
    private TopSearchContract.Presenter model;

    public OrderQueryPresenter(TopSearchContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();

    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onTopSearchError(mm);
    }


    @Override
    public void showTopSearch(boolean mulit_dim_search, boolean mExactMatch, String mValue, List<String> mSearchFields, int pageNum, int pageSize) {

        RequestParams rp = new RequestParams();

        rp.put("category", "Order")
                .put("tab", "od_all")
                .put("fetch_mode", "all")
                .put("page_num", pageNum)
                .put("page_size", pageSize)
                .put("mulit_dim_search", mulit_dim_search)
                .put("ignore_default", true);
        JSONArray array = new JSONArray();
        JSONArray timeFrom = new JSONArray();
        timeFrom.put(">=");
        timeFrom.put(DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L) + "");
        JSONArray timeTo = new JSONArray();
        timeTo.put("<=");
        timeTo.put(DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L) + "");

        array.put(timeFrom);
        array.put(timeTo);

        rp.put("filter", array);
        JSONArray fields = new JSONArray();
        for (int i = 0; i < WaybillOrderListQuery.orderListFields.length; i++) {

            fields.put(WaybillOrderListQuery.orderListFields[i]);
        }
        rp.put("fields", fields);

        RequestParams query = new RequestParams();

        for (String searchField : mSearchFields) {
            if (!TextUtils.isEmpty(searchField)) {
                if (mExactMatch) {
                    query.put(searchField + "._exact_", mValue);
                } else {
                    query.put(searchField, mValue);
                }
            }
        }

        if (mSearchFields.size() > 0) {
            query.put("_logic", "");
        }
        rp.put("query", new RequestParams().put("9999", query.buildJson()).buildJson());

        model.getTopSearch(rp.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        this.view.onTopSearchLoaded(mm);
    }
}
