/*
 * Shows one of two contact lists in R.id.content, system drivers or the phone's contacts, chosen
 * once from the "type" extra. It also wires the letter side bar to scroll that list. Any type
 * other than "phone", null included, shows the system drivers. Only the field of the chosen
 * fragment is filled. The side bar listener tests the same phone flag, so it only calls the
 * fragment that was set.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talritix.library.widget.LetterListView;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import talritix.manager.R;

/**
 * 添加司机：type 为 "system" 时列出系统司机，为 "phone" 时列出手机通讯录，都可邀请为熟车
 */
public class ShuntingSystemDriverListActivity extends BaseToolbarActivity {

    private SystemDriverListFragment driverFragment;
    private SystemContactListFragment2 contactFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        final boolean phone = TextUtils.equals("phone", getExtras().getString("type"));
        setupToolbar(phone ? "手机通讯录" : "系统司机", true);
        // A list the system restored (after rotation) is kept; a new one is added only if none was.
        if (phone) {
            contactFragment = (SystemContactListFragment2) getFragmentManager().findFragmentById(R.id.content);
            if (contactFragment == null) {
                contactFragment = SystemContactListFragment2.newInstance(0, 1, this);
                getFragmentManager().beginTransaction().add(R.id.content, contactFragment).commit();
            }
        } else {
            driverFragment = (SystemDriverListFragment) getFragmentManager().findFragmentById(R.id.content);
            if (driverFragment == null) {
                driverFragment = SystemDriverListFragment.newInstance(0, 1, this);
                getFragmentManager().beginTransaction().add(R.id.content, driverFragment).commit();
            }
        }

        LetterListView sideBar = (LetterListView) findViewById(R.id.side_bar);
        // The side bar shows the touched letter in the R.id.dialog view while the finger moves.
        sideBar.setTextView((TextView) findViewById(R.id.dialog));
        sideBar.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched section is looked up. A result of -1,
                // meaning no entry under that letter, leaves the list where it is.
                int position = phone ? contactFragment.getPositionForSection(s.charAt(0))
                        : driverFragment.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    if (phone) {
                        contactFragment.scrollToPosition(position);
                    } else {
                        driverFragment.scrollToPosition(position);
                    }
                }
            }
        });
    }
}
