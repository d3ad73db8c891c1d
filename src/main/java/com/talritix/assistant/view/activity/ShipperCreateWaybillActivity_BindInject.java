/*
 * Connects ShipperCreateWaybillActivity to RxBus. inject wraps onEventCircleComment in a listener
 * registered for EventShipperCreateClose under code 0, and unInject removes that same stored
 * listener, so inject must run first.
 */
package com.talritix.assistant.view.activity;

import com.talritix.assistant.model.entity.shipper.EventShipperCreateClose;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class ShipperCreateWaybillActivity_BindInject implements Inject<ShipperCreateWaybillActivity> {

    public RxBus.OnEventListener onEventCircleComment_bind;

    @Override
    public void inject(final ShipperCreateWaybillActivity activity) {
        // The cast holds only while EventShipperCreateClose objects, the one class registered
        // below, reach this listener.
        this.onEventCircleComment_bind = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                activity.onEventCircleComment((EventShipperCreateClose) o);
            }
        };
        RxBus.getDefault().register(this.onEventCircleComment_bind, 0, new Class[]{EventShipperCreateClose.class});
    }

    @Override
    public void unInject(ShipperCreateWaybillActivity activity) {
        // Removes the listener stored by inject; the activity argument is not used.
        RxBus.getDefault().unregister(this.onEventCircleComment_bind);
    }
}
