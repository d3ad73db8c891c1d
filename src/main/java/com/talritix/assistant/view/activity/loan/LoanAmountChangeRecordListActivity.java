/*
 * Shows a paged list of credit-balance changes, with a filter menu for fee item, amount range and
 * time range. Each page request goes through loadData, which passes the current filter fields to
 * the presenter's onSuccess method. onError parses the returned data into TradeInfo, builds the
 * filter menu from its enum options the first time, and hands the rows to onDataLoaded. Filter
 * callbacks rewrite the shared filter fields and call autoRefresh, so the next loadData picks up
 * the new values. onFailure ends loading with no rows and shows the error text.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.trade.TradeSearch;
import com.talritix.assistant.model.entity.account.TradeInfo;
import com.talritix.assistant.d.account.TradeRecordPresenter;
import com.talritix.assistant.view.activity.AccountTradeDetailActivity;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.FilterMenu;

import java.util.ArrayList;

/**
 * 授信余额变动
 */

public class LoanAmountChangeRecordListActivity extends ListRefreshActivity implements TradeSearch.View {


    /**
     * Created lazily on the first successful load and reused for the rest of the activity's life.
     */
    private FilterMenu filterMenu;
    /**
     * Also acts as the "menu already built" flag: once it holds groups, initFilterMenu does
     * nothing.
     */
    private ArrayList<FilterMenu.FilterItem2> filterGroups = new ArrayList<>();
    /**
     * Option values of the checked fee items, passed unchanged with every request.
     */
    private ArrayList<String> selectedOpTypes = new ArrayList<>();
    /**
     * The amount bounds are the raw text from the amount inputs and stay null until the amount
     * filter is used.
     */
    private String minAmount;
    private String maxAmount;
    /**
     * Both times use the "yyyy-MM-dd HH:mm:ss" shape and stay null until a time option or a custom
     * date is picked.
     */
    private String startTime;
    private String endTime;
    /**
     * 1-based page number, recomputed from the loaded item count on every loadData call.
     */
    private int pageNo = 1;
    /**
     * Latest parsed response; its enumX.opType list supplies the fee-item options.
     */
    private TradeInfo tradeInfo;
    private TradeRecordPresenter tradePresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, LoanAmountChangeRecordListActivity.class);
        activity.startActivity(intent);
    }

    private void initPresenter() {
        tradePresenter = new TradeRecordPresenter(this);
    }

    /**
     * Needs tradeInfo and tradeInfo.enumX to be non-null. It is reached from onError on every page
     * load, and the size guard keeps the menu from being rebuilt after the first time.
     */
    private void initFilterMenu() {

        if (filterGroups.size() <= 0) {

            if (filterMenu == null) {
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.ass_layout_common_filter_menu, null);

                filterMenu = (FilterMenu) view.findViewById(R.id.filter);

                addView(view, 1, 4);

            }

            filterGroups.clear();

            // 费用项
            FilterMenu.FilterItem2 filterItemTtpe = new FilterMenu.FilterItem2().setTitle("费用项").setType(4);
            // When opType is null, the fee-item group is still added, but with no options.
            if (tradeInfo.enumX.opType != null) {
                for (int i = 0; i < tradeInfo.enumX.opType.size(); i++) {
                    // The option whose display text is "全部" starts out selected, and every other
                    // option starts out unselected.
                    if ("全部".equals(tradeInfo.enumX.opType.get(i).display)) {
                        filterItemTtpe.addOption(new FilterMenu.FilterOption(tradeInfo.enumX.opType.get(i).display, tradeInfo.enumX.opType.get(i).appTypeName).setSelected(true));

                    } else {
                        filterItemTtpe.addOption(new FilterMenu.FilterOption(tradeInfo.enumX.opType.get(i).display, tradeInfo.enumX.opType.get(i).appTypeName));

                    }
                }
            }

            filterGroups.add(filterItemTtpe);

            selectedOpTypes.clear();
            // 金额范围
            FilterMenu.FilterItem2 filterItemMoney = new FilterMenu.FilterItem2().setTitle("金额范围").setType(2);
            // The signed decimal input type lets the user type negative and fractional bounds.
            filterItemMoney.addOption(new FilterMenu.FilterOption(3, "金额").setStartInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL).setEndInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL));

            filterGroups.add(filterItemMoney);
            //　时间范围
            FilterMenu.FilterItem2 filterItemTime = new FilterMenu.FilterItem2().setTitle("最近7天").setType(2);
            // Each option's value is a day offset as text ("0", "1", "7", "30"), which the change
            // listener below matches.
            filterItemTime.addOption(new FilterMenu.FilterOption(getString(R.string.ass_today), "0"));
            filterItemTime.addOption(new FilterMenu.FilterOption(getString(R.string.ass_yesterday), "1"));
            filterItemTime.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_seven_day), "7"));
            filterItemTime.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_one_month), "30"));
            // Option type 2 opens a date picker. The position argument tells which end is being
            // set: 0 is the start and any other value is the end.
            filterItemTime.addOption(new FilterMenu.FilterOption(2, "自定义", new FilterMenu.FilterOption.TextClickListener() {
                @Override
                public <T extends TextView> void onTextClick(final int position, final T textView) {

                    DateTimePickerFragment.newDateInstance(DateTimeUtils.now()).showDateDialog(getFragmentManager(), new DateListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day, long date) {
                            // 起始年月日  截止年月日
                            String dateString = String.format("%04d-%02d-%02d", year, month, day);
                            // The start gets 00:00:00 and the end gets 23:59:59, so both chosen
                            // days are covered whole; the text field shows only the date.
                            if (position == 0) {
                                startTime = dateString + " 00:00:00";
                            } else {
                                endTime = dateString + " 23:59:59";
                            }
                            textView.setText(dateString);
                        }
                    });
                }
            }));

            filterGroups.add(filterItemTime);

            filterMenu.setItems(filterGroups);

            filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                @Override
                public void onFilterChanged(int type, ArrayList<FilterMenu.FilterOption> selectedOption) {
                    switch (type) {
                        case 0:// 费用项
                            // Each change replaces the previous selection. A null or empty
                            // selection leaves the list empty before the refresh.
                            selectedOpTypes.clear();
                            if (selectedOption != null && selectedOption.size() > 0) {
                                for (int i = 0; i < selectedOption.size(); i++) {
                                    selectedOpTypes.add(selectedOption.get(i).getValue());
                                }
                            }
                            autoRefresh();
                            break;
                        case 1:// 金额范围
                            if (selectedOption != null && selectedOption.size() > 0) {
                                minAmount = selectedOption.get(0).getHint();
                                maxAmount = selectedOption.get(0).getSubHint();
                            }
                            autoRefresh();
                        case 2:// 时间范围
                            if (selectedOption != null && selectedOption.size() > 0) {
                                // Preset options (type 0) always end at 23:59:59 today, except
                                // "1", which moves both ends to yesterday. For "7", the start is
                                // 00:00:00 seven days ago.
                                if (selectedOption.get(0).getType() == 0) {

                                    endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 23:59:59", 0);

                                    switch (selectedOption.get(0).getValue()) {
                                        case "7":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -7);
                                            autoRefresh();
                                            break;
                                        case "30":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -30);
                                            autoRefresh();
                                            break;
                                        case "0":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", 0);
                                            autoRefresh();
                                            break;
                                        case "1":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -1);
                                            endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 23:59:59", -1);
                                            autoRefresh();
                                            break;
                                    }

                                } else if (selectedOption.get(0).getType() == 2) {
                                    autoRefresh();

                                }
                            }

                            break;
                    }
                }
            });
        }


    }

    @Override
    public void onError(MMResponse mmResponse) {

        // The response data is parsed into TradeInfo and then drives both the filter menu and the
        // list rows.
        tradeInfo = TradeInfo.objectFromData(mmResponse.getData());
        initFilterMenu();
        boolean hasMore = false;

        // If totalInfo is missing, hasMore stays false and paging stops.
        if (tradeInfo.totalInfo != null) {
            // Assumes 20 rows per page. With count 45: page 2 gives 45 > 40, so there is more;
            // page 3 gives 45 > 60, which is false.
            hasMore = (tradeInfo.totalInfo.count > pageNo * 20);
        }

        onDataLoaded(tradeInfo.data, hasMore);

    }

    @Override
    public void loadData(ArrayList<?> arrayList, int pageSize) {
        // Integer division gives the next page: 0 loaded items with pageSize 20 gives page 1, and
        // 40 or 45 items give page 3.
        pageNo = arrayList.size() / pageSize + 1;
        // "loan_tr" is sent together with every current filter value; null bounds or times are
        // passed as null.
        tradePresenter.onSuccess("loan_tr", selectedOpTypes, minAmount, maxAmount, startTime, endTime, pageNo, pageSize);
    }

    @Override
    public RefreshAdapter createAdapter() {

        // The adapter only creates holders; each row's content is filled in by
        // ViewHolder.bindItem.
        return new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parentView, int itemType) {

                return new ViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.ass_list_item_loan_amount_change, parentView, false));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        /**
         * The row last bound to this holder; clickDetail reads its tradeId.
         */
        private TradeInfo.DataBean data;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.view_line0)
        View line;
        @BindView(R.id.view_line1)
        View line1;

        @OnClick(R.id.rl_content)
        void clickDetail() {
            // Relies on bindItem having run first, because data is null until then.
            AccountTradeDetailActivity.launch(LoanAmountChangeRecordListActivity.this, "/api/Loan/Loan/getTradeRecord",data.tradeId,"");
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
            this.data = (TradeInfo.DataBean) data;

            // Shows the top separator only on the first row and the bottom one only on the last;
            // with count 5 these are positions 0 and 4.
            line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            line1.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);

            mTvTitle.setText(this.data.opTypeDisp);
            mTvTime.setText(this.data.createTime);
            mTvDesc.setText(String.format("余额: %s元", this.data.aAmount));
            // The amount is shown without its sign, and the sign is shown by the color instead:
            // "-12.50" displays as "12.50元" in ass_color_ff5953, while zero or positive amounts
            // use ass_color_31c27c.
            mTvAmount.setText(String.format("%s元", NumberUtils.toDecimal(this.data.amount).abs().toPlainString()));
            mTvAmount.setTextColor(NumberUtils.toDecimal(this.data.amount).floatValue() < 0 ? mTvAmount.getContext().getResources().getColor(R.color.ass_color_ff5953) : mTvAmount.getContext().getResources().getColor(R.color.ass_color_31c27c));

        }


    }


    @Override
    public void onFailure(MMResponse mmResponse) {

        // Passing null with no more pages ends the loading state before the error message appears.
        onDataLoaded(null, false);
        showTips(mmResponse.getErrmsg());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // initPresenter comes before autoRefresh, so tradePresenter is already set when loadData
        // runs.
        this.initAppBar("授信余额变动表", true);
        this.initRecyclerView();
        this.initPresenter();
        this.autoRefresh();
    }


}
