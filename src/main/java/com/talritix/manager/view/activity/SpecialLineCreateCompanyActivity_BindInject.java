/*
 * Connects the activity to the event bus. inject registers a listener that casts each EditLineInfo
 * event and hands it to onAddRouteEvent, and unInject removes that same listener.
 */
package com.talritix.manager.view.activity;

import com.talritix.manager.model.entity.line.CompanyInfoEdit;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class SpecialLineCreateCompanyActivity_BindInject implements Inject<SpecialLineCreateCompanyActivity> {

    /**
     * Kept in a field so unInject can unregister the exact instance that inject registered.
     * unInject therefore has to follow inject.
     */
    public RxBus.OnEventListener onAddRouteEvent_bind;

    @Override
    public void inject(final SpecialLineCreateCompanyActivity activity) {

        onAddRouteEvent_bind = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object data) {
                CompanyInfoEdit.EditLineInfo targetCity = (CompanyInfoEdit.EditLineInfo) data;
                activity.onAddRouteEvent(targetCity);
            }
        };
        RxBus.getDefault().register(onAddRouteEvent_bind, 0, new Class[]{CompanyInfoEdit.EditLineInfo.class});
    }


    @Override
    public void unInject(SpecialLineCreateCompanyActivity activity) {
        RxBus.getDefault().unregister(onAddRouteEvent_bind);
    }
}
