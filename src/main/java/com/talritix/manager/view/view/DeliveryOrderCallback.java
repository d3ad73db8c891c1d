/*
 * Deprecated callback receiving the loaded MMOrderForDelivery list, or an error message on
 * failure.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMOrderForDelivery;

import java.util.ArrayList;

@Deprecated
public interface DeliveryOrderCallback {
	public void onOrdersLoaded(ArrayList<MMOrderForDelivery> orderList);
	public void onError(String errorMsg);
}
