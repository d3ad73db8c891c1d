/*
 * Opens the change-order detail screen for a record id in the read-only "detail" mode that the
 * shared base screen reads from getMode().
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;

public class ChangeOrderDetailActivity extends ChangeOrderBaseDetailActivity{

    public static void startWithId(Activity from, String  id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(from,ChangeOrderDetailActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getMode() {

        return "detail";
    }

}
