/*
 * Arrival variant of the stock list, requesting "arrival_stock" data.
 */
package com.talritix.manager.view.activity;

public class ArrivalStockActivity extends BaseStockListActivity {

	@Override
	protected String getStockType() {
		return "arrival_stock";
	}
}
