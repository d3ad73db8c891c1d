/*
 * Searches batches on the app_tr_pre_loading tab by car batch, one page at a time, and hands the
 * view a typed list with a flag that tells whether more pages remain. Unlike the other batch
 * presenters it does not implement the callback itself. An anonymous callback captures pageNum and
 * pageSize so that it can compute that flag when the reply arrives.
 */
package com.talritix.assistant.presenter.batch;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.dispatch.BatchInfoSearchApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class PreLoadingPresenter implements BatchInfoSearchApi.Consumer {

    private final BatchInfoSearchApi.Listener view;
    private final BatchInfoSearchApi.Callback2 model;

    public PreLoadingPresenter(BatchInfoSearchApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onBatchInfoRequested(String query, final int pageNum, final int pageSize) {


        JsonObject object = new JsonObject();


        object.addProperty("category", "Batch");
        object.addProperty("tab", "app_tr_pre_loading");
        object.addProperty("page_num", pageNum);
        object.addProperty("page_size", pageSize);

        // 获取方式
        object.addProperty("fetch_mode", "body");

        // 筛选条件
        if (!TextUtils.isEmpty(query)) {
            JsonObject querys = new JsonObject();
            querys.addProperty("car_batch", query);
            object.add("query", querys);
        }

        model.sendBatchInfoList(object.toString(), new ResponseFailureCallback() {

            @Override
            public void onResponse(MMResponse response) {
                view.onBatchInfoMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject batchInfoJson = new JSONObject(response.getData());

                    boolean haveMore = true;
                    ArrayList<BatchInfo> data = new ArrayList<>();

                    if (batchInfoJson != null) {
                        // A missing total object makes optJSONObject return null, so the chained
                        // optInt throws and lands in the catch; a total without count gives 0.
                        int total = batchInfoJson.optJSONObject("total").optInt("count");
                        // The formula treats pageNum as zero-based: with pageNum 0, pageSize 20
                        // and total 45, 45 > 20 so haveMore is true; with pageNum 2, 45 > 60 is
                        // false.
                        haveMore = (total > ((pageNum + 1) * pageSize));

                        String dataStr = batchInfoJson.optString("data");

                        Type type = new TypeToken<ArrayList<BatchInfo>>() {
                        }.getType();
                        // The data field holds the list as JSON text, and the TypeToken lets Gson
                        // build an ArrayList of BatchInfo, which a plain class literal cannot
                        // express.
                        data = GsonProvider.getGson().fromJson(dataStr, type);
                    }

                    view.onBatchInfoLoaded(data, haveMore);
                } catch (Exception e) {
                    // Any failure, including a malformed data payload, reaches the view as a fixed
                    // Chinese network-error message, the same kind of string that onResponse
                    // delivers.
                    MMResponse response1 = new MMResponse();
                    response1.setErrmsg("网络错误，请稍后重试");

                    view.onBatchInfoMessage(response1.getErrmsg());
                }
            }
        });
    }
}
