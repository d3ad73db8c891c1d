package com.talritix.assistant.presenter.report;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.ReportModel;
import com.talritix.assistant.model.entity.report.BIReportBean;
import com.talritix.assistant.report.ReportApi;

/**
 * Asks for a BI report by tab and company (onReportReady) or by tab, company, date range, period
 * and "total"/"detail" content (onReportDone). The view gets the raw reply (onStart) and the
 * parsed report (onReportLoaded), or the server message.
 */
public class ReportPresenter implements ResponseFailureCallback, ReportApi.Callback {

    private ReportApi.Listener view;
    private ReportApi.ResultCallback model;

    public ReportPresenter(ReportApi.Listener view) {
        this.view = view;
        this.model = new ReportModel();
    }

    @Override
    public void onReportReady(String tab, String companyId) {
        model.onReportResult(tab, companyId, this);
    }

    @Override
    public void onReportDone(String tab, String companyId, String startDate, String endDate, String dateDivide, String dataContent) {
        model.onReportResultDetailed(tab, companyId, startDate, endDate, dateDivide, dataContent, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onStart(response);
        view.onReportLoaded(new BIReportBean().fromJson(response.getData()));
    }
}
