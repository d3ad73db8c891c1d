/*
 * Builds a paged reservation-list request from date, text and status filters and sends it through
 * OrderRemoteModel. Three RequestParams blocks are built first: the time filter, the query and the
 * sort. Each is turned into a JSON string and nested in the main block. The main block also holds
 * a fixed category, tab and fetch mode, plus the column list from ReservationList.columnNames. An
 * anonymous callback passes either the error message or the whole response to the view.
 */
package com.talritix.assistant.presenter.reservation;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reservation.ReservationList;
import com.talritix.assistant.model.api.OrderRemoteModel;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;

public class ReservationListPresenter implements ReservationList.Consumer {

    private final ReservationList.Listener view;
    private final ReservationList.Callback2 model;


    public ReservationListPresenter(ReservationList.Listener view) {
        this.view = view;
        this.model = new OrderRemoteModel();
    }

    @Override
    public void onListLoaded(String from, String to, String tab, String bill,
                             ArrayList<String> createAndStatus,
                             ArrayList<String> pickupStatus,
                             String reservationNum, String mobile,
                             int pageNum,
                             int pageSize) {
        RequestParams mainParams = new RequestParams();

        // 检索时间
        RequestParams filterTime = new RequestParams();
        // Both dates are needed, and the bounds are padded to whole days, so from D1 and to D2
        // give [[">=","D1 00:00:00"],["<=","D2 23:59:59"]] under create_time.
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            JSONArray timeRange = new JSONArray();

            JSONArray fromArray = new JSONArray();
            fromArray.put(">=");
            fromArray.put(String.format("%s 00:00:00", from));

            JSONArray toArray = new JSONArray();
            toArray.put("<=");
            toArray.put(String.format("%s 23:59:59", to));

            timeRange.put(fromArray);
            timeRange.put(toArray);

            filterTime.put("create_time", timeRange);
        }

        // 查询内容
        RequestParams params = new RequestParams();
        // Text filters are added only when non-empty; bill is sent as od_basic_id and mobile as
        // cor_mobile.
        if (!TextUtils.isEmpty(reservationNum)) {
            params.put("reservation_num", reservationNum);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("cor_mobile", mobile);
        }
        if (!TextUtils.isEmpty(bill)) {
            params.put("od_basic_id", bill);
        }

        // Both status lists must be non-null because size() is called on them directly, and an
        // empty list leaves its key out.
        if (createAndStatus.size() > 0) {
            JSONArray createAndStatusJSONArray = new JSONArray();
            for (String item : createAndStatus) {
                createAndStatusJSONArray.put(item);
            }
            params.put("reservation_status", createAndStatusJSONArray);
        }

        if (pickupStatus.size() > 0) {
            JSONArray pickupStatusJSONArray = new JSONArray();
            for (String item : pickupStatus) {
                pickupStatusJSONArray.put(item);
            }
            params.put("pickup_st", pickupStatusJSONArray);
        }

        RequestParams sortParams = new RequestParams();
        // The tab argument becomes the sort value for create_time; the request's own tab is fixed
        // further down.
        sortParams.put("create_time", tab);


        // The field list is rebuilt on every call from the shared columnNames.
        JSONArray fieldsArray = new JSONArray();
        for (String item : ReservationList.columnNames) {
            fieldsArray.put(item);
        }

        // sort, query and filter are added as strings from toJsonString, while fields is added as
        // a JSONArray; filter is an empty block when no dates are given.
        mainParams.put("category", "Reservation")
                .put("tab", "app_wd_list")
                .put("sort", sortParams.toJsonString())
                .put("page_num", pageNum)
                .put("page_size", pageSize)
                .put("fetch_mode", "body")
                .put("cid", "")
                .put("fields", fieldsArray)
                .put("query", params.toJsonString())
                .put("filter", filterTime.toJsonString());

        model.sendList(mainParams.toJson().toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onListMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onListResponse(response);
            }
        });
    }
}
