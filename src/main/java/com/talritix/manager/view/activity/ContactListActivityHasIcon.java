/*
 * Shows a contact list for one role inside a ContactListFragment and adds a letter side bar for
 * jumping through it. onCreate reads the role and an optional returnType from the launching
 * intent's "data" bundle, sets the layout, then calls setupContent. setupContent picks the toolbar
 * title, logs an analytics event and shows the invite menu for the known roles, places the
 * fragment in R.id.content, and wires the side bar to scroll it. When the invite item is tapped,
 * the role decides which add screen opens. Role codes 10, 20, 30, 40 and 50 must stay the same in
 * setupContent and onOptionsItemSelected.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import assistant.common.util.Analytics;

import talritix.manager.R;

import com.talritix.library.widget.LetterListView;
import com.talritix.manager.print2.ListTitles;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class ContactListActivityHasIcon extends BaseToolbarActivity {

    private int lastSelected = 0;
    private LetterListView sideBar;
    private TextView dialogView;

    private Context context;
    // COMPONENT FIELDS

    private ContactListFragment contactFragment;

    // DATA FIELDS
    private int role = 0;
    /**
     * Stays 0 when the bundle has no "returnType" key; it is passed unchanged to the fragment.
     */
    private int returnType = 0;

    /**
     * Must run after setContentView, because it looks up the side_bar and dialog views from the
     * layout.
     */
    private void setupContent() {
        context = this;
        setupToolbar(ListTitles.getListTitle(this, role), true);
        // Each of roles 10 to 50 logs its own event and shows the same invite menu. Any other
        // role, including 0 from a missing key, gets no menu, so the invite item can never fire
        // for it.
        switch (role) {
            case 10:
                Analytics.trackEvent(this, "cont_m_015");
                setMenuResId(R.menu.invite_company_menu);
                break;
            case 20:
                Analytics.trackEvent(this, "cont_m_018");
                setMenuResId(R.menu.invite_company_menu);
                break;
            case 30:
                Analytics.trackEvent(this, "cont_m_021");
                setMenuResId(R.menu.invite_company_menu);
                break;
            case 40:
                Analytics.trackEvent(this, "cont_m_009");
                setMenuResId(R.menu.invite_company_menu);
                break;
            case 50:
                Analytics.trackEvent(this, "cont_m_012");
                setMenuResId(R.menu.invite_company_menu);
                break;
            default:
                setMenuResId(null);
                break;
        }

        // The fragment is created fresh on every call and replaces any restored one, and
        // onAttachFragment keeps only the first instance it sees.
        contactFragment = ContactListFragment.newInstance(role, returnType, this);

        // executePendingTransactions runs the replace right away rather than later on the main
        // loop, so the fragment is attached before setupContent returns.
        getFragmentManager().beginTransaction().replace(R.id.content, contactFragment).commit();
        getFragmentManager().executePendingTransactions();

        sideBar = (LetterListView) findViewById(R.id.side_bar);
        dialogView = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialogView);
        sideBar.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The first character of the touched letter is looked up as a section in the
                // fragment. A result of -1 means no contact falls under that letter, and the list
                // is then left where it is.
                int position = contactFragment.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    contactFragment.scrollToPosition(position);
                }
            }
        });
    }


    /**
     * Keeps the first attached ContactListFragment and ignores later ones, so the field is not
     * replaced once set.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof ContactListFragment) {
            if (this.contactFragment == null) {
                this.contactFragment = (ContactListFragment) fragment;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "data" extra makes data null, and the next line then throws a
        // NullPointerException. A missing "role" key reads as 0.
        Bundle data = getIntent().getBundleExtra("data");
        role = data.getInt("role");
        if (data.containsKey("returnType")) {
            returnType = data.getInt("returnType");
        }
        // The layout is set before setupContent because that method finds views in it.
        setContentView(R.layout.activity_contact_list);
        setupContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the invite button is handled here, using the same role codes as setupContent. Role
        // 30 also passes this class's simple name to the add screen, and unknown roles do nothing.
        if (item.getItemId() == R.id.invite_company_btn) {
            switch (role) {
                case 10:
                    Analytics.trackEvent(this, "cont_m_016");
                    AddEmployeeActivity.start(this);
                    break;
                case 20:
                    Analytics.trackEvent(this, "cont_m_019");
                    AddNetWorkActivity.start(this);
                    break;
                case 30:
                    Analytics.trackEvent(this, "cont_m_022");
                    AddCompanyActivity.start(this, "ContactListActivityHasIcon");
                    break;
                case 40:
                    Analytics.trackEvent(this, "cont_m_010");
                    AddShipperActivity.start(this);
                    break;
                case 50:
                    Analytics.trackEvent(this, "cont_m_013");
                    AddReceiverActivity.start(this);
                    break;
                default:
                    break;
            }

        }

        // Always hands on to the base class, even for the invite item, so its return value is what
        // the menu system sees.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback contract that hands over a picked contact's uid as an int.
     */
    public interface OnItemPickListener {
        void onItemPick(int uid);
    }


}
