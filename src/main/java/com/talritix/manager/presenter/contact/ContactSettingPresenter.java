package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendBlockContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.ContactModelImpl;

/**
 * Sends a block request for targetUid on behalf of uid.
 */
public class ContactSettingPresenter implements FriendBlockContract.FriendBlockResultView, ValueCallback2 {

    private FriendBlockContract.FriendBlockView view;

    private FriendBlockContract.FriendBlockRequests model;

    public ContactSettingPresenter(FriendBlockContract.FriendBlockView view) {
        this.view = view;
        model = new ContactModelImpl();
    }

    @Override
    public void onValue(Object o) {
        view.showBlockSuccess((String) o);
    }

    @Override
    public void onMessage(String message) {
        view.showBlockError(message);
    }

    @Override
    public void showBlockResult(String uid, String targetUid) {
        model.requestFriendBlock(uid, targetUid, this);
    }
}
