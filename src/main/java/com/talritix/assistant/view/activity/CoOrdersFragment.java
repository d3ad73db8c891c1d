/*
 * Order list fragment that supplies the order type code "co" to its base class.
 */
package com.talritix.assistant.view.activity;

public class CoOrdersFragment extends OrderListBaseFragment {

	@Override
	protected String getOrderType() {
		return "co";
	}

}
