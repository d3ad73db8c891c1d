/*
 * Lists account balances in a paged refresh list that can be narrowed by account status through a
 * filter menu and by one network point picked from search suggestions. loadData turns the current
 * list size into a page number and asks the presenter for that page, passing the selected org ids
 * and status names. The page comes back through onError, which parses it, builds the filter menu
 * once and tells the list whether more rows remain. The filter listener and the suggestion click
 * both rewrite those shared selection lists and call autoRefresh. The search bar and the filter
 * menu swap visibility, tracked by searchVisible, and the toolbar menu changes to match.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.VirAccMgtList;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.d.account.AccountListPresenter;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.model.entity.account.AccountListInfo;
import com.talritix.assistant.model.entity.account.AccountSelectItem;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.view.adapter.NetPointSugAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.assistant.view.widget.dialog.AccountManagerGuideDialog;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.FilterMenu;

import java.util.ArrayList;

public class AccountManagerActivity extends ListRefreshActivity implements VirAccMgtList.View {

    private FilterMenu filterMenu;
    AutoCompleteTextView searchInput;
    ImageView clearButton;
    TextView cancelButton;
    LinearLayout searchContainer;
    private View filterView;
    private View searchView;
    private LayoutInflater inflater;
    private VirAccMgtList.SuccessCallback presenter;
    private boolean searchVisible = false;
    private int pageCount;
    private NetPointBean netPointBean;
    private NetPointSugAdapter netPointAdapter;
    private AccountListInfo accountListInfo;
    /**
     * Sent as an empty list when no network point is picked; a suggestion click puts exactly one
     * id here, and any non-search menu item empties it.
     */
    private ArrayList<String> selectedOrgIds = new ArrayList<>();
    /**
     * Holds the values of the checked status options; when nothing is checked it holds only the
     * "_NULL_" marker, which initViews also adds before the first load.
     */
    private ArrayList<String> selectedStatusNames = new ArrayList<>();
    /**
     * Becomes non-empty after the first successful parse, and that is what stops initFilterMenu
     * from rebuilding the menu on later pages.
     */
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();
    private String selectedOrgId = "";
    private String keyword = "";
    private boolean firstTime;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.putExtras(new Bundle());
        intent.setClass(activity, AccountManagerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the layout_ params on the row's root are not
                // resolved against the parent.
                View view = inflater.inflate(R.layout.ass_list_item_account_balance, null);
                return new ViewHolder(view);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        // The flag defaults to true, so the guide dialog shows on every launch until it has been
        // dismissed once and false is stored under the same keys.
        firstTime = SettingsStore.getBoolean("152e071200d0435c", "isFirstTime", true);
        if (firstTime) {
            AccountManagerGuideDialog dialog = new AccountManagerGuideDialog(this);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Stored on dismiss rather than on show, so leaving the app while the guide is
                    // still open shows the guide again next time.
                    firstTime = false;
                    SettingsStore.put("152e071200d0435c", "isFirstTime", firstTime);
                }
            });
        }

        autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item reveals the search bar and hides the filter; every other item clears the
        // org selection, calls toggleSearchBar, which flips searchVisible, and reloads.
        if (item.getItemId() == R.id.search) {
            searchVisible = true;
            searchContainer.setVisibility(View.VISIBLE);
            filterView.setVisibility(View.GONE);
            showMenu(R.menu.ass_add_goods_positive_menu);
        } else {
            selectedOrgIds.clear();
            toggleSearchBar();
            autoRefresh();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onError(MMResponse response) {
        try {
            accountListInfo = AccountListInfo.objectFromData(response.getData());
            initFilterMenu();
            // The page count is multiplied by a fixed 20: with pageCount 2 and a total of 55, 40 <
            // 55, so more rows remain; with pageCount 3, 60 is not below 55, so paging stops.
            boolean hasMore = pageCount * 20 < accountListInfo.totalInfo.count;
            onDataLoaded(accountListInfo.data, hasMore);
        } catch (Exception e) {
            onDataLoaded(null, false);
        }
    }

    @Override
    public void onFailure(MMResponse response) {
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    public void loadData(ArrayList<?> list, int pageSize) {
        Analytics.trackEvent(this, "accmgr_001");

        // Integer division gives the next page: 0 loaded rows with pageSize 20 asks for page 1,
        // and 40 rows ask for page 3. pageCount is kept for the hasMore test in onError.
        pageCount = list.size() / pageSize + 1;
        presenter.onSuccess(selectedOrgIds, selectedStatusNames, pageCount, pageSize);
    }

    private void initViews() {
        // Assigned first because both header views and every row holder created by createAdapter
        // inflate through it.
        inflater = LayoutInflater.from(this);

        presenter = new AccountListPresenter(this);

        initAppBar("账户管理", true);
        showMenu(R.menu.ass_vehicle_stowage_mgmt_menu);

        filterView = inflater.inflate(R.layout.ass_layout_common_filter_menu, null);
        filterMenu = (FilterMenu) filterView.findViewById(R.id.filter);
        filterView.findViewById(R.id.split_view).setVisibility(View.VISIBLE);
        addView(filterView, 1, 4);
        initRecyclerView();

        // 搜索框
        selectedStatusNames.add("_NULL_");
        initSearchBar();
    }

    private void initFilterMenu() {
        // Runs only while no filter item exists, so the options come from the first parsed
        // response's accountStatus list and are not replaced by later pages.
        if (filterItems.size() <= 0) {
            filterItems.clear();
            FilterMenu.FilterItem2 filterItem = new FilterMenu.FilterItem2()
                    .setTitle("账户余额").setType(FilterMenu.TYPE_CHECK_SUBMIT);
            if (accountListInfo != null) {
                ArrayList<AccountSelectItem> tempList = accountListInfo.enumX.accountStatus;
                for (int i = 0; i < tempList.size(); i++) {
                    // The option whose display equals the fixed catch-all string starts out
                    // checked; each option's value is its appTypeName, which the listener copies
                    // into selectedStatusNames.
                    if ("不限".equals(tempList.get(i).display)) {
                        filterItem.addOption(new FilterMenu.FilterOption(tempList.get(i).display, tempList.get(i).appTypeName).setSelected(true));
                    } else {
                        filterItem.addOption(new FilterMenu.FilterOption(tempList.get(i).display, tempList.get(i).appTypeName));
                    }
                }
            }

            filterItems.add(filterItem);

            filterMenu.setItems(filterItems);
            filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                @Override
                public void onFilterChanged(int index, ArrayList<FilterMenu.FilterOption> selectedOption) {
                    // A non-empty selection replaces the status list with the chosen values, while
                    // an empty one falls back to the lone "_NULL_" marker; in both cases the list
                    // then reloads through autoRefresh.
                    if (selectedOption != null && selectedOption.size() > 0) {
                        selectedStatusNames.clear();
                        for (int i = 0; i < selectedOption.size(); i++) {
                            selectedStatusNames.add(selectedOption.get(i).getValue());
                        }

                    } else {
                        selectedStatusNames.clear();
                        selectedStatusNames.add("_NULL_");
                    }

                    autoRefresh();
                }
            });
        }
    }

    private void initSearchBar() {
        searchView = inflater.inflate(R.layout.ass_layout_account_search, null);
        addView(searchView, 1, 4);

        searchInput = (InstantAutoComplete) searchView.findViewById(R.id.et_search);
        clearButton = (ImageView) searchView.findViewById(R.id.iv_cancel);
        cancelButton = (TextView) searchView.findViewById(R.id.tv_cancel);
        searchContainer = (LinearLayout) searchView.findViewById(R.id.ll_container);
        // Both start hidden: the bar appears only through the search menu item, and the clear
        // button only once there is text.
        searchContainer.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSearchBar();
            }
        });

        searchInput.setHint("输入网点");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change sends a new suggestion query for the whole current text, not just
                // the changed part.
                keyword = searchInput.getText().toString();

                searchNetPoints(keyword);

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(TextUtils.isEmpty(s.toString())
                        ? View.GONE
                        : View.VISIBLE);
            }
        });

        netPointAdapter = new NetPointSugAdapter(this);
        searchInput.setThreshold(0);
        searchInput.setAdapter(netPointAdapter);
        searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes into netPointBean.orgInfo, the same list that searchNetPoints
                // gave the adapter, so the two must stay in step. The chosen id becomes the only
                // org filter, then the bar closes and the list reloads.
                selectedOrgId = netPointBean.orgInfo.get(position).id;
                selectedOrgIds.clear();
                selectedOrgIds.add(selectedOrgId);

                toggleSearchBar();
                autoRefresh();
            }
        });
    }

    /**
     * Flips searchVisible and shows exactly one of the search bar and the filter view; it always
     * restores the default toolbar menu, whatever the new state.
     */
    public void toggleSearchBar() {
        searchVisible = !searchVisible;
        searchContainer.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        if (filterView != null) {
            filterView.setVisibility(searchVisible ? View.GONE : View.VISIBLE);
        }
        showMenu(R.menu.ass_vehicle_stowage_mgmt_menu);
    }

    private void searchNetPoints(String key) {
        // Builds a fresh OrderSearchPresenter on each call. Suggestions are read in
        // onOrgSugFailed, which parses the response data and replaces the adapter items, while
        // onOrgSugLoaded does nothing.
        new OrderSearchPresenter(new OrgSugApi.View2() {
            @Override
            public void onOrgSugFailed(MMResponse response) {
                netPointBean = NetPointBean.objectFromData(response.getData());
                netPointAdapter.setItems(netPointBean.orgInfo);
            }

            @Override
            public void onOrgSugLoaded(MMResponse response) {

            }
        }).searchOrgs("", key, "1", "");
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.iv_status)
        ImageView ivStatus;
        @BindView(R2.id.tv_branch)
        TextView tvBranch;
        @BindView(R2.id.tv_amount)
        TextView tvAmount;
        @BindView(R2.id.ll_container)
        LinearLayout llContainer;
        @BindView(R2.id.layout_line)
        View layoutLine;
        @BindView(R2.id.layout_line_margin_left)
        View layoutLineMarginLeft;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object bean, int position, int sum) {

            final AccountListInfo.DataBean data = (AccountListInfo.DataBean) bean;

            // Status "0" hides the icon with INVISIBLE, so the row keeps its spacing; "1" and "2"
            // show the alarm and lock icons with their own amount colors; any other value changes
            // neither icon nor color.
            switch (data.accountStatus) {
                case "0":
                    ivStatus.setVisibility(View.INVISIBLE);
                    tvAmount.setTextColor(getResources().getColor(R.color.ass_text_primary));
                    break;
                case "1":
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ass_icon_account_balance_alarm);
                    tvAmount.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                    break;
                case "2":
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ass_icon_account_balance_lock);
                    tvAmount.setTextColor(getResources().getColor(R.color.ass_color_ff5953));
                    break;
                default:
                    break;
            }

            tvBranch.setText(data.comName);
            tvAmount.setText(data.balance);

            // Only the last row shows the full-width divider: with sum 5, position 4 gets
            // layoutLine and positions 0 to 3 get the inset line.
            if (position == sum - 1) {
                layoutLine.setVisibility(View.VISIBLE);
                layoutLineMarginLeft.setVisibility(View.GONE);
            } else {
                layoutLine.setVisibility(View.GONE);
                layoutLineMarginLeft.setVisibility(View.VISIBLE);
            }

            // data is final, so the click listener, set afresh on each bind, opens the detail
            // screen for the bean bound at that time.
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackEvent(AccountManagerActivity.this, "accmgr_002");

                    AccountDetailActivity.start(AccountManagerActivity.this, data);
                }
            });
        }
    }
}
