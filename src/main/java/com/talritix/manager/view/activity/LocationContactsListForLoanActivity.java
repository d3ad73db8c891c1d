/*
 * Hosts a SystemContactListFragment next to a letter side bar, and is started for a result through
 * start. onCreate sets the layout, then initViews reuses or adds the fragment and wires the side
 * bar. Each touched letter is turned into a list position by the fragment and then scrolled to.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import talritix.resource.R;

import com.talritix.library.widget.LetterListView;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 通讯录联系人列表，供贷款使用
 */
public class LocationContactsListForLoanActivity extends BaseToolbarActivity {
    private LetterListView sideBar;
    private TextView dialogView;
    private SystemContactListFragment contactsFragment;

    private void initViews() {
        setupToolbar("通讯录", true);

        // On a restore the fragment manager re-adds the old fragment, which onAttachFragment keeps
        // and which gets this activity back as its context; a new one is only created and added
        // when none was restored.
        if (contactsFragment == null) {
            contactsFragment = SystemContactListFragment.newInstance(this);
            getFragmentManager().beginTransaction().add(R.id.content, contactsFragment).commit();
        } else {
            contactsFragment.setup(0, this);
        }

        sideBar = (com.talritix.library.widget.LetterListView) findViewById(R.id.side_bar);
        dialogView = (TextView) findViewById(R.id.dialog);

        sideBar.setTextView(dialogView);
        sideBar.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used; the fragment returns -1
                // when it has no position for it, and the list is then left where it is.
                int position = contactsFragment.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    contactsFragment.scrollToPosition(position);
                }
            }
        });
    }


    public static void start(Activity activity, int request) {
        Intent intent = new Intent();
        intent.setClass(activity, LocationContactsListForLoanActivity.class);
        activity.startActivityForResult(intent, request);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Only the first attached contact fragment is kept, so a later attach cannot replace the
        // one initViews works with.
        if (fragment instanceof SystemContactListFragment) {
            if (contactsFragment == null) {
                contactsFragment = (SystemContactListFragment) fragment;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up content, side_bar and dialog in
        // it.
        setContentView(R.layout.activity_contact_list);
        initViews();
    }
}
