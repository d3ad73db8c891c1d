/*
 * Wires the activity's onPaySuccess to the event bus. inject registers one listener for
 * PayVehicleSuccessEvent under tag 0, which casts each event and forwards it. unInject unregisters
 * that listener.
 */
package com.talritix.assistant.view.activity;

import com.talritix.assistant.model.entity.vehicle.PayVehicleSuccessEvent;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class PayVehicleConfirmActivity_BindInject implements Inject<PayVehicleConfirmActivity> {

    /**
     * Kept as a field so unInject can unregister the same listener that inject created.
     */
    public RxBus.OnEventListener paySuccessListener;

    @Override
    public void inject(final PayVehicleConfirmActivity activity) {
        paySuccessListener = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object event) {
                activity.onPaySuccess((PayVehicleSuccessEvent) event);
            }
        };
        RxBus.getDefault().register(paySuccessListener, 0, new Class[]{PayVehicleSuccessEvent.class});
    }

    @Override
    public void unInject(PayVehicleConfirmActivity activity) {
        RxBus.getDefault().unregister(paySuccessListener);
    }
}
