/*
 * Declares a presenter that loads red-packet records through a ValueCallback2, a view that shows
 * them as a list of strings or an error message, and a success callback.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

public interface RedPacketsRecordContract {
    interface RecordCallback {
        void onSuccess();
    }

    interface RecordView {
        void showList(ArrayList<String> records);

        void showError(String msg);
    }

    interface RecordPresenter {
        void loadRecords(ValueCallback2 callback);
    }
}
