/*
 * A screen started for a result that shows an order filter fragment under a toolbar. onCreate sets
 * the layout, binds views, and then places an OrderFilterFragment into fl_content unless one is
 * already there.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class TorpedoSelectOrderActivity extends BaseToolbarActivity {
    /**
     * The caller's requestCode comes back in its onActivityResult, which lets it tell this
     * screen's result apart from others.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, TorpedoSelectOrderActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torpedo_select_order);
        ButterKnife.bind(this);
        showOrderList();
    }

    private void showOrderList() {
        setupToolbar("选择运单", true);
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        // add is used rather than replace, so it runs only when no fragment was restored into fl_content.
        if (this.getFragmentManager().findFragmentById(R.id.fl_content) == null) {
            transaction.add(R.id.fl_content, new OrderFilterFragment());
        }
        // Commit runs even when nothing was added to the transaction.
        transaction.commit();
    }
}
