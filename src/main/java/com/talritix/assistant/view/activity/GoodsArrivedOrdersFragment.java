/*
 * Order list fragment that supplies the order type code "od_goods_arr" to its base class.
 */
package com.talritix.assistant.view.activity;

public class GoodsArrivedOrdersFragment extends OrderListBaseFragment {
	
	@Override
	protected String getOrderType() {
		return "od_goods_arr";
	}

}
