/*
 * Order list fragment that supplies the order type code "pre_arrival" to its base class.
 */
package com.talritix.assistant.view.activity;

public class PreArrivalOrdersFragment extends OrderListBaseFragment {
	
	@Override
	protected String getOrderType() {
		return "pre_arrival";
	}

}
