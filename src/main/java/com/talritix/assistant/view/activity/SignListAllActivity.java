/*
 * Shows the shared waybill list with the "all" status applied, hiding the bottom bar and leaving
 * its action button without effect.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.view.View;

public class SignListAllActivity extends SignListBaseActivity {
    @Override
    protected String getPageTitle() {
        return "全部运单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate.
        applyStatus("all");
        mLlBottomBar.setVisibility(View.GONE);
    }

    @Override
    void clickActionBtn() {
        //do nothing
    }
}
