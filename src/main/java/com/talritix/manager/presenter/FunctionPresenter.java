/*
 * Loads the home screen's function data from OverviewModelImpl using the stored Context and passes
 * the MMFunction result to a FunctionCallback. It implements two presenter interfaces whose entry
 * points, refresh and loadFunctions, run the same request.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.ContextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMFunction;
import com.talritix.manager.model.impl.OverviewModelImpl;
import com.talritix.manager.view.view.FunctionCallback;

public class FunctionPresenter implements HomePresenter, FunctionListPresenter, ValueCallback2 {
    private FunctionCallback view;
    private ContextCallback model;
    private Context context;

    public FunctionPresenter(FunctionCallback view, Context context) {
        this.view = view;
        model = new OverviewModelImpl();
        this.context = context;
    }

    @Override
    public void refresh() {
        model.queryWithContextOnly(context, this);
    }

    @Override
    public void loadFunctions() {
        // Delegates so both interfaces share one request path and one callback.
        refresh();
    }

    @Override
    public void onValue(Object object) {
        // The model's value must be an MMFunction for the cast to succeed.
        view.onFunctionSelected((MMFunction) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
