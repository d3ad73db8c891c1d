package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendRequestContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.ContactModelImpl;

/**
 * Sends a friend request with mobile, code, name and remark.
 */
public class ContactTagPresenter implements FriendRequestContract.FriendRequestView, ValueCallback2 {

    private FriendRequestContract.FriendRequestResultView view;

    private FriendRequestContract.FriendRequestRequests model;

    public ContactTagPresenter(FriendRequestContract.FriendRequestResultView view) {
        this.view = view;
        model = new ContactModelImpl();
    }

    @Override
    public void onValue(Object o) {
        view.showRequestResult((String) o);
    }

    @Override
    public void onMessage(String message) {
        view.showRequestError(message);
    }

    @Override
    public void showFriendRequest(String mobile, String code, String name, String remark) {
        model.requestFriendRequest(mobile, code, name, remark, this);
    }
}
