/*
 * Lists the contacts of one role page by page, with a search box and, when allowed, an add action.
 * start packs the role and the add flag into a bundle under "default_bundle_key", and onCreate
 * reads them back through getBundle. onCreate then creates a ContactListLoader with this activity
 * as its view and sets up search. The base list class calls loadData with the items already
 * loaded, and the loader answers through onContacts or showError. Every keyword change triggers
 * autoRefresh, and each row opens a detail screen chosen by the role.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.contact.ContactListCallbacks;
import com.talritix.assistant.contact.remote.ContactListLoader;
import com.talritix.assistant.model.entity.contact.ContactForList;
import com.talritix.assistant.util.RoleTitles;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

public class ContactListActivity extends ListRefreshActivity implements ContactListCallbacks.ContactListView {

    /**
     * Created in onCreate only after role has been read, and loadData relies on it being set.
     */
    private ContactListLoader presenter;

    private String role;
    private boolean canAdd;
    /**
     * The empty string means no filter, and it is sent with every page request.
     */
    private String keyword = "";

    /**
     * The role must be "consignor", "consignee", "company", "employee" or "driver" for the add
     * action and row taps to open a screen, because the switches match only those values.
     */
    public static void start(Activity activity, String role, boolean canAdd) {
        Bundle context = new Bundle();
        context.putString("role", role);
        context.putBoolean("can_add", canAdd);

        Intent intent = new Intent(activity, ContactListActivity.class);
        intent.putExtra("default_bundle_key", context);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRecyclerView();

        role = getBundle().getString("role");
        canAdd = getBundle().getBoolean("can_add");

        presenter = new ContactListLoader(this);

        initSearch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without the add flag no menu is inflated, so the add action never appears.
        if (canAdd) {
            getMenuInflater().inflate(R.menu.ass_common_menu, menu);
            // The first item of the shared menu gets the contact-add icon in place of its own.
            menu.getItem(0).setIcon(R.drawable.ass_ic_contact_add);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()== R.id.action_btn) {

            // Consignor and consignee share ContactAddCustomerActivity and are told apart by the
            // boolean, which is true for consignor.
            switch (role) {
                case "consignor":
                    ContactAddCustomerActivity.start(this, true);
                    break;
                case "consignee":
                    ContactAddCustomerActivity.start(this, false);
                    break;
                case "company":
                    ContactAddCarrierActivity.start(this);
                    break;
                case "employee":
                    ContactAddOrgActivity.start(this);
                    break;
                case "driver":
                    ContactAddDriverActivity.start(this);
                    break;
                default:
                    break;
            }

        }

        // The base class still receives every item, including the add action.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Worked example: with 40 items loaded and 20 per page, 40 / 20 + 1 requests page 3; with 45
     * items the integer division also gives page 3.
     */
    @Override
    public void loadData(ArrayList<?> listData, int itemPerPage) {
        // next page number follows from the count of items already loaded
        presenter.requestContacts(role, keyword, listData.size() / itemPerPage + 1, itemPerPage);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Each holder receives the role, so its click handler can pick the detail screen
                // without reaching back into the activity.
                return new ContactViewHolder(
                        role,
                        LayoutInflater.from(ContactListActivity.this)
                                .inflate(R.layout.ass_list_item_contact, parent, false)
                );
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads with autoRefresh; later resumes, such as returning from an add or
        // detail screen, call refreshStateDelayed with a 2000 ms delay instead.
        if (firstLoad) {
            autoRefresh();
        } else {
            refreshStateDelayed(1, 2000L);
        }
        // Cleared after the check, so only the first onResume takes the autoRefresh branch.
        firstLoad = false;
    }

    private SearchPanelView searchPanel;

    private void initSearch() {
        // The role title is used both for the app bar and as the start of the search hint.
        String title = RoleTitles.getTitle(role);
        initAppBar(title, true);

        searchPanel = new SearchPanelView(this, 2);
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the panel clears the filter and refreshes the whole list.
                keyword = "";
                autoRefresh();
                return false;
            }
        });
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                keyword = query;
                autoRefresh();
                return false;
            }

            @Override
            public boolean onQueryChange(String newText) {
                // Each text change, and not only a submit, stores the keyword and calls
                // autoRefresh, so every keystroke starts a new refresh.
                keyword = newText;
                autoRefresh();
                return false;
            }
        });
        addView(searchPanel, 1, 4);

        searchPanel.setHint(title + "姓名、电话");
    }

    /**
     * Stays true until the first onResume has run.
     */
    private boolean firstLoad = true;

    @Override
    public void onContacts(ArrayList<ContactForList> data, boolean isLastPage) {
        // The page and isLastPage are passed on unchanged to the base list handling.
        onDataLoaded(data, isLastPage);
    }

    @Override
    public void showError(String info) {
        showTips(info);
    }


    /**
     * Holder for one contact row, whose role is fixed when it is created and decides which detail
     * screen a tap opens.
     */
    static class ContactViewHolder extends RefreshViewHolder {
        @BindView(R.id.tv_head)
        TextView mTvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.v_divider)
        View mVDivider;

        private String role;

        ContactViewHolder(String role, View itemView) {
            super(itemView);
            this.role = role;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int totalCount) {

            final ContactForList contact = (ContactForList) data;
            // The head shows the name shortened to length 1 by NumberUtils.abbreviate, while the
            // full name goes to the name view.
            mTvHead.setText(NumberUtils.abbreviate(contact.name, 1));
            mTvName.setText(contact.name);
            mTvPhone.setText(contact.getPhone());

            // Only the last row hides its divider: with 5 rows, position 4 equals totalCount - 1.
            mVDivider.setVisibility(position == totalCount - 1 ? View.GONE : View.VISIBLE);

            // Head colours cycle with the position: positions 0 and 3 get the first background, 1
            // and 4 the second, and 2 and 5 the third.
            switch (position % 3) {
                case 0:
                    mTvHead.setBackgroundResource(R.drawable.ass_bg_contact_head_fa8919);
                    break;
                case 1:
                    mTvHead.setBackgroundResource(R.drawable.ass_bg_contact_head_15c3bc);
                    break;
                case 2:
                    mTvHead.setBackgroundResource(R.drawable.ass_bg_contact_head_6199f3);
                    break;
                default:
                    break;
            }

            // A new listener is set on every bind, replacing the previous one, so a recycled view
            // opens the contact it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (role) {
                        case "consignee":
                        // Consignee and consignor share the customer detail screen, which also
                        // receives the role to tell them apart.
                        case "consignor":
                            ContactCustomerDetailActivity.start(itemView.getContext(), contact.id, role);
                            break;
                        case "company":
                            ContactCarrierDetailActivity.start(itemView.getContext(), contact.id);
                            break;
                        case "employee":
                            ContactOrgDetailActivity.start(itemView.getContext(), contact.id);
                            break;
                        case "driver":
                            ContactDriverDetailActivity.start(itemView.getContext(), contact.id);
                            break;
                        default:
                            break;
                    }

                }
            });

        }
    }
}
