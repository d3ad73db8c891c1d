/*
 * Connects a print-configuration view to OrderModelImpl. onSuccess asks the model to load the
 * config and passes this presenter as the callback, so the answer returns to onValue or onMessage
 * on the same instance.
 */
package com.talritix.manager.presenter.print;

import com.talritix.manager.print.PrintConfigContract.ConfigCallback;
import com.talritix.manager.print.PrintConfigContract.ConfigPresenter;
import com.talritix.manager.print.PrintConfigContract.ConfigView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.model.impl.OrderModelImpl;

public class OrderPrintPresenter implements ConfigCallback, ValueCallback2 {

    private ConfigView view;
    /**
     * Created in the constructor as OrderModelImpl, and no other method assigns it.
     */
    private ConfigPresenter model;

    public OrderPrintPresenter(ConfigView view) {
        this.view = view;
        this.model = new OrderModelImpl();
    }

    @Override
    public void onSuccess() {
        model.loadPrintConfig(this);
    }

    @Override
    public void onValue(Object t) {
        // The model must deliver an MMOrderPrintCfg, because any other type throws
        // ClassCastException at this cast before the view is reached.
        view.showConfig(((MMOrderPrintCfg) t));
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
