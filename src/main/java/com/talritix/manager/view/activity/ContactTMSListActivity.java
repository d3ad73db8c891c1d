package com.talritix.manager.view.activity;

import android.os.Bundle;

import talritix.app.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * Contacts kept in the TMS, grouped by role; hosts ContactOverviewFragment, whose rows open the
 * contact list of that role.
 */
public class ContactTMSListActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_tms_list);
        setupToolbar("TMS联系人", true);

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.content, ContactOverviewFragment.newInstance(), ContactOverviewFragment.FRAGMENT_TAG)
                    .commit();
        }
    }
}
