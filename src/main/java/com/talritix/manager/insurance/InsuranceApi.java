/*
 * Defines a paged insurance list and an insurance-type update. The request reports through a
 * ListFlagCallback, and the list callback gets the models with a hasMore flag. update() takes an
 * order id and an insurance type.
 */
package com.talritix.manager.insurance;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.MMInsuranceModel;

import java.util.ArrayList;

/**
 * 保险接口
 */

public interface InsuranceApi {
    /** 请求接口 */
    interface InsuranceRequest {
        void request(int ind, int number, ListFlagCallback callback);
    }

    /** 请求结果回调 */
    interface InsuranceListCallback {

        void onSuccess(ArrayList<MMInsuranceModel> orders, boolean hasMore);

        void onError(String msg);
    }

    interface InsuranceCallback {
        void update(int order_id, int insurance_type);
    }
}
