/*
 * Order list fragment that supplies the order type code "od_all" to its base class.
 */
package com.talritix.assistant.view.activity;

public class AllOrdersFragment extends OrderListBaseFragment {

	@Override
	protected String getOrderType() {
		return "od_all";
	}

}
