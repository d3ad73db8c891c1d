/*
 * Connects DriverDeliveryOrPickBatchDetailActivity to the default RxBus so each posted
 * OrderSignEvent reaches its onOrderSignStatusEvent method. inject must run before unInject, which
 * unregisters the listener that inject stored.
 */
package com.talritix.assistant.view.activity;

import com.talritix.assistant.model.entity.driver.OrderSignEvent;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class DriverDeliveryOrPickBatchDetailActivity_BindInject implements Inject<DriverDeliveryOrPickBatchDetailActivity> {
    public RxBus.OnEventListener onOrderSignStatusEvent_bind;

    public DriverDeliveryOrPickBatchDetailActivity_BindInject() {
    }

    @Override
    public void inject(final DriverDeliveryOrPickBatchDetailActivity activity) {
        // The listener captures the activity passed to inject and is kept in a field so unInject
        // can hand the same instance to unregister.
        this.onOrderSignStatusEvent_bind = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                OrderSignEvent event = (OrderSignEvent) o;
                activity.onOrderSignStatusEvent(event);
            }
        };

        RxBus.getDefault().register(onOrderSignStatusEvent_bind, 0, new Class[]{OrderSignEvent.class});
    }

    @Override
    public void unInject(DriverDeliveryOrPickBatchDetailActivity activity) {
        RxBus.getDefault().unregister(onOrderSignStatusEvent_bind);
    }
}
