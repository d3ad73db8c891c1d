/*
 * Declares a presenter that loads the MMRedPacketsForPay list from four string arguments through a
 * ListFlagCallback, with a view for the list or an error message. The callback's onSuccess takes
 * four strings in the same order as loadPayList.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsForPay;

import java.util.ArrayList;

public interface RedPacketsPayListContract {
    interface PayListCallback {
        void onSuccess(String first, String tag, String third, String fourth);
    }

    interface PayListView {
        void showList(ArrayList<MMRedPacketsForPay> list);

        void showError(String msg);
    }

    interface PayListPresenter {
        void loadPayList(String first, String tag, String third, String fourth, ListFlagCallback callback);
    }
}
