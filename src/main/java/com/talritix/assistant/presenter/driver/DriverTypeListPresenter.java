package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.driver.TraceTypeContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.library.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads the available trace types as a list of strings through DriverRemoteModel. The reply's data
 * is parsed with JsonUtil, its list member is read as text, and Gson turns that text into an
 * ArrayList<String> for onSuccess.
 */
public class DriverTypeListPresenter  implements TraceTypeContract.Callback2{

    /**
     * Both fields are final and set once in the constructor.
     */
    private final TraceTypeContract.ResultCallback view;
    private final TraceTypeContract.Request2 model;

    public DriverTypeListPresenter(TraceTypeContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded() {
        // 异步请求数据
        model.submitTraceType(new ResponseFailureCallback() {
            // Left empty, so a failed request produces no view callback at all.
            @Override
            public void onResponse(MMResponse mmResponse) {

            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                JSONObject data = JsonUtil.parseObject(mmResponse.getData());
                // If data has no list key, optString yields an empty string and Gson returns null,
                // so onSuccess can receive null. The anonymous TypeToken keeps the element type at
                // runtime, so Gson builds an ArrayList<String>.
                view.onSuccess(GsonProvider.getGson().fromJson(data.optString("list"), new TypeToken<ArrayList<String>>(){}.getType()));
            }
        });
    }
}
