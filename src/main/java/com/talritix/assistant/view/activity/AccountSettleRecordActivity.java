/*
 * Shows a paged list of settlement records for one company, filtered by date range, expense type,
 * settle status, account and keyword. The launch arguments pick the table and the first status.
 * The first reply builds the filter menu from the expense types it carries, and each later filter
 * change rewrites the shared filter fields and calls autoRefresh. loadData turns those fields into
 * one presenter request, and onError parses the reply into settleInfo and hands the rows and a
 * load-more flag to the list. The inner ViewHolder draws each row and reads settleInfo for
 * expense-type names.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.d.account.TradeSearchPresenter;
import com.talritix.assistant.trade.SettleRecordSearch;
import com.talritix.assistant.model.entity.account.AccountSelectItem;
import com.talritix.assistant.model.entity.account.SettleInfo;
import com.talritix.assistant.view.widget.dialog.AccountFilterDialog;
import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.FilterMenu;

import java.util.ArrayList;

/**
 * 交易记录
 */
public class AccountSettleRecordActivity extends ListRefreshActivity implements SettleRecordSearch
    .View {

    /**
     * Set by initViews from settleType and sent as the first argument of every request.
     */
    private String tableName = "";
    private SettleRecordSearch.SuccessCallback presenter;
    /**
     * Comes from the launch bundle as 0, 1 or 2. Any other value leaves both tableName and
     * settleTypes empty.
     */
    private int settleType;

    /**
     * Page number of the latest request, set in loadData and reused in onError to decide whether
     * more rows exist.
     */
    private int pageCount;

    private FilterMenu filterMenu;
    private AccountFilterDialog filterDialog;
    private LayoutInflater inflater;

    /**
     * Dates are kept as yyyy-MM-dd, and an empty string means no bound; loadData appends the start
     * or end time of day.
     */
    private String beginDate = "";            // 开始时间
    private String endDate = "";              // 结束时间
    private ArrayList<String> companyIds = new ArrayList<>(); // 公司IDs
    /**
     * Holds one code at a time: "_NULL_" for all, or "20" or "30". It is set both from settleType
     * and from the filter dialog.
     */
    private ArrayList<String> settleTypes = new ArrayList<>(); // 缴费状态 [20,30]
    private ArrayList<String> accountIds = new ArrayList<>(); // 账户IDs
    private ArrayList<String> expenseTypes = new ArrayList<>(); // 费用类型
    private String keyword = "";              // 模糊搜索

    /**
     * Non-empty once the menu has been built; initFilterMenu checks it so the menu is built only
     * from the first reply.
     */
    private ArrayList<FilterMenu.FilterItem2> filterMenuItems = new ArrayList<>();
    private ArrayList<String> settleTypeOptions = new ArrayList<>();
    /**
     * Passed to the dialog so that its status grid opens on the current choice.
     */
    private String selectedSettleType = "全部";

    /**
     * The last parsed reply, null until the first one arrives; row binding reads it for
     * expense-type names.
     */
    SettleInfo settleInfo;

    /**
     * Packs settleType and companyId into a bundle stored under "default_bundle_key";
     * readArguments reads the same names back through getBundle().
     */
    public static void launch(Context context, int settleType, String companyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("settleType", settleType);
        bundle.putString("companyId", companyId);

        Intent intent = new Intent(context, AccountSettleRecordActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    private void readArguments() {
        Bundle bundle = getBundle();
        settleType = bundle.getInt("settleType");
        // The single company id becomes the only entry of companyIds; if the extra is missing,
        // null is added.
        companyIds.add(bundle.getString("companyId"));
    }

    private void initViews() {
        settleTypeOptions.add("全部");
        settleTypeOptions.add("应收");
        settleTypeOptions.add("应付");

        filterDialog = new AccountFilterDialog(this);
        // Any way of closing the dialog clears the menu's selection; the null check covers a
        // dismiss that happens before the menu exists.
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (filterMenu != null) {
                    filterMenu.clearSelection();
                }
            }
        });
        // Replaces the keyword, account and status filters together, then reloads.
        filterDialog.setFilterListener(new AccountFilterDialog.OnFilterConfirmListener() {
            @Override
            public void onClick(String keyword, String accountId, String statusName) {

                AccountSettleRecordActivity.this.keyword = keyword;

                // A null or empty accountId leaves accountIds empty, which means no account
                // filter.
                accountIds.clear();
                if (!TextUtils.isEmpty(accountId)) {
                    accountIds.add(accountId);
                }

                settleTypes.clear();
                // Maps the status label to its code, for example "应付" gives ["30"]. A label
                // outside the three leaves settleTypes empty.
                switch (statusName) {
                    case "全部":
                        settleTypes.add("_NULL_");
                        break;
                    case "应收":
                        settleTypes.add("20");
                        break;
                    case "应付":
                        settleTypes.add("30");
                        break;
                }

                // Remembered so that the next showStatusGrid opens on this choice.
                selectedSettleType = statusName;
                autoRefresh();
            }
        });

        inflater = LayoutInflater.from(this);
        presenter = new TradeSearchPresenter(this);

        initAppBar("应收应付详情", true);

        // Type 0 uses the grouped table with all statuses. Types 1 and 2 share vir_sr and differ
        // only in their status code.
        switch (settleType) {
            case 0:
                selectedSettleType = "全部";
                settleTypes.add("_NULL_");
                tableName = "vir_sr_group";
                break;
            case 1:
                selectedSettleType = "应收";
                settleTypes.add("20");
                tableName = "vir_sr";
                break;
            case 2:
                selectedSettleType = "应付";
                settleTypes.add("30");
                tableName = "vir_sr";
                break;
        }
    }

    private void initFilterMenu() {
        // Built only once, so later replies do not reset the user's selections.
        if (filterMenuItems.size() > 0) {
            return;
        }
        // The header view is inflated and added to the screen only the first time.
        if (filterMenu == null) {
            View view = inflater.inflate(R.layout.ass_layout_common_filter_menu, null);
            filterMenu = (FilterMenu) view.findViewById(R.id.filter);
            view.findViewById(R.id.split_view).setVisibility(View.VISIBLE);
            addView(view, 1, 4);
        }
        filterMenuItems.clear();

        // 日期
        FilterMenu.FilterItem2 filterItem = new FilterMenu.FilterItem2().setTitle("创建时间").setType
                (FilterMenu.TYPE_RANGE);

        // Option values are read back in onFilterChanged: "-1" means no date bound, while "7" and
        // "30" are day counts.
        filterItem.addOption(new FilterMenu.FilterOption("全部", "-1"));
        filterItem.addOption(new FilterMenu.FilterOption(getString(R.string
                .ass_last_seven_day), "7"));
        filterItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_one_month),
                "30"));
        // The custom option shows two date fields, and tapping either one opens a date picker.
        filterItem.addOption(new FilterMenu.FilterOption(FilterMenu.TYPE_RANGE, "自定义", new FilterMenu.FilterOption.TextClickListener() {
            @Override
            public <T extends TextView> void onTextClick(final int position, final T view) {
                DateTimePickerFragment.newDateInstance(DateTimeUtils.now()).showDateDialog
                        (getFragmentManager(), new DateListener() {
                            @Override
                            public void onDateSelected(int year, int month, int dayOfMonth, long
                                    timestamp) {
                                String dateStr = String.format("%04d-%02d-%02d", year, month,
                                        dayOfMonth);
                                // Position 0 is the start field and any other position is the end
                                // field. The picked date is stored and also written into the
                                // tapped field.
                                if (position == 0) {
                                    beginDate = dateStr;
                                } else {
                                    endDate = dateStr;
                                }
                                view.setText(dateStr);
                            }
                        });
            }
        }));

        filterMenuItems.add(filterItem);

        // 费用项
        FilterMenu.FilterItem2 filterItem1 = new FilterMenu.FilterItem2().setTitle("费用项").setType
                (FilterMenu.TYPE_CHECK_SUBMIT);

        // Expense options come from the first reply, and the option displayed as "全部" starts out
        // selected. Each option's value is its appTypeName, which later becomes an expenseTypes
        // entry.
        if (settleInfo.enumX.expenseTypeList != null) {
            for (int i = 0; i < settleInfo.enumX.expenseTypeList.size(); i++) {
                if ("全部".equals(settleInfo.enumX.expenseTypeList.get(i).display)) {
                    filterItem1.addOption(new FilterMenu.FilterOption(settleInfo.enumX
                            .expenseTypeList.get(i).display, settleInfo.enumX.expenseTypeList
                            .get(i).appTypeName).setSelected(true));
                } else {

                    filterItem1.addOption(new FilterMenu.FilterOption(settleInfo.enumX
                            .expenseTypeList.get(i).display, settleInfo.enumX.expenseTypeList
                            .get(i).appTypeName));
                }
            }
        }


        filterMenuItems.add(filterItem1);

        // 状态
        FilterMenu.FilterItem2 filterItem2 = new FilterMenu.FilterItem2().setTitle("更多").setType
                (FilterMenu.TYPE_PLAIN);

        // This third tab has no options; tapping it opens the status grid in the dialog.
        filterMenuItems.add(filterItem2);

        filterMenu.setItems(filterMenuItems);

        // position is the tab index in filterMenuItems order: 0 is date, 1 is expense type, 2 is
        // more.
        filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
            @Override
            public void onFilterChanged(int position, ArrayList<FilterMenu.FilterOption> options) {
                switch (position) {
                    case 0:
                        if (options != null && options.size() > 0) {
                            // A getType of 0 leads to the preset values below. A getType of 2
                            // takes the range from the option's hint and subHint.
                            if (options.get(0).getType() == 0) {
                                // The presets end today; the "-1" case then clears both bounds.
                                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

                                switch (options.get(0).getValue()) {
                                    case "-1":// 全部
                                        beginDate = "";
                                        endDate = "";
                                        autoRefresh();
                                        break;
                                    case "7":// 最近7天
                                        // Today and the six days before it make seven calendar
                                        // days inclusive; -29 below gives thirty.
                                        beginDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -6L);
                                        autoRefresh();
                                        break;
                                    case "30":
                                        beginDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -29L);
                                        autoRefresh();
                                        break;
                                }
                            } else if (options.get(0).getType() == 2) {
                                beginDate = options.get(0).getHint();
                                endDate = options.get(0).getSubHint();
                                autoRefresh();
                            }
                        }
                        break;
                    case 1:
                        // Replaced by the values of all selected options; if none are selected,
                        // the list is empty.
                        expenseTypes.clear();
                        if (options != null && options.size() > 0) {
                            for (int i = 0; i < options.size(); i++) {
                                expenseTypes.add(options.get(i).getValue());
                            }
                        }

                        autoRefresh();
                        break;
                    // The status chosen in the grid comes back through the dialog's filter
                    // listener, not through this callback.
                    case 2:
                        // 更多
                        filterDialog.showStatusGrid(settleTypeOptions, selectedSettleType);
                        break;
                }
            }
        });
    }

    /**
     * Parses the reply's data into settleInfo, builds the filter menu on the first call, and
     * passes the rows to the list.
     */
    @Override
    public void onError(MMResponse response) {
        settleInfo = SettleInfo.objectFromData(response.getData());

        initFilterMenu();

        boolean canLoadMore = false;
        if (settleInfo.totalInfo != null) {
            // With pageCount 2 and count 45, 45 > 40, so more rows can load; with count 40 they
            // cannot.
            canLoadMore = settleInfo.totalInfo.count > pageCount * 20;
        }
        onDataLoaded(settleInfo.data, canLoadMore);
    }

    @Override
    public void loadData(ArrayList<?> arrayList, int pageSize) {
        // The next page number comes from the rows already shown: 40 rows with pageSize 20 give
        // page 3, and an empty list gives page 1.
        pageCount = arrayList.size() / pageSize + 1;
        // Empty dates stay empty. Set dates get the start or end of the day, so the range includes
        // both whole days.
        presenter.onSuccess(tableName, TextUtils.isEmpty(beginDate) ? "" : beginDate + " 00:00:00", TextUtils
                        .isEmpty(endDate) ? "" : endDate + " 23:59:59",
                keyword,
                companyIds,
                settleTypes,
                accountIds,
                expenseTypes,
                pageCount,
                pageSize);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated without a parent and bound by the inner ViewHolder.
                return new ViewHolder(inflater.inflate(R.layout.ass_list_item_account_trade_record, null));
            }
        };
    }

    /**
     * Ends the refresh as failed and shows the reply's error message.
     */
    @Override
    public void onFailure(MMResponse response) {
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readArguments must come before initViews, because initViews switches on settleType.
        initRecyclerView();
        ButterKnife.bind(this);

        readArguments();
        initViews();

    }

    /**
     * An inner class, so binding reads the activity's settleInfo and resources; settleInfo must be
     * set before any row binds.
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_waybill)
        TextView tvWaybill;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_amount)
        TextView tvAmount;
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.layout_line)
        View layoutLine;
        @BindView(R2.id.layout_line_margin_left)
        View layoutLineMarginLeft;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int index, int totalItemsCount) {
            SettleInfo.DataBean data = (SettleInfo.DataBean) item;
            // Shows the order number, falling back to the trade number when the order number is
            // null or empty.
            if (TextUtils.isEmpty(data.orderNum)) {
                tvWaybill.setText(data.tradeNo);
            } else {
                tvWaybill.setText(data.orderNum);
            }
            tvTime.setText(data.createTime);

            // When no expense type matches, tvType is left empty.
            tvType.setText("");
            // Looks for the entry whose appTypeName equals the row's expenseType; the first match
            // wins.
            if (settleInfo.enumX.expenseTypeList != null) {
                for (AccountSelectItem expenseType : settleInfo.enumX.expenseTypeList) {
                    if (TextUtils.equals(expenseType.appTypeName, data.expenseType)) {
                        tvType.setText(expenseType.display);
                        break;
                    }
                }
            }

            // amount must parse as a number. Negative values use the primary text color, and zero
            // or positive values use the other color.
            if (Double.valueOf(data.amount) < 0) {
                tvAmount.setTextColor(getResources().getColor(R.color.ass_text_primary));
            } else {
                tvAmount.setTextColor(getResources().getColor(R.color.ass_color_31c27c));
            }

            tvAmount.setText(data.amount);

            // Only the last row shows layoutLine and hides layoutLineMarginLeft. With 5 rows,
            // index 4 does this and indices 0 to 3 do the reverse.
            if (index == totalItemsCount - 1) {
                layoutLine.setVisibility(View.VISIBLE);
                layoutLineMarginLeft.setVisibility(View.GONE);

            } else {
                layoutLine.setVisibility(View.GONE);
                layoutLineMarginLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads each time the screen comes to the front, which also covers the first load after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        autoRefresh();
    }
}
