package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendSearchContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.ContactModelImpl;

/**
 * Sends a friend search and passes the results to the view.
 */
public class ContactGroupPresenter implements FriendSearchContract.FriendSearchView, ValueCallback2 {
    private FriendSearchContract.FriendSearchResultView view;

    private FriendSearchContract.FriendSearchRequests model;

    public ContactGroupPresenter(FriendSearchContract.FriendSearchResultView view) {
        this.view = view;
        model = new ContactModelImpl();
    }

    @Override
    public void onValue(Object o) {
        view.showSearchResult((String) o);
    }

    @Override
    public void onMessage(String message) {
        view.showSearchError(message);
    }

    @Override
    public void showFriendSearch(String verifyCode, String uid, String name) {
        model.requestFriendSearch(verifyCode, uid, name, this);
    }
}
