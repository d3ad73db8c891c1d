/*
 * Shows a paged list of wallet trade records with a three-part filter for trade type, time span
 * and amount range. Launch extras and filter choices are kept in fields, and an applied filter
 * option calls autoRefresh. loadData turns the current fields into a request through the
 * presenter, widening non-empty dates to whole days. Results arrive in onError, which parses the
 * page, builds the filter menu the first time, since the type options come from the response, and
 * hands the rows on. Errors arrive in onFailure. Rows are drawn by ViewHolder, whose layout
 * depends on the launch type.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.TradeRecordSearchFiltered;
import com.talritix.assistant.model.entity.account.TradeInfo;
import com.talritix.assistant.d.account.ReceivableListPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.FilterMenu;

import java.util.ArrayList;

/**
 * 钱包交易记录界面
 */
public class WalletTradeRecordActivity extends ListRefreshActivity implements TradeRecordSearchFiltered.View {

    /**
     * The default range runs from six days back through today, the same values the filter's
     * seven-day option sets.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -6L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * This is sent as the type until the type filter or the launch extras supply another value.
     */
    private String opType = "_NULL_";
    /**
     * This is set only from launch extras that carry a start time; otherwise null is passed on.
     */
    private String incomeExpense;
    private TradeRecordSearchFiltered.SuccessCallback presenter;
    /**
     * Holds zero, one or two bounds: empty means any amount, one value is a lower bound only (as
     * the top preset uses), and two are lower and upper.
     */
    private ArrayList<String> amountRange = new ArrayList<>();
    private LayoutInflater inflater;

    private FilterMenu filterMenu;
    private TradeInfo tradeInfo;
    /**
     * This is non-empty once the menu is built, which is what stops initFilterMenu from building
     * it again.
     */
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();
    private String title;
    /**
     * The caller of start chooses this; 0 gives rows a balance line, and any other value gives a
     * remark line instead.
     */
    private int type;
    /**
     * The page number last requested by loadData, reused by onError to judge whether more pages
     * remain.
     */
    private int pageCount;
    private String tab;

    /**
     * Lets onResume skip the refresh right after onCreate, which has already started one.
     */
    private boolean firstResume = true;
    /**
     * These are the titles of the type and time filter items; launch extras with a start time
     * replace the first and set the second to the custom label.
     */
    private String opTypeDisp = "全部类型";
    private String timeLabel = "交易时间";

    /**
     * Packs the arguments into one Bundle under a single extra key, using the same bundle keys
     * that onCreate reads; an empty startTime keeps the default filters.
     */
    public static void start(Context context, String tab, String title, int type, String startTime, String endTime,
                             String incomeExpense, String opType, String opTypeDisp) {
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("incomeExpense", incomeExpense);
        bundle.putString("opType", opType);
        bundle.putString("opTypeDisp", opTypeDisp);

        Intent intent = new Intent(context, WalletTradeRecordActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    private void initView() {
        inflater = LayoutInflater.from(this);
        // loadData calls this presenter, so initView has to run before the first refresh.
        presenter = new ReceivableListPresenter(this);
        initAppBar(title, true);
    }

    private void initFilterMenu() {
        // onError calls this on every response, so after the first build the existing items and
        // the user's selections are kept.
        if (filterItems.size() > 0) {
            return;
        }

        // The menu view is inflated and added to the screen only once.
        if (filterMenu == null) {
            View v = inflater.inflate(R.layout.ass_layout_common_filter_menu, null);
            filterMenu = (FilterMenu) v.findViewById(R.id.filter);
            v.findViewById(R.id.split_view).setVisibility(View.VISIBLE);

            addView(v, 1, 4);
        }
        filterItems.clear();

        // The type options come from the response, and the option labelled 全部 starts selected;
        // each option's value is an appTypeName that later becomes opType.
        FilterMenu.FilterItem2 filterItem = new FilterMenu.FilterItem2().setTitle(opTypeDisp).setType(2);//用于类型展示
        // Without a type list, the item is still added but has no options.
        if (tradeInfo.enumX.opType != null) {
            for (int i = 0; i < tradeInfo.enumX.opType.size(); i++) {
                if ("全部".equals(tradeInfo.enumX.opType.get(i).display)) {
                    filterItem.addOption(new FilterMenu.FilterOption(tradeInfo.enumX.opType.get(i).display, tradeInfo.enumX.opType.get(i).appTypeName).setSelected(true));
                } else {
                    filterItem.addOption(new FilterMenu.FilterOption(tradeInfo.enumX.opType.get(i).display, tradeInfo.enumX.opType.get(i).appTypeName));
                }
            }
        }
        filterItems.add(filterItem);

        // The option values are codes read back in the listener below: -1 clears both dates, 0 is
        // today, 1 is yesterday, and 7 and 30 are the last seven or thirty days including today.
        FilterMenu.FilterItem2 timeItem = new FilterMenu.FilterItem2().setTitle(timeLabel).setType(2);
        timeItem.addOption(
                new FilterMenu.FilterOption("全部", "-1")
        );
        timeItem.addOption(
                new FilterMenu.FilterOption(getString(R.string.ass_today), "0")
        );
        timeItem.addOption(
                new FilterMenu.FilterOption(getString(R.string.ass_yesterday), "1")
        );
        timeItem.addOption(
                new FilterMenu.FilterOption(getString(R.string.ass_last_seven_day), "7")
        );
        timeItem.addOption(
                new FilterMenu.FilterOption(getString(R.string.ass_last_one_month), "30")
        );
        // Type 2 marks the custom range option; tapping one of its text fields opens a date
        // picker.
        timeItem.addOption(
                new FilterMenu.FilterOption(2, "自定义", new FilterMenu.FilterOption.TextClickListener() {
                    @Override
                    public <T extends TextView> void onTextClick(final int type, final T tv) {
                        DateTimePickerFragment.newDateInstance(DateTimeUtils.now())
                                .showDateDialog(getFragmentManager(), new DateListener() {
                                    @Override
                                    public void onDateSelected(int year, int month, int day, long timeStamp) {
                                        // The date is zero-padded to the same yyyy-MM-dd shape as
                                        // the preset dates, so loadData can append a time of day.
                                        String text = String.format(
                                                "%04d-%02d-%02d", year, month, day
                                        );

                                        // Field type 0 is the start text and any other is the end
                                        // text; picking a date only updates the field and the
                                        // text, and starts no refresh.
                                        if (type == 0) {
                                            startTime = text;
                                        } else {
                                            endTime = text;
                                        }

                                        tv.setText(text);
                                    }
                                });
                    }
                })
        );
        filterItems.add(timeItem);


        // The amount values map to fixed bounds in the listener; 0 means no bound, and type 3 is a
        // custom range taken from the option's two hints.
        FilterMenu.FilterItem2 amountItem = new FilterMenu.FilterItem2().setTitle("全部金额").setType(2);
        amountItem.addOption(
                new FilterMenu.FilterOption("全部", "0")
        );
        amountItem.addOption(
                new FilterMenu.FilterOption("0 ~ 100", "1")
        );
        amountItem.addOption(
                new FilterMenu.FilterOption("101 ~ 2000", "2")
        );
        amountItem.addOption(
                new FilterMenu.FilterOption("2001 ~ 5000", "3")
        );
        amountItem.addOption(
                new FilterMenu.FilterOption("5000以上", "4")
        );
        amountItem.addOption(
                new FilterMenu.FilterOption(3, "自定义")
        );
        filterItems.add(amountItem);

        filterMenu.setItems(filterItems);
        // Only the first selected option is read; pos is the item index in the order added above:
        // type, time, amount.
        filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
            @Override
            public void onFilterChanged(int pos, ArrayList<FilterMenu.FilterOption> options) {
                switch (pos) {
                    case 0:
                        // The type item refreshes even when nothing is selected, and then keeps
                        // the previous opType.
                        if (options != null && options.size() > 0) {
                            opType = options.get(0).getValue();
                        }
                        autoRefresh();
                        break;
                    case 1:
                        if (options != null && options.size() > 0) {
                            if (options.get(0).getType() == 0) {
                                // A value that matches no case leaves the dates as they were and
                                // starts no refresh.
                                switch (options.get(0).getValue()) {
                                    case "-1":
                                        // An empty startTime makes loadData pass both dates on as
                                        // empty strings, without times of day.
                                        startTime = "";
                                        endTime = "";

                                        autoRefresh();
                                        break;
                                    case "0":
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
                                        endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);

                                        autoRefresh();
                                        break;
                                    case "1":
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1);
                                        endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1);

                                        autoRefresh();
                                        break;
                                    case "7":
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -6);
                                        endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);

                                        autoRefresh();
                                        break;
                                    case "30":
                                        // Going from -29 through 0 spans thirty days including
                                        // today, just as -6 through 0 spans seven.
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -29);
                                        endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);

                                        autoRefresh();
                                        break;
                                }
                            } else if (options.get(0).getType() == 2) {
                                // The custom time option carries its start and end dates in its
                                // hint and sub-hint.
                                startTime = options.get(0).getHint();
                                endTime = options.get(0).getSubHint();

                                autoRefresh();
                            }
                        }
                        break;
                    case 2:
                        if (options != null && options.size() > 0) {
                            if (options.get(0).getType() == 0) {
                                // The range is cleared before the switch so an earlier range never
                                // mixes into the new one; for value 0 it stays empty.
                                amountRange.clear();
                                switch (options.get(0).getValue()) {
                                    case "0":
                                        autoRefresh();
                                        break;
                                    case "1":
                                        amountRange.add("0");
                                        amountRange.add("100");

                                        autoRefresh();
                                        break;
                                    case "2":
                                        amountRange.add("101");
                                        amountRange.add("2000");

                                        autoRefresh();
                                        break;
                                    case "3":
                                        amountRange.add("2001");
                                        amountRange.add("5000");

                                        autoRefresh();
                                        break;
                                    case "4":
                                        // Only a lower bound is sent for the open-ended top range.
                                        amountRange.add("5000");

                                        autoRefresh();
                                        break;
                                }
                            } else if (options.get(0).getType() == 3) {
                                amountRange.clear();
                                amountRange.add(options.get(0).getHint());
                                amountRange.add(options.get(0).getSubHint());

                                autoRefresh();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(ArrayList<?> mData, int pageSize) {
        // The next page number comes from the rows already held: with pageSize 20, 0 rows gives
        // page 1 and 45 rows gives 45 / 20 + 1 = 3. A pageSize of 0 throws ArithmeticException.
        pageCount = mData.size() / pageSize + 1;

        // Only startTime is tested; when it has a value, both dates get times so the range runs
        // from 00:00:00 on the first day to 23:59:59 on the last.
        if (TextUtils.isEmpty(startTime)) {
            presenter.onSuccess(tab, startTime, endTime, opType, amountRange, incomeExpense,
                    pageCount, pageSize);
        } else {
            presenter.onSuccess(tab, startTime + " 00:00:00", endTime + " 23:59:59", opType, amountRange, incomeExpense,
                    pageCount, pageSize);
        }
    }

    @Override
    public void onFailure(MMResponse mmResponse) {
        // Ends the refresh as failed before showing the message from the response.
        finishRefresh(false);
        showTips(mmResponse.getErrmsg());
    }

    @Override
    public void onError(MMResponse mmResponse) {
        // Every response is parsed here and replaces the previous tradeInfo.
        tradeInfo = TradeInfo.objectFromData(mmResponse.getData());
        initFilterMenu();

        boolean hasMore = false;
        if (tradeInfo.totalInfo != null) {
            // This uses 20 rows per page: a total of 45 at page 2 gives 45 > 40, so more remain,
            // while at page 3 the test 45 > 60 is false.
            hasMore = tradeInfo.totalInfo.count > pageCount * 20;
        }

        onDataLoaded(tradeInfo.data, hasMore);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is set up before the extras are read and the first refresh starts.
        initRecyclerView();

        Bundle bundle = getBundle();

        tab = bundle.getString("tab");
        title = bundle.getString("title");
        type = bundle.getInt("type");

        // These locals shadow the fields, so the defaults survive unless the extras carry a start
        // time.
        String startTime = bundle.getString("startTime");
        String endTime = bundle.getString("endTime");
        String incomeExpense = bundle.getString("incomeExpense");
        String opType = bundle.getString("opType");
        String opTypeDisp = bundle.getString("opTypeDisp");

        // All the filter fields are taken together only when a start time was passed, and the time
        // item is then titled with the custom label.
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.incomeExpense = incomeExpense;
            this.opType = opType;

            this.opTypeDisp = opTypeDisp;
            this.timeLabel = "自定义";
        }

        initView();

        autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (firstResume) {
            firstResume = false;
        } else {
            // Later resumes, such as returning from the detail screen, reload the list with the
            // current filters.
            autoRefresh();
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated without a parent, so the layout parameters of the item's root
                // view are not applied.
                return new ViewHolder(inflater.inflate(R.layout.ass_list_item_account_trade_record, null));
            }
        };
    }


    /**
     * A row holder whose fields ButterKnife fills through the generated binding class.
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.ll_container)
        LinearLayout llContainer;
        @BindView(R2.id.tv_waybill)
        TextView tvWaybill;
        @BindView(R2.id.tv_remark)
        TextView tvRemark;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object object, int pos, int size) {
            final TradeInfo.DataBean dataBean = (TradeInfo.DataBean) object;
            // type is the activity's launch type, so every row in one screen uses the same layout.
            if (type == 0) {
                tvWaybill.setText(dataBean.opTypeDisp);
                // With type 0, the time view shows the balance and the type view shows the
                // creation time.
                tvTime.setText("余额：" + dataBean.aAmount);

                tvType.setText(dataBean.createTime);

                // amount is parsed only for its sign, and a non-numeric string throws
                // NumberFormatException. Negative values are shown as they are in the primary
                // color, and all others get a plus sign, so 0 shows as +0.
                if (Double.valueOf(dataBean.amount) < 0) {
                    tvAmount.setTextColor(WalletTradeRecordActivity.this.getResources().getColor(R.color.ass_text_primary));
                    tvAmount.setText(dataBean.amount);
                } else {
                    tvAmount.setTextColor(WalletTradeRecordActivity.this.getResources().getColor(R.color.ass_color_31c27c));
                    tvAmount.setText("+" + dataBean.amount);
                }
            } else {
                tvWaybill.setText(dataBean.opTypeDisp);
                tvTime.setText(dataBean.createTime);

                if (Double.valueOf(dataBean.amount) < 0) {
                    tvAmount.setTextColor(WalletTradeRecordActivity.this.getResources().getColor(R.color.ass_text_primary));
                    tvAmount.setText(dataBean.amount);
                } else {
                    tvAmount.setTextColor(WalletTradeRecordActivity.this.getResources().getColor(R.color.ass_color_31c27c));
                    tvAmount.setText("+" + dataBean.amount);
                }

                tvType.setVisibility(View.GONE);

                tvRemark.setVisibility(View.VISIBLE);
                // Rows of this type need a non-null remarkInfo, or this line throws.
                tvRemark.setText("备注：" + dataBean.remarkInfo.summary);
            }
            // Only the last row shows the full-width line and the others show the indented one;
            // with size 3, pos 2 gets the full line.
            if (pos == size - 1) {
                layoutLine.setVisibility(View.VISIBLE);
                layoutLineMarginLeft.setVisibility(View.GONE);
            } else {
                layoutLine.setVisibility(View.GONE);
                layoutLineMarginLeft.setVisibility(View.VISIBLE);
            }
            // The listener is set on every bind, so a recycled row opens the trade it currently
            // shows.
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WalletTradeDetailActivity.start(WalletTradeRecordActivity.this, dataBean.tradeId);
                }
            });
        }
    }
}
