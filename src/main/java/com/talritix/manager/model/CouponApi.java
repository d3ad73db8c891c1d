/*
 * Declares coupon fetch, query and removal calls that return void and report through callbacks;
 * fetchCoupon and removeCoupon share one shape, a single JSON String plus TextCallback.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

import java.util.Map;

@Deprecated
public interface CouponApi {

    void fetchCoupon(String json, TextCallback result);

    void fetchCouponDetail(String searchText, String capability, String pageNum, ListFlagCallback result);

    void fetchCouponByParams(Map<String, String> map, ValueCallback2 result);

    void removeCoupon(String json, TextCallback result);

}
