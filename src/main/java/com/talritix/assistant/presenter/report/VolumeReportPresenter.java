package com.talritix.assistant.presenter.report;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.ReportModel;
import com.talritix.assistant.report.ReportDetailApi;

import java.util.ArrayList;

/**
 * Asks for the cargo volume report by route and date dimension, companies, price mode and date
 * range; the view gets the raw reply (onStart) or the failed one (onFinish).
 */
public class VolumeReportPresenter implements ResponseFailureCallback, ReportDetailApi.Callback {

    private ReportDetailApi.Listener view;
    private ReportDetailApi.ResultCallback model;

    public VolumeReportPresenter(ReportDetailApi.Listener view) {
        this.view = view;
        this.model = new ReportModel();
    }

    @Override
    public void onDetailed(String routeDimension, String dateDimension, ArrayList<String> companyIds, String priceMode, String startDate, String endDate) {
        model.onDetailResult(routeDimension, dateDimension, companyIds, priceMode, startDate, endDate, this);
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
