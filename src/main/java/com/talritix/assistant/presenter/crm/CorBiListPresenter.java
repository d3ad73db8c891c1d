/*
 * Loads one page of customer entries for a company through CrmRemoteModel and hands the parsed
 * list to the view. onLoaded saves the page size, builds a JSON request with a fixed tab and
 * category, and submits it with this object as the callback. onResponse passes the raw response to
 * the view's load-failure handler. onResponseFailed parses the data array and reports the list
 * with a has-more flag measured against the saved page size. Because pageSize is one shared field,
 * overlapping requests with different sizes are all measured against whichever size was set last.
 */
package com.talritix.assistant.presenter.crm;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.crm.CorBiListContract;
import com.talritix.assistant.model.api.CrmRemoteModel;
import com.talritix.assistant.model.entity.report.BICrmInfo;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CorBiListPresenter implements ResponseFailureCallback, CorBiListContract.ListCallback {
    private CorBiListContract.ResultCallback view;
    private CorBiListContract.Request2 model;
    /**
     * Page size of the most recent request; onResponseFailed compares the number of parsed entries
     * against it.
     */
    private int pageSize;

    public CorBiListPresenter(CorBiListContract.ResultCallback callback) {
        this.view = callback;
        this.model = new CrmRemoteModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCorListLoadFailed(response);
    }

    @Override
    public void onLoaded(String companyId, String type, String crt, int pageNum, int pageSize) {
        // Saved before submitting so the asynchronous reply can be measured against the size that
        // was asked for.
        this.pageSize = pageSize;
        JSONObject result = new RequestParams()
                .put("tab", "cor_bi_list")
                .put("company_id", companyId)
                .put("category", "Customer")
                .put("page_num", String.valueOf(pageNum))
                .put("page_size", String.valueOf(pageSize))
                .put("type", type)
                .put("cor_rt_type", crt)
                .buildJson();
        model.submitCorBiList(result.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Starts empty, so a malformed reply or a missing data key still reaches the view as an
        // empty list, never null.
        ArrayList<BICrmInfo.SimpleCorInfo> list = new ArrayList<>();
        boolean hasMore = false;
        try {
            JSONObject obj = new JSONObject(response.getData());
            if (obj.has("data")) {
                JSONArray array = obj.optJSONArray("data");
                if (array != null) {
                    // Entries for which objectFromData returns null are skipped, so the list can
                    // be shorter than the array.
                    for (int i = 0; i < array.length(); i++) {
                        String json = array.optString(i);
                        BICrmInfo.SimpleCorInfo corInfo = BICrmInfo.SimpleCorInfo.objectFromData(json);
                        if (corInfo != null) {
                            list.add(corInfo);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error is only logged; entries collected before it are still delivered
            // through onSuccess.
            e.printStackTrace();
        }
        // A full page is taken to mean more may follow: with pageSize 20, 20 entries gives hasMore
        // true and 19 gives false. With pageSize 0, even an empty list reports true.
        if (list.size() >= pageSize) {
            hasMore = true;
        }
        view.onSuccess(list, hasMore);
    }
}
