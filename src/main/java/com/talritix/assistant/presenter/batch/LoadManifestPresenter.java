/*
 * Loads a batch's loading manifest and reports it to the view together with a scan type read from
 * the same reply. The data payload is parsed twice: once by Gson into LoadManifestResponse, and
 * once as a JSONObject to reach b_info.bsc_ext.loading_scan_type. onResponse passes only the error
 * message.
 */
package com.talritix.assistant.presenter.batch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.dispatch.LoadingListApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.LoadManifestResponse;

import org.json.JSONObject;

public class LoadManifestPresenter implements ResponseFailureCallback, LoadingListApi.Consumer {

    private final LoadingListApi.Listener view;
    private final LoadingListApi.Callback2 model;

    public LoadManifestPresenter(LoadingListApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onLoadingMessage(response.getErrmsg());
    }

    @Override
    public void onLoaded(String batchNum, String op, int type) {
        model.sendLoadingList(batchNum,op, type, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        try {
            LoadManifestResponse listResponse = GsonProvider.getGson().fromJson(response.getData(), LoadManifestResponse.class);
            JSONObject object = new JSONObject(response.getData());
            // -1 means no scan type was found, and the value stays -1 when b_info or bsc_ext is
            // absent.
            int loadingScanType = -1;
            try {
                // If b_info is missing, optJSONObject returns null and the chained call throws;
                // the inner catch stops that from discarding the already parsed manifest, which
                // leaves the scan type at -1.
                JSONObject bscExt = object.optJSONObject("b_info").optJSONObject("bsc_ext");
                if (bscExt != null) {
                    loadingScanType = bscExt.optInt("loading_scan_type", -1);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            view.onLoadManifest(listResponse, loadingScanType);
        } catch (Exception e) {
            // A failure in either outer parse, or in the view call, replaces the result with a
            // fixed Chinese network-error message.
            view.onLoadingMessage("网络错误，请稍后重试");
        }
    }
}
