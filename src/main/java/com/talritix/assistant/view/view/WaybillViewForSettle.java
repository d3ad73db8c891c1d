/*
 * Shows one waybill for settlement: header texts set through chained setters, a collapsible
 * two-column grid of cost items, a select-all checkbox, and two totals. setCostList gives the list
 * to the adapter, shows the signed total of all items as unsettled, then shows the subtotal of the
 * selected items and updates the checkbox to match. The beans' selected flags are the shared
 * state. Tapping a cell flips one flag and calls refresh, while the checkbox sets every flag
 * through selectAll. After either change the CostSelectionListener is told, and refresh keeps the
 * checkbox state in step without re-firing select-all.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.WaybillSettleFinanceBean;
import com.talritix.library.app.refresh.GridSpacingItemDecoration;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.GridLayoutRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 结算金额, 付出费用(number), 渲染
 * 选框state, 监听返回 
 * 点击整行
 */

public class WaybillViewForSettle extends LinearLayout {

    /**
     * These fields are filled by ButterKnife.bind in initViews, so they are null until inflation
     * has finished.
     */
    @BindView(R2.id.tv_all_unsettle)
    TextView mTvAllUnsettle;
    @BindView(R2.id.waybill)
	TextView mWaybill;
    @BindView(R2.id.time)
	TextView mTime;
    @BindView(R2.id.from_city)
	TextView mFromCity;
    @BindView(R2.id.to_city)
	TextView mToCity;
    @BindView(R2.id.consignor)
	TextView mConsignor;
    @BindView(R2.id.consignee)
	TextView mConsignee;
    @BindView(R2.id.checkbox)
	CheckBox mCheckbox;
    @BindView(R2.id.tv_settle)
	TextView mTvSettle;
    @BindView(R2.id.iv_toggle)
	ImageView mIvToggle;

    @BindView(R2.id.rv_cost)
    GridLayoutRecyclerView mRvCost;
    @BindView(R2.id.waybill_content)
    LinearLayout mWaybillContent;
    @BindView(R2.id.rl_cost)
    RelativeLayout mRlCost;
    @BindView(R2.id.ll_rv)
    LinearLayout mLlRv;

    /**
     * The adapter owns the cost list. getCostList returns its items, so the totals read and change
     * the beans in place.
     */
    private BaseListAdapter<WaybillSettleFinanceBean> costAdapter;
    private SelectAllListener selectAllListener;
    /**
     * Two fixed decimals with no grouping; for example 1234.5 formats as "1234.50" and 0 as
     * "0.00".
     */
    private DecimalFormat amountFormat;
    private CostSelectionListener listener;

    /**
     * Tracks the toggle on mRlCost starting from false, with the down arrow showing the cost grid
     * hidden.
     */
    private boolean expanded = false;

    public WaybillViewForSettle(Context context) {
        super(context);
        initViews();
    }

    public WaybillViewForSettle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WaybillViewForSettle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private WaybillViewForSettle setUnsettleText(String amountFormated, String unit) {
        // For example, an amount of "1.50" with unit "万元" shows as "全部未结(1.50万元)".
        mTvAllUnsettle.setText(String.format("全部未结(%s%s)", amountFormated, unit));
        return this;
    }

    /**
     * Sets every bean to the given state and then sums the selected ones: direction 0 adds
     * settleAmT and any other direction subtracts it. For example, 8000 and 3000 with direction 0
     * sum to 11000 and show as "1.10万元". 5000 with direction 0 and 7000 with direction 1 sum to
     * -2000 and show as "-2000.00元". Deselecting everything gives "0.00元".
     */
    private void selectAll(boolean selected) {
        double sum = 0.0d;
        for (WaybillSettleFinanceBean cost: getCostList()) {
            cost.selected = selected;
            if (cost.selected) {
                if (cost.direction == 0) {
                    sum += cost.settleAmT;
                } else {
                    sum -= cost.settleAmT;
                }
            }
        }
        // The check uses the absolute value, so large negative totals also switch to the 万元 unit.
        if(Math.abs(sum) >= 1.0E4d) {
            setSettleText(amountFormat.format(sum / 1.0E4d), "万元");
        } else {
            setSettleText(amountFormat.format(sum), "元");
        }
    }

    private WaybillViewForSettle setSettleText(String amoundFormated, String unit) {
        mTvSettle.setText(String.format("%s%s", amoundFormated, unit));
        return this;
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ass_list_item_waybill_for_settle, this);
        // Binding has to follow inflation, since the fields point into the inflated tree.
        ButterKnife.bind(this, rootView);

        mRlCost.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    mLlRv.setVisibility(GONE);
                    expanded = false;
                    mIvToggle.setImageResource(R.drawable.ass_bottom);
                } else {
                    mLlRv.setVisibility(VISIBLE);
                    expanded = true;
                    mIvToggle.setImageResource(R.drawable.ass_top);
                }
            }
        });

        // The adapter starts with an empty list, so getCostList has items to walk before
        // setCostList is called.
        costAdapter = new BaseListAdapter<WaybillSettleFinanceBean>(new ArrayList<WaybillSettleFinanceBean>(), R.layout.ass_grid_item_waybill_settle_cost){

            @Override
            public BaseViewHolder<WaybillSettleFinanceBean> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new ViewHolder(view);
            }
        };

        mRvCost.setAdapter(costAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRvCost.setLayoutManager(layoutManager);
        mRvCost.addItemDecoration(new GridSpacingItemDecoration(layoutManager.getSpanCount(),
                DisplayUtil.dp2px(getContext(), 15.0f),
                DisplayUtil.dp2px(getContext(), 10.0f)));

        mWaybillContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick();
                }
            }
        });

        selectAllListener = new SelectAllListener();
        // The listener is kept in a field so that syncCheckbox can detach it and then reattach the
        // same instance.
        mCheckbox.setOnCheckedChangeListener(selectAllListener);

        amountFormat = new DecimalFormat("######0.00");
    }

    private void syncCheckbox() {
        boolean allSelected = true;
        for (WaybillSettleFinanceBean cost: getCostList()) {
            if (!cost.selected) {
                allSelected = false;
                break;
            }
        }
        // The XOR is true only when the checkbox and the computed state differ, so unchanged
        // states skip the listener swap.
        if (mCheckbox.isChecked() ^ allSelected) {
            // update the state without firing the select-all listener
            mCheckbox.setOnCheckedChangeListener(null);
            mCheckbox.setChecked(allSelected);
            mCheckbox.setOnCheckedChangeListener(selectAllListener);
        }
    }

    /**
     * Uses the same signed sum and unit switch as selectAll, but only reads the selected flags and
     * never changes them.
     */
    private void updateTotal() {
        double sum = 0.0d;
        for (WaybillSettleFinanceBean cost: getCostList()) {
            if (cost.selected) {
                if (cost.direction == 0) {
                    sum += cost.settleAmT;
                } else {
                    sum -= cost.settleAmT;
                }
            }
        }
        if(Math.abs(sum) >= 1.0E4d) {
            setSettleText(amountFormat.format(sum / 1.0E4d), "万元");
        } else {
            setSettleText(amountFormat.format(sum), "元");
        }
    }

    public WaybillViewForSettle setWaybillNo(String waybillNo) {
        this.mWaybill.setText(waybillNo);
        return this;
    }

    /**
     * The unsettled text covers every item whatever its selection, while updateTotal covers only
     * the selected ones. setItems runs first so that updateTotal and syncCheckbox read the new
     * list. On an empty list allSelected stays true, so the checkbox ends up checked.
     */
    public WaybillViewForSettle setCostList(ArrayList<WaybillSettleFinanceBean> costs) {
        costAdapter.setItems(costs);

        double sum = 0.0d;
        for (WaybillSettleFinanceBean cost: costs) {
            if (cost.direction == 0) {
                sum += cost.settleAmT;
            } else {
                sum -= cost.settleAmT;
            }
        }
        if(Math.abs(sum) >= 1.0E4d) {
            setUnsettleText(amountFormat.format(sum / 1.0E4d), "万元");
        } else {
            setUnsettleText(amountFormat.format(sum), "元");
        }

        updateTotal();

        syncCheckbox();
        return this;
    }

    /**
     * syncCheckbox does not fire the select-all listener, so this only redraws state after one
     * flag has changed.
     */
    public void refresh() {
        syncCheckbox();
        updateTotal();
        costAdapter.notifyDataSetChanged();
    }

    public WaybillViewForSettle setTime(String time) {
        this.mTime.setText(time);
        return this;
    }

    public WaybillViewForSettle setFromCity(String city) {
        this.mFromCity.setText(city);
        return this;
    }

    public WaybillViewForSettle setToCity(String city) {
        this.mToCity.setText(city);
        return this;
    }

    public WaybillViewForSettle setConsignor(String consignor) {
        this.mConsignor.setText(consignor);
        return this;
    }

    public WaybillViewForSettle setConsignee(String consignee) {
        this.mConsignee.setText(consignee);
        return this;
    }

    public List<WaybillSettleFinanceBean> getCostList() {
        return costAdapter.getItems();
    }

    public void setListener(CostSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks get the adapter's live list, so a change the receiver makes to a bean alters what
     * this view shows on its next refresh.
     */
    public interface CostSelectionListener {
        void onCostsChanged(List<WaybillSettleFinanceBean> results);
        void onSelectAllChanged(boolean selected, List<WaybillSettleFinanceBean> results);
        void onContentClick();
    }

    class ViewHolder extends BaseViewHolder<WaybillSettleFinanceBean> {
        @BindView(R2.id.iv_tick)
        ImageView mIvTick;
        @BindView(R2.id.tv_cost)
        TextView mTvCost;
        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final WaybillSettleFinanceBean bean, int position) {
            // The amount is written as the raw double, not through amountFormat; for example, text
            // "运费" with 200.0 shows "运费200.0元".
            mTvCost.setText(String.format("%s%s元", bean.text, bean.settleAmT));

            if (bean.selected) {
                mTvCost.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                mIvTick.setVisibility(VISIBLE);
                mLlContainer.setBackgroundResource(R.drawable.shape_rect_sffffff_r4_olfa8919);

            } else {
                mTvCost.setTextColor(getResources().getColor(R.color.ass_text_primary));
                mIvTick.setVisibility(GONE);
                mLlContainer.setBackgroundResource(R.drawable.shape_rect_sffffff_r4_oldddddd);
            }

            mLlContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the bean itself; refresh then redraws every cell, the
                    // subtotal and the checkbox before the listener is told.
                    bean.selected = !bean.selected;
                    refresh();
                    if (listener != null) {
                        listener.onCostsChanged(getCostList());
                    }
                }
            });
        }
    }

    class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Runs on user taps, and on any setChecked made while it is attached; syncCheckbox
            // detaches it to avoid wiping the flags.
            selectAll(isChecked);
            costAdapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectAllChanged(isChecked, getCostList());
            }
        }
    }
}
