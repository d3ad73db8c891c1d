/*
 * Opens the change-order detail screen for a record id in "examine" mode, where the base screen's
 * pass and refuse actions are relevant.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;

public class ChangeOrderDetailExamineActivity extends ChangeOrderBaseDetailActivity{

    public static void startWithId(Activity from, String  id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(from,ChangeOrderDetailExamineActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getMode() {

        return "examine";
    }
}
