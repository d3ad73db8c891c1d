/*
 * Callback for coupon flows that reports a chosen MMCoupon, a failure message, or untyped received
 * data.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMCoupon;

/**
 * 优惠券回调，通用
 */
@Deprecated
public interface CouponListener {
	public void onCouponSelected(MMCoupon mCoupon);

	public void onFailure(String message);

	public void onDataReceived(Object data);
}
