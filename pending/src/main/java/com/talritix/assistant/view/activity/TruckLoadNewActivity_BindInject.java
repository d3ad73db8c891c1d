/*
 * Forwards each TruckLoadEvent posted on the default RxBus to the activity's getSelectData; inject
 * registers the listener and unInject removes it.
 */
package com.talritix.assistant.view.activity;

import com.talritix.assistant.model.entity.pda.TruckLoadEvent;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class TruckLoadNewActivity_BindInject implements Inject<TruckLoadNewActivity> {
    public RxBus.OnEventListener getSelectData_bind;

    @Override
    public void inject(final TruckLoadNewActivity activity) {
        getSelectData_bind = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object obj) {
                activity.getSelectData((TruckLoadEvent)obj);
            }
        };
        RxBus.getDefault().register(getSelectData_bind, 0, new Class[]{TruckLoadEvent.class});
    }

    @Override
    public void unInject(TruckLoadNewActivity activity) {
        // Removes only the listener held in getSelectData_bind, so inject must have run first for
        // there to be one to remove.
        RxBus.getDefault().unregister(getSelectData_bind);
    }
}
