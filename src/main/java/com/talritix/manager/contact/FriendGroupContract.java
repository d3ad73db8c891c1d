/*
 * Friend grouping contract: actions pick a group type or rename, the request layer renames, moves,
 * removes or lists groups through ValueCallback2, and the view reports moves, removals, results
 * and errors.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface FriendGroupContract {

    interface FriendGroupView {
        void showGroupMoved(String type, String groupName);
        void showGroupRemoved(String code, String msg);
        void showGroupError(String telephone);
        void showGroupResult(String result, String telephone);
    }

    interface FriendGroupActions {
        /**
         * Four group type codes, 1 to 4, declared beside selectGroupType, which takes an int; as
         * interface fields they are implicitly public static final.
         */
        int TYPE_FIRST = 1;
        int TYPE_SECOND = 2;
        int TYPE_THIRD = 3;
        int TYPE_FOURTH = 4;
        void selectGroupType(int type);
        void changeGroupName(int name, String newName);
    }

    interface FriendGroupRequests {
        void requestGroupRename(String uid, String remarkName, ValueCallback2 cb);
        void requestGroupMove(String uid, String telephone, ValueCallback2 cb);
        void requestGroupRemove(String uid, String flag, ValueCallback2 cb);
        void requestGroupList(String telephone, final ValueCallback2 cb);
    }
}
