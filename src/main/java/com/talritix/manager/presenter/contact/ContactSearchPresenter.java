package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.GroupMemberContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.FriendModelImpl;

/**
 * Removes a group member and shows the returned text.
 */
public class ContactSearchPresenter implements GroupMemberContract.GroupMemberView,ValueCallback2{


    private final GroupMemberContract.GroupMemberListView view;

    private final GroupMemberContract.GroupMemberRequests model;

    public ContactSearchPresenter(GroupMemberContract.GroupMemberListView view) {
        this.view = view;
        model = new FriendModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // The result must be a String or the cast throws.
        view.showMembers((String)o);
    }

    @Override
    public void onMessage(String message) {
        view.showMembersError(message);
    }

    @Override
    public void showMemberRemoved(String uid) {
        model.requestMemberRemove(uid, this);
    }
}
