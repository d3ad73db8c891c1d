package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

import java.util.Map;

/**
 * Deprecated coupon operations.
 */
@Deprecated
public interface CouponApi {

    void fetchCoupon(String appId, TextCallback result);

    void fetchCouponDetail(String first, String second, String third, ListFlagCallback result);

    /**
     * Takes a parameter map instead of fixed fields.
     */
    void fetchCouponByParams(Map<String, String> param, ValueCallback2 result);

    /**
     * Coupon numbers are Strings here.
     */
    void removeCoupon(String couponNo, TextCallback result);

}
