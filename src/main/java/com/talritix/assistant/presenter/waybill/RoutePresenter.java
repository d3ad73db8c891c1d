package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.DrivingRouteQuery;
import com.talritix.assistant.model.api.ConsignorModel;

import java.util.HashMap;

public class RoutePresenter implements DrivingRouteQuery.Callback {

    private final DrivingRouteQuery.Listener view;

    private final DrivingRouteQuery.Receiver model;

    public RoutePresenter(DrivingRouteQuery.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResult(String origin, String destination, ResponseFailureCallback responseFailureCallback) {

        HashMap<String, String> stringHashMap = new HashMap<>();

        stringHashMap.put("extensions", "");
        stringHashMap.put("", "");
        stringHashMap.put("strategy", "LEAST_DISTANCE");
        stringHashMap.put("key", "");
        stringHashMap.put(
                "callback",
                "jsonp_367123_"
        );
        stringHashMap.put("platform", "");
        stringHashMap.put("logversion", "2.0");
        stringHashMap.put("sdkversion", "1.3");
        stringHashMap.put(
                "appname",
                "http://web.example/Order/coInfo?tn=1514357739560"
        );
        stringHashMap.put("csid", "");

        model.submitDriving(
                origin,
                destination,
                stringHashMap, responseFailureCallback);
    }
}
