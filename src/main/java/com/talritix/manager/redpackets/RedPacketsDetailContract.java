/*
 * Declares a presenter that loads one MMRedPacketsDetail by id through a ValueCallback2, a view
 * that shows the detail or an error message, and a callback that only reports errors.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsDetail;

public interface RedPacketsDetailContract {
    interface DetailCallback {
        void onError(String msg);
    }

    interface DetailView {
        void showDetail(MMRedPacketsDetail detail);

        void showError(String msg);
    }

    interface DetailPresenter {
        void loadDetail(String id, ValueCallback2 callback);
    }
}
