package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.FriendModelImpl;

/**
 * Handles group list, move, rename and remove requests and routes their results to one view.
 */
public class ContactRemarkPresenter implements FriendGroupContract.FriendGroupView, ValueCallback2{

    private final FriendGroupContract.FriendGroupActions view;

    private final FriendGroupContract.FriendGroupRequests model;

    public ContactRemarkPresenter(FriendGroupContract.FriendGroupActions view) {
        this.view = view;
        model = new FriendModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // Every success delivers an Integer, passed on as the group type.
        view.selectGroupType((Integer)o);
    }

    @Override
    public void onMessage(String message) {

        // Messages starting with "0000" carry a five-character error code in front of the text
        if (message.startsWith("0000")) {
            try {
                int errno = Integer.parseInt(message.substring(0, 5));
                String errmsg = message.substring(5);
                view.changeGroupName(errno, errmsg);
            } catch (Exception e) {
                view.changeGroupName(0, message);
            }
        } else {
            view.changeGroupName(0, message);
        }

    }

    @Override
    public void showGroupResult(String uid, String telephone) {
        model.requestGroupMove(uid, telephone, this);
    }

    @Override
    public void showGroupError(String telephone) {
        model.requestGroupList(telephone, this);
    }

    @Override
    public void showGroupMoved(String targetUid, String uid) {
        model.requestGroupRename(targetUid, uid, this);
    }

    @Override
    public void showGroupRemoved(String targetUid, String uid) {
        model.requestGroupRemove(targetUid, uid, this);
    }
}
