package com.talritix.manager.presenter.league;

import android.content.Context;

import com.talritix.manager.dispatch.DispatchQueryApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;

public class StartupPresenter implements DispatchQueryApi.DispatchQueryCallback, ValueCallback2 {
    private Context context;
    private DispatchQueryApi.DispatchQueryResultCallback view;
    private DispatchQueryApi.DispatchQueryRequest model;

    public StartupPresenter(Context context, DispatchQueryApi.DispatchQueryResultCallback view) {
        this.context = context;
        this.view = view;
        this.model = new OrderModelImpl();
    }

    @Override
    public void query(Context context, String order) {
        model.loadAcceptPre(context, order, this);
    }

    @Override
    public void onValue(Object value) {
        view.onSuccess(value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
