/*
 * Holds the view contracts for sign lists and sign details. The list view gets submit, remove,
 * save and delete outcomes mostly as string lists, while the detail view has show and hide loading
 * calls alongside its typed response and error callbacks.
 */
package com.talritix.manager.sign;

import com.talritix.manager.model.entity.MultiSignInfoResponse;
import com.talritix.manager.model.entity.SignCheckItem;

import java.util.ArrayList;

/**
 * 签单列表
 */
public interface SignListCallbacks {

    public interface SignListView {
        /**
         * Implicitly public static final, so callers inline this constant at compile time and must
         * be recompiled when it changes.
         */
        String errorCode = "-10001";

        void showSigns(ArrayList<String> id);

        void showSignSubmitResult(ArrayList<String> msg, String bill_number_ids, String route_ids, String bill_stock_num, String consignee, String telephone, String addr);

        void showFailure(String msg);

        void showRemovedSigns(ArrayList<String> msg);

        void showMessage(String msg);

        void showSavedSigns(ArrayList<String> errorList);

        void showDeletedSigns(ArrayList<String> errorList);
    }

    public interface SignDetailView {
        void showLoading();

        void hideLoading();

        void showMultiSignInfo(MultiSignInfoResponse response);

        void showSignCheck(SignCheckItem.SignCheckResponse response);

        void showError(String msg);
    }
}
