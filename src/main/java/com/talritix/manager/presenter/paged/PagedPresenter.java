package com.talritix.manager.presenter.paged;

import com.talritix.manager.insurance.InsuranceApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.InsuranceListModel;

import java.util.ArrayList;

public class PagedPresenter implements InsuranceApi.InsuranceCallback, ListFlagCallback {

    private final InsuranceApi.InsuranceListCallback view;
    private final InsuranceListModel model;

    public PagedPresenter(InsuranceApi.InsuranceListCallback v) {
        this.view = v;
        this.model = new InsuranceListModel();
    }

    @Override
    public void update(int currentPage, int totalPage) {
        model.request(currentPage, totalPage, this);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onItems(ArrayList items, boolean isLastPage) {
        view.onSuccess(items, isLastPage);
    }
}
