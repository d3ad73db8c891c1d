package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendPageContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.FriendModelImpl;

import java.util.ArrayList;

public class ListPresenter implements FriendPageContract.FriendPageInfoView, ListFlagCallback {

    private final FriendPageContract.FriendPageView view;
    private final FriendModelImpl model;

    public ListPresenter(FriendPageContract.FriendPageView view) {
        this.view = view;
        this.model = new FriendModelImpl();
    }

    @Override
    public void showPageInfo(int currentPage, int totalPage) {
        model.requestFriendPage(currentPage, totalPage, this);
    }

    @Override
    public void onMessage(String message) {
        view.showPageError(message);
    }

    @Override
    public void onItems(ArrayList items, boolean isLastPage) {
        view.showPageItems(items, isLastPage);
    }

}
