/*
 * Fetches a list of points for a uuid through the request model and reports the outcome to a view
 * callback. The view calls onFailure with a uuid, which asks the model for results. The model's
 * onResponse path hands the response error message to view.onError. Its onResponseFailed path
 * parses the response data as JSON, reads the "list" field into NetPoint objects with Gson and
 * passes them to view.onSuccess.
 */
package com.talritix.manager.presenter.netpoint;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.logisticsline2.LogisticsPointQuery;
import com.talritix.manager.model.entity.point.NetPoint;
import com.talritix.manager.model.impl.ManagerRequestImpl;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class NetPointListPresenter implements LogisticsPointQuery.QueryCallback {

    private final LogisticsPointQuery.QueryResultCallback view;
    private final LogisticsPointQuery.QueryListener model;

    public NetPointListPresenter(LogisticsPointQuery.QueryResultCallback view) {
        this.view = view;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void onFailure(String uuid) {
        model.onResult(uuid, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // Response data is parsed only on this path; the onResponse path never reads it.
                try {
                    JSONObject object = new JSONObject(response.getData());
                    // optString gives an empty string instead of throwing when "list" is missing.
                    ArrayList<NetPoint> result = GsonProvider.get().fromJson(object.optString("list"), new TypeToken<ArrayList<NetPoint>>() {
                    }.getType());
                    view.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onError("返回数据错误");
                }
            }
        });
    }
}
