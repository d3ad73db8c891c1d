/*
 * Declares a presenter that loads red packets for a fromType string through a ListFlagCallback, a
 * view that shows the MMRedPackets list or an error message, and a callback that takes one string.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.redpackets.MMRedPackets;

import java.util.ArrayList;

public interface RedPacketsListContract {
    interface ListCallback {
        void onError(String fromType);
    }

    interface PacketsView {
        void showList(ArrayList<MMRedPackets> redpackets);

        void showError(String msg);
    }

    interface ListPresenter {
        void loadList(String fromType, ListFlagCallback callback);
    }
}
