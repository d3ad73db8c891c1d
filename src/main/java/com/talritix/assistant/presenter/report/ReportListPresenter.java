package com.talritix.assistant.presenter.report;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.ReportModel;
import com.talritix.assistant.report.ReportListApi;

import java.util.ArrayList;

/**
 * Asks for the receivables report of a company by route dimension, companies and date range; the
 * view gets the raw reply (onStart) or the failed one (onFinish).
 */
public class ReportListPresenter implements ResponseFailureCallback, ReportListApi.Callback {

    private ReportListApi.Listener view;
    private ReportListApi.ResultCallback model;

    public ReportListPresenter(ReportListApi.Listener view) {
        this.view = view;
        this.model = new ReportModel();
    }

    @Override
    public void onReportListed(String companyId, String dimension, ArrayList<String> companyIds, String startDate, String endDate) {
        model.onReportListResult(companyId, dimension, companyIds, startDate, endDate, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFinish(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onStart(response);
    }
}
