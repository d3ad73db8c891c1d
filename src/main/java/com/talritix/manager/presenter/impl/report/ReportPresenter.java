package com.talritix.manager.presenter.impl.report;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AppUpdateChecker;
import com.talritix.manager.report.ReportCallbacks;

/**
 * Triggered through load(); the model replies with the update data as a JSON String for the view.
 */
public class ReportPresenter implements ValueCallback2 {

    private ReportCallbacks.ReportLoader model = new AppUpdateChecker();
    private ReportCallbacks.ReportResultView view;

    public ReportPresenter(ReportCallbacks.ReportResultView view) {

        this.view = view;
    }

    public void load() {

        model.loadReport(this);
    }

    @Override
    public void onValue(Object data) {

        view.showReport((String) data);
    }

    @Override
    public void onMessage(String message) {
        view.showReportError(message);
    }
}
