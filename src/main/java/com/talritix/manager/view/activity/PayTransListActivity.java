/*
 * Shows a paged list of waybills with unpaid transfer and arrival amounts, lets the user check
 * unsettled rows, and opens the payment screen for exactly one checked row. Filter values live in
 * fields: the filter panel sends them out as a PayListQuery, a PayListQuery received over RxBus
 * replaces them, and loadData passes them to the presenter. The presenter answers through
 * onSuccess or onError, which hand the result to the refresh base class. Every filter change,
 * enabled FlagModel event and onResume clears the checked state before calling autoRefresh.
 * initViews must finish before any load, because it creates the presenter and binds the bottom
 * bar.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;
import talritix.app.R;

import com.talritix.library.animation.ViewAnimator;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.CheckedItemState;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.finance.FinanceApi.ExportCallback;
import com.talritix.manager.finance.FinanceApi.FinanceListCallback;
import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;
import com.talritix.manager.model.data.FlagModel;
import com.talritix.manager.model.data.PayListQuery;
import com.talritix.manager.presenter.finance.FinanceListPresenter;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

/**
 * Plugs into ListRefreshActivity: createAdapter supplies the row holder, loadData starts a
 * request, and the presenter callbacks report back through onDataLoaded or finishRefresh.
 */
public class PayTransListActivity extends ListRefreshActivity implements FinanceListCallback {
    /**
     * Shows the amount of the row clicked last while anything is checked, and 0 otherwise; both
     * fields are bound in initViews.
     */
    @BindView(R.id.money)
    TextView tvMoney;
    @BindView(R.id.sure)
    TextView tvSure;

    /**
     * Holds a FinanceListPresenter and stays null until the end of initViews, so loadData cannot
     * run before that.
     */
    private ExportCallback presenter;

    /**
     * Billing range (startDate/endDate) and transfer range (payStartDate/payEndDate) are kept as
     * yyyy-MM-dd strings with day offsets -30 and 0. loadData widens them to whole days by
     * appending 00:00:00 and 23:59:59.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
    private String payStartDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30);
    private String payEndDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
    private String settleStatus = "unsettled";
    /**
     * Travels as the query's signedStatus, while keyword travels as orderNo, both in the filter
     * panel and in the RxBus handler.
     */
    private String filterType = "-1";
    private String keyword = "";

    /**
     * Checked state is keyed by adapter position, not by waybill, so it is cleared before every
     * reload that may reorder rows.
     */
    private CheckedItemState checkedItems = new CheckedItemState();

    /**
     * Non-static, so bindItem can read and change the activity's checkedItems, tvMoney and refresh
     * panel.
     */
    public class PayTransViewHolder extends RefreshViewHolder {
        @BindView(R.id.choose_check_box)
        LinearLayout llCheck;
        @BindView(R.id.checkbox)
        CheckBox mCB;
        @BindView(R.id.waybill_content)
        LinearLayout llContent;
        @BindView(R.id.need_total_pay)
        TextView tvNeedTotalPay;
        @BindView(R.id.waybill_no)
        TextView tvWaybillNO;
        @BindView(R.id.trans_company)
        TextView tvTransCompany;
        @BindView(R.id.unpay_info)
        TextView tvUnPayInfo;
        @BindView(R.id.tag_sign)
        TextView tvTagSign;
        @BindView(R.id.tag_settle)
        TextView tvTagSettle;
        @BindView(R.id.split_area)
        View vSplitArea;

        PayTransViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs for each row with its position and the list size. Each visibility, colour and
         * listener is set again on every call, because a holder is reused for other rows.
         */
        @Override
        public void bindItem(RefreshViewHolder viewHolder, final Object obj, final int pos, final int listSize) {
            final PayTransWaybillInfo info = (PayTransWaybillInfo) obj;

            // The total is directTransPriceTodo minus payArrivalTodo; for example, 100 and 30 show
            // as a red bold 70 after the label.
            SpannableStringBuilder ssb = new ColorText.Builder().append(
                    new ColorText(PayTransListActivity.this, "合计应付: ", R.color.color_primary, DisplayUtil.dp2px(PayTransListActivity.this, 15))
            ).append(new ColorText(PayTransListActivity.this,
                            String.format("%s元",
                                    String.valueOf(calcMoney(info.payArrivalTodo, info.directTransPriceTodo))),
                            R.color.color_ff635d, DisplayUtil.dp2px(PayTransListActivity.this, 15))
                            .setBold(true)
            ).build();
            tvNeedTotalPay.setText(ssb);
            tvWaybillNO.setText(String.format("运单: %s", info.orderNum));
            tvTransCompany.setText(String.format("承运公司: %s", info.downstreamPartnerName));
            // Empty or null amounts are shown as 0 in this line only; the total above gets them
            // from calcMoney instead.
            tvUnPayInfo.setText(String.format("未付中转费：%s元，未收到付：%s元",
                    TextUtils.isEmpty(info.directTransPriceTodo) ? "0" : info.directTransPriceTodo,
                    TextUtils.isEmpty(info.payArrivalTodo) ? "0" : info.payArrivalTodo
            ));

            // Read by position on every bind, so the notifyDataChanged call after a click redraws
            // the checkbox.
            mCB.setChecked(checkedItems.isItemChecked(pos));
            tvTagSettle.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the checkbox area's space, so rows stay aligned; only the unsettled
            // case makes it visible.
            llCheck.setVisibility(View.INVISIBLE);
            switch (info.directTransPriceFlag == null ? "" : info.directTransPriceFlag) {
                case "未结清":
                    llCheck.setVisibility(View.VISIBLE);
                    llCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles this position; the fly-in animation toward tvMoney plays
                            // only when the toggle leaves the row checked.
                            checkedItems.setItemChecked(pos, !checkedItems.isItemChecked(pos));
                            if (checkedItems.isItemChecked(pos)) {
                                ViewAnimator
                                        .flyImageFromResource(getRefreshPanel(), R.mipmap.lib_check_box_selected, mCB, tvMoney, null)
                                        .with(ViewAnimator.bounceIn(tvMoney, null).build().getAnimatorSet())
                                        .build().start();
                            }
                            if (checkedItems.getCheckedItemCount() > 0) {
                                // Shows this row's difference, not a sum over all checked rows.
                                showMoney(info.payArrivalTodo, info.directTransPriceTodo);
                            } else {
                                showMoney("0", "0");
                            }

                            notifyDataChanged();
                        }
                    });
                    tvTagSettle.setTextColor(getResources().getColor(R.color.color_ff635d));
                    tvTagSettle.setBackgroundColor(getResources().getColor(R.color.color_f3dcdd));

                    break;

                case "已结清":
                    // Drops any listener left over from an unsettled row bound earlier to this
                    // holder.
                    llCheck.setOnClickListener(null);
                    tvTagSettle.setTextColor(getResources().getColor(R.color.color_3fcb8e));
                    tvTagSettle.setBackgroundColor(getResources().getColor(R.color.color_0f3fcb8e));

                    break;

                default:
                    llCheck.setOnClickListener(null);
                    // A null or empty flag hides the tag; any other unknown text gets neutral grey
                    // colours.
                    if (TextUtils.isEmpty(info.directTransPriceFlag)) {
                        tvTagSettle.setVisibility(View.GONE);
                    } else {
                        tvTagSettle.setTextColor(getResources().getColor(R.color.text_primary_light));
                        tvTagSettle.setBackgroundColor(getResources().getColor(R.color.color_dddddd));
                    }
                    break;
            }
            tvTagSettle.setText(info.directTransPriceFlag);

            // Reset here because the default branch may have hidden this tag while binding an
            // earlier row.
            tvTagSign.setVisibility(View.VISIBLE);
            // A null signedStatus or directTransPriceFlag is switched on as an empty string, so it
            // reaches the default branch.
            switch (info.signedStatus == null ? "" : info.signedStatus) {
                case "未签收":
                    tvTagSign.setTextColor(getResources().getColor(R.color.color_ff635d));
                    tvTagSign.setBackgroundColor(getResources().getColor(R.color.color_f3dcdd));

                    break;
                case "已签收":
                    tvTagSign.setTextColor(getResources().getColor(R.color.color_3fcb8e));
                    tvTagSign.setBackgroundColor(getResources().getColor(R.color.color_0f3fcb8e));

                    break;
                default:
                    if (TextUtils.isEmpty(info.signedStatus)) {
                        tvTagSign.setVisibility(View.GONE);
                    } else {
                        tvTagSign.setTextColor(getResources().getColor(R.color.text_primary_light));
                        tvTagSign.setBackgroundColor(getResources().getColor(R.color.color_dddddd));
                    }

                    break;
            }

            tvTagSign.setText(info.signedStatus);

            // Only the last row hides its divider: with listSize 5, pos 4 hides it.
            vSplitArea.setVisibility(pos == listSize - 1 ? View.GONE : View.VISIBLE);

            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillDetailActivity.start(PayTransListActivity.this, "", info.orderId, false);
                }
            });
        }
    }

    // money2 minus money1, rounded
    private double calcMoney(String money1, String money2) {
        // Rounding applies to the difference, not to the operands; money1 "30" and money2 "100.5"
        // give 70.5.
        return NumberFormatUtil.roundTwo(
                NumberUtils.toDouble(money2) - NumberUtils.toDouble(money1)
        );
    }

    private void showMoney(String money1, String money2) {
        // String.valueOf on a double always prints a decimal point, so ("0", "0") shows 0.0元.
        tvMoney.setText(String.format("%s元", String.valueOf(calcMoney(money1, money2))));
    }

    private void clearChecked() {
        // Replaces the state object rather than emptying it, so the choice mode has to be set
        // again.
        checkedItems = new CheckedItemState();
        checkedItems.setChoiceMode(CheckedItemState.CHOICE_MODE_SINGLE);
        showMoney("0", "0");
    }

    private void initViews() {
        initAppBar(R.string.mgr_pay_trans_f, true);
        setItemDecorationEnabled(false);

        initRecyclerView();

        // Clicking opens the filter screen with a PayListQuery filled from the current field
        // values.
        SearchPanelView filter = new SearchPanelView(this);
        filter.setMode(1);
        filter.setHint("高级筛选");
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayListQuery query = new PayListQuery();
                query.billingStartDate = startDate;
                query.billingEndDate = endDate;
                query.transStartDate = payStartDate;
                query.transEndDate = payEndDate;
                query.settleStatus = settleStatus;
                query.signedStatus = filterType;
                query.orderNo = keyword;

                PayTransFilterActivity.startPayList(PayTransListActivity.this, query);
            }
        });

        addView(filter, 1, 4);

        addLayoutToPanel(R.layout.mgr_layout_pay_trans_bottom, 3);

        // Sets the mode on the initial state object; clearChecked does the same for each
        // replacement.
        checkedItems.setChoiceMode(CheckedItemState.CHOICE_MODE_SINGLE);

        // Runs after the bottom layout is added, because tvMoney and tvSure are looked up as
        // required views in the window.
        ButterKnife.bind(this);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment needs exactly one checked row; zero or several checked rows only show a
                // dialog.
                if (checkedItems.getCheckedItemCount() > 0) {

                    if (checkedItems.getCheckedItemCount() == 1) {
                        // Scans the loaded items for the first checked position and opens payment
                        // for it.
                        for (int i = 0; i < getItems().size(); i++) {
                            if (checkedItems.isItemChecked(i)) {
                                PayTransWaybillInfo info = (PayTransWaybillInfo) getItems().get(i);
                                PayTransFreightActivity.start(PayTransListActivity.this, info);

                                break;
                            }
                        }
                    } else {
                        new DialogHelper(PayTransListActivity.this)
                                .setTitle("提示").setMessage("只能选取同一运单!").setPositiveButton(getString(R.string.i_known), null).show();
                    }

                } else {
                    new DialogHelper(PayTransListActivity.this)
                            .setTitle("提示").setMessage("请选择运单!").setPositiveButton(getString(R.string.i_known), null).show();
                }
            }
        });

        showMenu(R.menu.pay_trans_history);

        // Created last, so no request can be made until the rest of initViews has run.
        presenter = new FinanceListPresenter(this);

    }

    @Override
    public void onError(String msg) {
        // Ends the refresh as failed and then shows the message.
        finishRefresh(false);
        showTips(msg);
    }

    @Override
    public void onSuccess(ArrayList<PayTransWaybillInfo> listItem) {
        // Passes true only when 20 or more items arrived; a shorter page marks the end.
        onDataLoaded(listItem, listItem.size() >= 20);
    }

    /**
     * Page example: with 40 items loaded and totalCount 20, 40/20+1 requests page 3, and an empty
     * list requests page 1. totalCount is also passed as the last argument.
     */
    @Override
    public void loadData(ArrayList<?> list, int totalCount) {
        // next page number is derived from the items already loaded
        presenter.export(
                startDate + " 00:00:00",
                endDate + " 23:59:59",
                payStartDate + " 00:00:00",
                payEndDate + " 23:59:59",
                settleStatus,
                filterType,
                keyword,
                (list.size() / totalCount + 1),
                totalCount
        );
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the row view has no parent when the holder is
                // created.
                return new PayTransViewHolder(LayoutInflater.from(PayTransListActivity.this).inflate(R.layout.mgr_list_item_pay_trans, null));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        // Listens for FlagModel and PayListQuery events; onDestroy removes the listener.
        RxBus.getDefault().register(eventListener, FlagModel.class, PayListQuery.class);

        Analytics.trackEvent(this, "p_trans_m_001");
    }

    @Override
    protected void onDestroy() {

        RxBus.getDefault().unregister(eventListener);

        super.onDestroy();
    }

    /**
     * Set as a field initialiser, so it already exists when onCreate registers it.
     */
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object actionCode) {
            if (actionCode instanceof FlagModel) {
                // A FlagModel with enabled false is ignored.
                if (((FlagModel)actionCode).enabled) {
                    clearChecked();
                    autoRefresh();
                }
            } else if (actionCode instanceof PayListQuery) {
                PayListQuery query = (PayListQuery) actionCode;
                // Every filter field is replaced from the query before reloading, so the next
                // loadData uses only the new values.
                startDate = query.billingStartDate;
                endDate = query.billingEndDate;
                payStartDate = query.transStartDate;
                payEndDate = query.transEndDate;
                settleStatus = query.settleStatus;
                filterType = query.signedStatus;
                keyword = query.orderNo;

                clearChecked();
                autoRefresh();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the history item is handled here; every selection still reaches super.
        if (item.getItemId() == R.id.pay_history) {
            Analytics.trackEvent(this, "p_trans_m_003");

            PayTransHistoryActivity.start(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads whenever the screen returns, e.g. after a payment, so checked positions are
        // cleared first.
        clearChecked();
        autoRefresh();
    }
}
