/*
 * Requests operator suggestions from the abnormal model for a state, region and query, and hands
 * the reply to the view as a raw List via onSuccess, or its message via onFailure.
 */
package com.talritix.manager.presenter2;

import java.util.List;

import com.talritix.manager.callback.common.OperatorCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AbnormalModelImpl;

public class FieldPresenter implements OperatorCallbacks.Presenter, ValueCallback2 {

    private OperatorCallbacks.Model model;
    private OperatorCallbacks.View view;

    public FieldPresenter(OperatorCallbacks.View view) {
        this.view = view;
        model = new AbnormalModelImpl();
    }

    @Override
    public void onValue(Object object) {
        view.onSuccess((List) object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void saveField(String stateId, String regionId, String query) {
        // saveField only looks up suggestions; nothing is stored by this presenter.
        model.getOperatorSuggestions(stateId, regionId, query, this);
    }
}
