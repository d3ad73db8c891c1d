/*
 * Checks that every home-menu key, given a shown and permitted config, makes HomeMenuManager start
 * an activity that the app's manifest declares. Each key is turned into a menu item by
 * buildMenuItem and clicked through handleMenuClick on one plain activity, whose shadow records
 * the started intent. A key that starts nothing, or starts a screen that no activity entry
 * matches, fails with that key in the message.
 */
package com.talritix.manager.home.menu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talritix.manager.model.entity.main.MMHomeCfg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuManagerTest {

    /** Every key that the home menu knows, as the backend's home config names them. */
    private static final String[] KEYS = {
            "mobile_co", "scan_mobile_co", "scan_for_load", "sign_mgmt", "delivery_stocks",
            "arrival_stocks", "sms_service", "transfer", "customer_order", "financial_mgmt",
            "truck_mgmt", "truck_arrival_mgmt", "truck_stowage", "order_mgmt",
            "customer_bill_check", "delivery_distribute", "pay_co_delivery", "bill_mgmt",
            "bill_check", "co_setting", "abnormal_mgmt", "truck_pay_advance", "pay_truck",
            "pay_delivery", "pay_pick_up", "order_push", "trans_in_deal", "red_packet", "get_money",
            "credit_manage", "logistics_line", "logistics_audit", "mod_arrival_corp", "torpedo",
            "co_delivery_ticket", "pay_trans", "bc_publish", "poster", "all"};

    @Test
    public void everyPermittedHomeMenuKeyOpensAScreenThatTheManifestHolds() {
        // A bare Activity serves as the caller, and its shadow queues every intent started from
        // it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        for (String key : KEYS) {
            MMHomeCfg cfg = new MMHomeCfg();
            cfg.setKey(key);
            // The same show and permission values go into every config, so only the key differs
            // between rounds.
            cfg.setShow("1");
            cfg.setPermission("2");
            HomeMenuManager.getInstance().handleMenuClick(home, HomeMenuManager.getInstance().buildMenuItem(cfg));
            // getNextStartedActivity takes the intent off the shadow's queue, so each round sees
            // the one its own key started. Null means the click started nothing.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull(key, next);
            // resolveActivity returns null when no manifest entry matches the intent, so a key
            // that points at an undeclared screen fails here with its component in the message.
            assertNotNull(key + " -> " + next.getComponent(), home.getPackageManager().resolveActivity(next, 0));
        }
    }
}
