/*
 * Queries the abnormal list with keyword, type, date range and paging arguments, and returns the
 * model's reply to the view: onValue casts it to MMAbnormalListResponse for onSuccess, and
 * onMessage forwards failures.
 */
package com.talritix.manager.presenter2;

import com.talritix.manager.callback.common.AbnormalCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.abnormal.MMAbnormalListResponse;
import com.talritix.manager.model.impl.AbnormalModelImpl;

public class AbnormalListPresenter implements AbnormalCallbacks.Presenter, ValueCallback2 {

    private AbnormalCallbacks.Model model;
    private AbnormalCallbacks.View view;

    public AbnormalListPresenter(AbnormalCallbacks.View view) {
        this.view = view;
        model = new AbnormalModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // A reply of another type throws ClassCastException here.
        view.onSuccess((MMAbnormalListResponse) object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void queryAbnormalList(String keyword, String abnormalType, String startDate, String endDate, int pageNum, int totalInPage) {
        // All six arguments pass through unchanged, so page numbers are not adjusted here.
        model.getAbnormalList(keyword, abnormalType, startDate, endDate, pageNum, totalInPage, this);
    }
}
