/*
 * Group member removal: a request sends a group id with a ValueCallback2, and views show the
 * removal message, a member name, or an error text.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface GroupMemberContract {

    interface GroupMemberView {
        void showMemberRemoved(String message);
    }

    interface GroupMemberRequests {
        void requestMemberRemove(String groupId, ValueCallback2 callback);
    }

    interface GroupMemberListView {
        void showMembers(String name);
        void showMembersError(String message);
    }
}
