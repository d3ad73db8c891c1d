/*
 * Fetches the global configuration with the top-search flag and returns it through a callback
 * given on each call, since no view is held. On a parsed result, the raw data and the current time
 * are stored in SettingsStore before callback.onSuccess runs. Any other outcome calls
 * callback.onError.
 */
package com.talritix.assistant.presenter.common;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;

import com.talritix.assistant.common.GlobalInfoApi;
import com.talritix.assistant.model.api.CountRequestModel;
import com.talritix.assistant.model.entity.common.GlobalInfo;
import com.talritix.assistant.util.PermissionManager;
import com.google.gson.JsonObject;

public class TopSearchPresenter implements GlobalInfoApi.Callback2 {

    private final GlobalInfoApi.Listener model = new CountRequestModel();

    @Override
    public void handleResult(final PermissionManager.GlobalInfoCallback callback) {

        JsonObject json = new JsonObject();
        // This single flag is the whole request body, {"top_search_config":true}.
        json.addProperty("top_search_config", true);

        model.onGlobalInfo(json.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                callback.onError();
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                try {
                    GlobalInfo globalInfo = GlobalInfo.fromJson(mmResponse.getData());

                    if (globalInfo != null) {
                        // The raw response text and the save time in milliseconds are written
                        // under fixed keys. Both writes happen before onSuccess, so the stored
                        // copy is present when the caller runs.
                        SettingsStore.putString("152e071200d0435c", "604a7e209a275e83", mmResponse.getData(), new int[]{1});
                        SettingsStore.putString("152e071200d0435c", "a7334049a42ff2fe", String.valueOf(System.currentTimeMillis()), new int[]{1});

                        callback.onSuccess(globalInfo);
                    } else {
                        callback.onError();
                    }
                } catch (Exception e) {

                    callback.onError();
                    e.printStackTrace();
                }
            }
        });

    }
}
