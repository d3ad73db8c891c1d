/*
 * Contract for a paged abnormal-list query. Presenter and Model share the same six arguments in
 * the same order, the Model adding a ValueCallback2, and the View gets an MMAbnormalListResponse
 * or a failure message.
 */
package com.talritix.manager.callback.common;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.abnormal.MMAbnormalListResponse;

public interface AbnormalCallbacks {

    interface Presenter {
        void queryAbnormalList(String originValue, String destinationValue, String startDate, String endDate,
                     int page, int pageSize);
    }

    interface Model {
        void getAbnormalList(String originValue, String destinationValue, String startDate, String endDate,
                     int page, int pageSize, ValueCallback2 callback);
    }

    interface View {
        void onSuccess(MMAbnormalListResponse response);
        void onFailure(String message);
    }
}
