package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendInviteContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.ContactModelImpl;

public class FriendPresenter implements FriendInviteContract.FriendInviteResultView, ValueCallback2 {

    private FriendInviteContract.FriendInviteView view;
    private FriendInviteContract.FriendInviteRequests model;

    public FriendPresenter(FriendInviteContract.FriendInviteView view) {
        this.view = view;
        this.model = new ContactModelImpl();
    }

    @Override
    public void onValue(Object value) {
        view.showInviteSent(value);
    }

    @Override
    public void onMessage(String message) {
        view.showInviteError(message);
    }

    @Override
    public void showInviteResult(String contactId, String role) {
        model.requestFriendInvite(contactId, role, this);
    }
}
