package com.talritix.assistant.view.activity;

import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class QueryPriceActivity_BindInject implements Inject<QueryPriceActivity>{
    public RxBus.OnEventListener eventEndSug_bind;

    @Override
    public void inject(final QueryPriceActivity activity) {
        this.eventEndSug_bind = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object data) {
                SugBean sug = ((SugBean)data);

                activity.eventEndSug(sug);
            }
        };

        RxBus.getDefault().register(this.eventEndSug_bind,0,new Class[]{SugBean.class});
    }

    @Override
    public void unInject(QueryPriceActivity activity) {
        RxBus.getDefault().unregister(this.eventEndSug_bind);
    }
}
