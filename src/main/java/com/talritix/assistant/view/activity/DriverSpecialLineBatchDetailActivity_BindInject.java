/*
 * Connects DriverSpecialLineBatchDetailActivity to the default RxBus so each OrderSignEvent, such
 * as the one the sign screen posts on success, reaches its onOrderSignStatusEvent.
 */
package com.talritix.assistant.view.activity;

import com.talritix.assistant.model.entity.driver.OrderSignEvent;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class DriverSpecialLineBatchDetailActivity_BindInject implements Inject<DriverSpecialLineBatchDetailActivity> {
    public RxBus.OnEventListener onOrderSignStatusEvent_bind;

    public DriverSpecialLineBatchDetailActivity_BindInject() {
    }

    @Override
    public void inject(final DriverSpecialLineBatchDetailActivity activity) {
        this.onOrderSignStatusEvent_bind = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                // The cast relies on the registration below naming only OrderSignEvent.
                OrderSignEvent event = (OrderSignEvent) o;
                activity.onOrderSignStatusEvent(event);
            }
        };

        RxBus.getDefault().register(onOrderSignStatusEvent_bind, 0, new Class[]{OrderSignEvent.class});
    }

    @Override
    public void unInject(DriverSpecialLineBatchDetailActivity activity) {
        // Unregisters the listener stored by inject, so inject must have run on this instance
        // first.
        RxBus.getDefault().unregister(onOrderSignStatusEvent_bind);
    }
}
