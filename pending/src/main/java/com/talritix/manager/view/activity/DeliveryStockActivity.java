/*
 * Delivery variant of the stock list, requesting "delivery_stock" data.
 */
package com.talritix.manager.view.activity;

public class DeliveryStockActivity extends BaseStockListActivity {

    @Override
    protected String getStockType() {
        return "delivery_stock";
    }
}
