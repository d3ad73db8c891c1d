package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.impl.FriendModelImpl;

/**
 * Runs a friend action and shows the FriendModel it returns.
 */
public class ContactDetailPresenter implements FriendContract.FriendActionView, ValueCallback2{

    private final FriendContract.FriendView view;

    private final FriendContract.FriendRequests model;
    public ContactDetailPresenter(FriendContract.FriendView view) {
        this.view = view;
        model = new FriendModelImpl();
    }


    @Override
    public void onValue(Object o) {
        // The result must be a FriendModel or the cast throws.
        view.showFriend((FriendModel)o);
    }

    @Override
    public void onMessage(String message) {
        view.showFriendError(message);
    }

    @Override
    public void showFriendAction(String id, String inviteCode, String lat, String lng) {
        model.requestFriendAction(id, inviteCode, lat, lng, this);
    }
}
