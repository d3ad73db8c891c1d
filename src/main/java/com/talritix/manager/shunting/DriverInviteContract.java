/*
 * Declares a presenter that sends a list of MMDriverInfoForInvite through a ValueCallback2, a view
 * that shows an untyped result or an error message, and a separate view that only shows such a
 * list.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForInvite;

import java.util.ArrayList;

public interface DriverInviteContract {
    interface InviteListView {
        void showList(ArrayList<MMDriverInfoForInvite> drivers);
    }

    interface InviteView {
        void showResult(Object result);

        void showError(String msg);
    }

    interface InvitePresenter {
        void invite(ArrayList<MMDriverInfoForInvite> drivers, ValueCallback2 callback);
    }
}
