/*
 * Shows the change-order list with the page type for the operation log. start() passes no extras.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;

public class ChangeOrderLogActivity extends ChangeOrderBaseActivity{

    public static void start(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from,ChangeOrderLogActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getPageType() {

        return "app_om_list";
    }
}
