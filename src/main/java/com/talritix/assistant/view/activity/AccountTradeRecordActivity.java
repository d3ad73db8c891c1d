/*
 * Shows a paged, pull-to-refresh list of account trade records with a filter menu for date range,
 * fee item and more criteria. The filter state lives in fields: the dates, orderNum, companyIds,
 * combineIds and opTypes. Each filter change updates those fields and calls autoRefresh, and
 * loadData then passes them, with the next page number, to the presenter. The response arrives in
 * onError, which parses it, builds the filter menu once from its enums and hands the rows to
 * onDataLoaded. onFailure ends the refresh and shows the error text, and ViewHolder renders one
 * record per row.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.TradeRecordSearch;
import com.talritix.assistant.model.entity.account.TradeInfo;
import com.talritix.assistant.d.account.TradeRecordPresenter2;
import com.talritix.assistant.view.widget.dialog.AccountFilterDialog;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.FilterMenu;

import java.util.ArrayList;

public class AccountTradeRecordActivity extends ListRefreshActivity implements TradeRecordSearch.View {

    /**
     * Created in initViews with this activity as its view; loadData sends each page request
     * through its onSuccess method.
     */
    private TradeRecordSearch.SuccessCallback presenter;
    private LayoutInflater inflater;

    /**
     * The default window covers seven days: from six days back through today.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -6L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    private String tab;

    private ArrayList<String> companyIds = new ArrayList<>();
    private ArrayList<String> combineIds = new ArrayList<>();
    private ArrayList<String> opTypes = new ArrayList<>();
    private String orderNum = "";
    /**
     * One-based page that was last requested; onError also reads it to decide whether more pages
     * exist.
     */
    private int pageNum;

    private FilterMenu filterMenu;
    /**
     * Empty until the first response arrives; once it is filled, initFilterMenu does not build the
     * menu again.
     */
    private ArrayList<FilterMenu.FilterItem2> filterMenuItems = new ArrayList<>();
    private AccountFilterDialog filterDialog;
    private TradeInfo tradeInfo;
    /**
     * onCreate already triggers the first load, so the first onResume must not load again.
     */
    private boolean firstResume = true;


    /**
     * Packs tab and companyId into a nested bundle; onCreate uses companyId only when tab is
     * vir_com_tr_group.
     */
    public static void start(Context context, String tab, String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        bundle.putString("companyId", companyId);

        Intent intent = new Intent(context, AccountTradeRecordActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRecyclerView();

        Bundle bundle = getBundle();
        tab = bundle.getString("tab");
        // Only this tab limits the query to the passed company; other tabs leave companyIds empty.
        if ("vir_com_tr_group".equals(tab)) {
            companyIds.add(bundle.getString("companyId"));
        }

        initViews();
        autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(firstResume ==true){
            firstResume =false;

        }else {
            // Every later resume reloads the list with the current filters.
            autoRefresh();
        }
    }

    private void initViews() {

        inflater = LayoutInflater.from(this);
        presenter = new TradeRecordPresenter2(this);
        initAppBar("交易记录", true);

        filterDialog = new AccountFilterDialog(this);
        // Closing the dialog, whether by confirm or cancel, clears the filter menu's selection.
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (filterMenu != null) {
                    filterMenu.clearSelection();
                }
            }
        });
        filterDialog.setFilterListener(new AccountFilterDialog.OnFilterConfirmListener() {
            @Override
            public void onClick(String orderNum1, String combineId, String chargingStatus) {
                // chargingStatus is only logged; it is neither stored nor sent with the query.
                Log.i("TAG", "OREDERNUM= " + orderNum1 + ",combineid=" + combineId + ",status=" + chargingStatus);
                orderNum = orderNum1;

                // The dialog gives at most one combine id, and it replaces any earlier one; an
                // empty id removes that filter.
                combineIds.clear();
                if (!TextUtils.isEmpty(combineId)) {
                    combineIds.add(combineId);
                }
                autoRefresh();
            }
        });
    }

    @Override
    public void loadData(ArrayList<?> arrayList, int perPageCount) {
        // The next page follows from the rows already loaded. For example, 40 rows at 20 per page
        // gives 40/20+1 = 3, and an empty list gives page 1.
        pageNum = arrayList.size() / perPageCount + 1;
        // Day-start and day-end times are appended, so the whole end day is included.
        presenter.onSuccess(tab, startDate + " 00:00:00", endDate + " 23:59:59", orderNum, companyIds, opTypes, combineIds, pageNum, perPageCount);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the layout params on the row's root from XML are
                // not applied.
                return new ViewHolder(inflater.inflate(R.layout.ass_list_item_account_trade_record, null));
            }
        };
    }

    @Override
    public void onError(MMResponse mmResponse) {
        // The response data is parsed into tradeInfo here, the filter menu is built from it on the
        // first call, and the rows are passed on.
        tradeInfo = TradeInfo.objectFromData(mmResponse.getData());
        initFilterMenu();

        boolean hasMore = false;

        if (tradeInfo.totalInfo != null) {
            // pages hold 20 records each
            hasMore = tradeInfo.totalInfo.count > pageNum * 20;
        }

        onDataLoaded(tradeInfo.data, hasMore);

    }

    private void initFilterMenu() {
        // The build runs only once, and tradeInfo must be set first because the fee options come
        // from its enums.
        if (filterMenuItems.size() <= 0) {
            // The header view is inflated and inserted only when no menu exists yet.
            if (filterMenu == null) {
                View view = inflater.inflate(R.layout.ass_layout_common_filter_menu, null);
                filterMenu = (FilterMenu) view.findViewById(R.id.filter);
                view.findViewById(R.id.split_view).setVisibility(View.VISIBLE);
                addView(view, 1, 4);
            }

            filterMenuItems.clear();
            FilterMenu.FilterItem2 filterItem2 = new FilterMenu.FilterItem2().setTitle("交易时间").setType(FilterMenu.TYPE_RANGE);

            filterItem2.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_seven_day), "7"));
            filterItem2.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_one_month), "30"));

            // Custom range: position 0 is the start field and any other position is the end field,
            // each set from a date picker.
            filterItem2.addOption(new FilterMenu.FilterOption(FilterMenu.TYPE_RANGE, "自定义", new FilterMenu.FilterOption.TextClickListener() {
                @Override
                public <T extends TextView> void onTextClick(final int position, final T textView) {
                    DateTimePickerFragment picker = DateTimePickerFragment.newDateInstance(DateTimeUtils.now());
                    picker.showDateDialog(getFragmentManager(), new DateListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day, long timestamp) {
                            // Written in the same yyyy-MM-dd form as the preset dates, so loadData
                            // appends the times the same way; the picker's month is used
                            // unchanged.
                            String dateStr = String.format("%04d-%02d-%02d", year, month, day);
                            if (position == 0) {
                                startDate = dateStr;
                            } else {
                                endDate = dateStr;
                            }
                            textView.setText(dateStr);
                        }
                    });
                }
            }));
            filterMenuItems.add(filterItem2);

            FilterMenu.FilterItem2 filterItem3 = new FilterMenu.FilterItem2().setTitle("费用项").setType(FilterMenu.TYPE_CHECK_SUBMIT);
            // Fee options are added only when the opType list is present.
            if (tradeInfo.enumX.opType != null) {
                for (int i = 0; i < tradeInfo.enumX.opType.size(); i++) {
                    // The 全部 option starts out selected when the fee menu is built.
                    if ("全部".equals(tradeInfo.enumX.opType.get(i).display)) {
                        filterItem3.addOption(new FilterMenu.FilterOption(tradeInfo.enumX.opType.get(i).display, tradeInfo.enumX.opType.get(i).appTypeName).setSelected(true));
                    } else {
                        filterItem3.addOption(new FilterMenu.FilterOption(tradeInfo.enumX.opType.get(i).display, tradeInfo.enumX.opType.get(i).appTypeName));
                    }

                }
            }
            filterMenuItems.add(filterItem3);

            // This item has no options; choosing it opens the filter dialog in case 2 below.
            FilterMenu.FilterItem2 filterItem5 = new FilterMenu.FilterItem2().setTitle("更多").setType(FilterMenu.TYPE_PLAIN);
            filterMenuItems.add(filterItem5);

            filterMenu.setItems(filterMenuItems);

            filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                @Override
                public void onFilterChanged(int type, ArrayList<FilterMenu.FilterOption> options) {
                    // type is the index of the menu item: date, fee item, more
                    switch (type) {
                        case 0:
                            if (options != null && options.size() > 0) {
                                // Type 0 options are the presets: endDate resets to today and
                                // startDate goes back 6 or 29 days, giving 7 or 30 days including
                                // today. Any other value resets endDate but triggers no reload.
                                if (options.get(0).getType() == 0) {
                                    endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                                    switch (options.get(0).getValue()) {
                                        case "7":
                                            startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -6L);
                                            autoRefresh();
                                            break;
                                        case "30":
                                            startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -29L);
                                            autoRefresh();
                                            break;
                                    }
                                } else if (options.get(0).getType() == 2) {
                                    // Type 2 carries the custom range in hint and subHint.
                                    startDate = options.get(0).getHint();
                                    endDate = options.get(0).getSubHint();
                                    autoRefresh();
                                }
                            }
                            break;
                        case 1: {
                            // Replaced by the current selection; an empty selection clears the fee
                            // filter and still reloads.
                            opTypes.clear();
                            if (options != null && options.size() > 0) {
                                for (int i = 0; i < options.size(); i++) {
                                    opTypes.add(options.get(i).getValue());
                                }
                            }
                            autoRefresh();
                            break;
                        }
                        case 2: {
                            filterDialog.show();
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFailure(MMResponse mmResponse) {
        // Ends the refresh with false, then shows the server's error message.
        finishRefresh(false);
        showTips(mmResponse.getErrmsg());
    }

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
        public void bindItem(RefreshViewHolder holder, Object itemInfo, int pos, int total) {
            // The cast assumes the adapter holds only DataBean rows.
            TradeInfo.DataBean data = (TradeInfo.DataBean) itemInfo;
            // Shows the linked order number when there is one, otherwise the trade number.
            if (data.connInfoBean != null && !TextUtils.isEmpty(data.connInfoBean.orderNum)) {
                tvWaybill.setText(data.connInfoBean.orderNum);
            } else {
                tvWaybill.setText(data.tradeNo);
            }
            tvTime.setText(data.createTime);
            tvType.setText(data.opTypeDisp);
            // amount is a string parsed here. Negative values use ass_text_primary, while zero and
            // positive values use ass_color_31c27c. A non-numeric amount throws
            // NumberFormatException.
            if (Double.valueOf(data.amount) < 0) {
                tvAmount.setTextColor(getResources().getColor(R.color.ass_text_primary));
            } else {
                tvAmount.setTextColor(getResources().getColor(R.color.ass_color_31c27c));
            }
            tvAmount.setText(data.amount);
            // The last row shows the full-width line and hides the indented one; every other row
            // does the reverse.
            if (pos == total - 1) {
                layoutLine.setVisibility(View.VISIBLE);
                layoutLineMarginLeft.setVisibility(View.GONE);
            } else {
                layoutLine.setVisibility(View.GONE);
                layoutLineMarginLeft.setVisibility(View.VISIBLE);
            }
        }

    }

}
