/*
 * Fetches user suggestions through an AbnormalModel in two request shapes built with
 * RequestParams. One is a fixed company-only form; the other is a table form whose fields depend
 * on which arguments are present. Both share the same routing: onResponse goes to
 * onUserSuggestError with getErrmsg(), and onResponseFailed goes to onUserSuggestSuccess with the
 * full response.
 */
package com.talritix.assistant.presenter;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.UserSuggestApi;
import com.talritix.assistant.model.api.AbnormalModel;
import com.talritix.assistant.util.RequestParams;

public class TableSuggestPresenter implements UserSuggestApi.UserSuggestCallback {

    private final UserSuggestApi.UserSuggestListener listener;
    private final UserSuggestApi.UserSuggestHandler handler;

    public TableSuggestPresenter(UserSuggestApi.UserSuggestListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onUserSuggestResult(String companyId) {
        // search is always sent empty here, whatever the company id.
        RequestParams params = new RequestParams().put("company_id", companyId).put("search", "");
        handler.notifyUserSuggest(params.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onUserSuggestError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onUserSuggestSuccess(response);
            }
        });
    }

    @Override
    public void onUserSuggestResultWithKey(String companyId, String search) {
        RequestParams params = new RequestParams();
        params.put("is_table_sug", "1");
        // company_id and type 1 are added together or not at all. For example, companyId "7" with
        // an empty search sends is_table_sug, company_id and type, but no search key.
        if (!TextUtils.isEmpty(companyId)) {
            params.put("company_id", companyId);
            params.put("type", "1");
        }
        // An empty search is left out entirely rather than sent as an empty string, unlike in the
        // first method.
        if (!TextUtils.isEmpty(search)) {
            params.put("search", search);
        }

        handler.notifyUserSuggest(params.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onUserSuggestError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onUserSuggestSuccess(response);
            }
        });
    }
}
