/*
 * Uploads a print template string through OrderModelImpl and reports the outcome to a template
 * view. onError is the entry point that starts the upload, with this presenter as callback.
 * Success then reaches the view through onValue and failure text through onMessage.
 */
package com.talritix.manager.presenter.print;

import com.talritix.manager.print.PrintTemplateContract.TemplateCallback;
import com.talritix.manager.print.PrintTemplateContract.TemplatePresenter;
import com.talritix.manager.print.PrintTemplateContract.TemplateView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;

public class PrintTemplatePresenter implements TemplateCallback, ValueCallback2 {

    private TemplateView view;
    /**
     * Built as OrderModelImpl in the constructor. Each upload goes through it with this presenter
     * as the callback.
     */
    private TemplatePresenter model;

    public PrintTemplatePresenter(TemplateView view) {
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object t) {
        // The returned object is never inspected, so any value, including null, is reported to the
        // view as plain success.
        view.onSuccess();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onError(String cfg) {
        // The cfg string is handed to saveTemplate unchanged, and this presenter receives the
        // result.
        model.uploadPrintConfig(cfg, this);
    }
}
