package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendDeleteContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.ContactModelImpl;

public class SearchPresenter implements FriendDeleteContract.FriendDeleteResultView, ValueCallback2 {

    private FriendDeleteContract.FriendDeleteView view;
    private FriendDeleteContract.FriendDeleteRequests model;

    public SearchPresenter(FriendDeleteContract.FriendDeleteView view) {
        this.view = view;
        this.model = new ContactModelImpl();
    }

    @Override
    public void onValue(Object value) {
        view.showDeleteError((String) value);
    }

    @Override
    public void onMessage(String message) {
        view.showDeleteSuccess(message);
    }

    @Override
    public void showDeleteResult(String uid, String fName) {
        model.requestFriendDelete(uid, fName, this);
    }
}
