/*
 * Builds a JSON request from company id, start date, end date and date type, and sends it as text
 * to ReportModel. One branch gives the raw response to the view's onStart. The other parses the
 * body with BICrmInfo.objectFromData for onCrmInfoLoaded.
 */
package com.talritix.assistant.presenter.report;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.ReportModel;
import com.talritix.assistant.model.entity.report.BICrmInfo;
import com.talritix.assistant.report.CorporateAnalyseApi;
import com.google.gson.JsonObject;

/**
 * Asks for the customer-care analysis of a company over a date range; the view gets the parsed
 * info, or the failed reply (onStart) to show its message.
 */
public class CorporateAnalysePresenter implements ResponseFailureCallback, CorporateAnalyseApi.Callback {

    private CorporateAnalyseApi.Listener view;
    private CorporateAnalyseApi.ResultCallback model;

    public CorporateAnalysePresenter(CorporateAnalyseApi.Listener view) {
        this.view = view;
        this.model = new ReportModel();
    }

    @Override
    public void onAnalysed(String companyId, String startDate, String endDate, String dateType) {
        // Gson's JsonObject is used here, whereas the employee presenters use RequestParams; the
        // four values are added as given, with no empty check.
        JsonObject req = new JsonObject();
        req.addProperty("company_id", companyId);
        req.addProperty("start_date", startDate);
        req.addProperty("end_date", endDate);
        req.addProperty("date_type", dateType);
        // The request goes to the model as a string from toString, with this presenter receiving
        // the reply.
        model.onAnalyseResult(req.toString(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onStart receives the full response on this branch, so the view reads its message there.
        view.onStart(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The view gets the parsed info object, not the response, on this branch.
        view.onCrmInfoLoaded(BICrmInfo.objectFromData(response.getData()));
    }
}
