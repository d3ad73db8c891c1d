/*
 * Looks up route suggestions for a route id through the model. Each call creates its own anonymous
 * callback, which forwards the full response to onRouteSugFailed from onResponse and to
 * onRouteSugLoaded from onResponseFailed. No parsing happens here.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.OrderRouteSugApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;

public class StatusPresenter implements OrderRouteSugApi.Callback {
    private final OrderRouteSugApi.RouteCallback view;
    private final OrderRouteSugApi.View model;

    public StatusPresenter(OrderRouteSugApi.RouteCallback view) {
        this.view = view;
        model = new DeliveryApiImpl();
    }


    @Override
    public void searchRoute(String route_id) {
        // A new callback per call means overlapping searches each report back on their own, in
        // whatever order the replies arrive.
        model.loadOrderRouteSug(route_id, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onRouteSugFailed(mmResponse);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onRouteSugLoaded(mmResponse);
            }
        });
    }
}
