/*
 * Shows one settlement record: bill number, status, amount, operator, time and remark, plus
 * collapsible lists of pay modes and waybills. start puts the settlement id in a bundle, and
 * initViews reads it back, creates the presenter and adapters, and wires the two header rows.
 * onRefresh sends the id to the presenter, which is built with this activity as its
 * SettleDetailContract.Callback2. onSettleDetailLoaded fills the screen and passes each list to
 * its adapter; onSettleDetailError ends the refresh and shows the message. Both lists start
 * hidden, and each header tap toggles one list.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.SettleDetailContract;
import com.talritix.assistant.model.entity.waybill.SettleWaybillDetailInfo;
import com.talritix.assistant.presenter.waybill.SettleWaybillDetailPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.common.AutoHeightListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 结算详情
 */
public class SettleWaybillDetailActivity extends BaseRefreshActivity implements SettleDetailContract.Callback2{

    @BindView(R.id.tv_waybill)
    TextView mTvWaybill;
    @BindView(R.id.tv_settle_status)
    TextView mTvSettleStatus;
    @BindView(R.id.iv_settle_status)
    ImageView mIvSettleStatus;
    @BindView(R.id.tv_settle_amount)
    TextView mTvSettleAmount;
    @BindView(R.id.tv_settle_person)
    TextView mTvSettlePerson;
    @BindView(R.id.ll_settle_person)
    LinearLayout mLlSettlePerson;
    @BindView(R.id.tv_settle_time)
    TextView mTvSettleTime;
    @BindView(R.id.ll_settle_time)
    LinearLayout mLlSettleTime;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.tv_pay_mode_count)
    TextView mTvPayModeCount;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.lv_pay_mode)
    AutoHeightListView mLvPayMode;
    @BindView(R.id.tv_waybill_count)
    TextView mTvWaybillCount;
    @BindView(R.id.iv_waybill_arrow)
    ImageView mIvWaybillArrow;
    @BindView(R.id.lv_waybill)
    AutoHeightListView mLvWaybill;
    @BindView(R.id.rl_pay_mode)
    RelativeLayout mRlPayMode;
    @BindView(R.id.rl_waybill)
    RelativeLayout mRlWaybill;

    /**
     * Built in initViews with this activity passed in; onRefresh is its only caller here.
     */
    private SettleDetailContract.View2 presenter;

    /**
     * Both flags start false to match the GONE visibility initViews gives both lists, and each
     * header click flips one of them.
     */
    private boolean payModeExpanded = false;
    private boolean waybillExpanded = false;

    private SettleWaybillListAdapter waybillAdapter;
    private SettlePayModeListAdapter payModeAdapter;

    /**
     * Starts empty and is replaced in initViews; Bundle.getString returns null when there is no
     * "id" entry, so it can become null.
     */
    private String settleId = "";//结算单ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_settle_waybill_detail);
        // ButterKnife.bind(this) searches the activity window, so it must follow setContentLayout
        // and come before initViews, which uses the bound lists and headers.
        ButterKnife.bind(this);

        initViews();

        // Comes after initViews because onRefresh needs both settleId and presenter to be set.
        autoRefresh();
    }

    private void initViews() {
        // The key "id" must match the one start writes into the bundle.
        settleId = getBundle().getString("id");
        presenter = new SettleWaybillDetailPresenter(this);

        initAppBar("结算详情", true);

        waybillAdapter = new SettleWaybillListAdapter(this);
        mLvWaybill.setAdapter(waybillAdapter);
        // Zero divider height leaves the separation between rows to the line views inside each row
        // layout.
        mLvWaybill.setDividerHeight(0);
        // Hidden until the header row is tapped, in step with waybillExpanded being false.
        mLvWaybill.setVisibility(View.GONE);

        payModeAdapter = new SettlePayModeListAdapter(this);
        mLvPayMode.setAdapter(payModeAdapter);
        mLvPayMode.setDividerHeight(0);
        mLvPayMode.setVisibility(View.GONE);

        mRlPayMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag, list visibility and arrow change together: expanded shows the list with
                // ass_top, collapsed hides it with ass_bottom.
                if (payModeExpanded) {
                    payModeExpanded = false;
                    mLvPayMode.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.drawable.ass_bottom);
                } else {
                    payModeExpanded = true;
                    mLvPayMode.setVisibility(View.VISIBLE);
                    mIvArrow.setImageResource(R.drawable.ass_top);
                }
            }
        });

        mRlWaybill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the pay-mode header, applied to the waybill list and its own
                // arrow.
                if (waybillExpanded) {
                    waybillExpanded = false;
                    mLvWaybill.setVisibility(View.GONE);
                    mIvWaybillArrow.setImageResource(R.drawable.ass_bottom);
                } else {
                    waybillExpanded = true;
                    mLvWaybill.setVisibility(View.VISIBLE);
                    mIvWaybillArrow.setImageResource(R.drawable.ass_top);
                }
            }
        });
    }

    /**
     * Expects settleInfo, payInfo and orderInfo.data to be present, since each is dereferenced
     * with no check.
     */
    private void showDetail(SettleWaybillDetailInfo settleWaybillDetailInfo) {

        SettleWaybillDetailInfo.SettleInfoBean settleInfoBean = settleWaybillDetailInfo.settleInfo;

        mTvWaybill.setText(String.format("结算单号  %s", settleInfoBean.billNo));

        // Only category "1" shows 已结算; any other value, null included, shows 已取消, because
        // TextUtils.equals accepts null.
        mTvSettleStatus.setText(TextUtils.equals("1", settleInfoBean.category) ? "已结算" : "已取消");

        // The amount goes in through %s as it is, so "120.5" shows as "120.5元".
        mTvSettleAmount.setText(String.format("%s元", settleInfoBean.amount));

        mTvSettlePerson.setText(settleInfoBean.opName);

        mTvSettleTime.setText(settleInfoBean.settleTime);

        mTvRemark.setText(settleInfoBean.remark);

        // The count comes from the list itself: three pay modes give "共3种".
        mTvPayModeCount.setText(String.format("共%d种", settleWaybillDetailInfo.payInfo.size()));

        payModeAdapter.setData(settleWaybillDetailInfo.payInfo);

        // Uses the same wording as the pay-mode count, so five waybills give "共5种".
        mTvWaybillCount.setText(String.format("共%d种", settleWaybillDetailInfo.orderInfo.data.size()));

        waybillAdapter.setData(settleWaybillDetailInfo.orderInfo.data);
    }

    @Override
    public void onSettleDetailLoaded(SettleWaybillDetailInfo settleWaybillDetailInfo) {
        // Data is shown before the refresh ends, so the list content is already in place when the
        // refresh finishes as successful.
        showDetail(settleWaybillDetailInfo);
        finishRefresh(true);
        // After one successful load, refreshing is switched off for this screen.
        setRefreshEnable(false);
    }

    @Override
    public void onSettleDetailError(String errorInfo) {
        // Refreshing stays enabled on failure, unlike the success path, so another refresh can be
        // made.
        finishRefresh(false);
        showTips(errorInfo);
    }

    @Override
    public void onRefresh() {
        // Every refresh requests the same settlement id.
        presenter.showSettleDetail(settleId);
    }

    /**
     * Keeps its own list of waybill rows; setData replaces the whole list and notifies the
     * ListView.
     */
    class SettleWaybillListAdapter extends BaseAdapter { // 运单列表Adapter

        private Context context;

        private ArrayList<SettleWaybillDetailInfo.OrderInfoBean.DataBean> items = new ArrayList<>();

        public SettleWaybillListAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends "title：amount元 " for each expense, leaving a trailing space; expenses 运费 10 and
         * 保价 2 give "运费：10元 保价：2元 ", and an empty list gives "".
         */
        private String buildExpenseText(List<SettleWaybillDetailInfo.OrderInfoBean.DataBean.ExpenseBean> expense) {

            StringBuilder builder = new StringBuilder();

            for (SettleWaybillDetailInfo.OrderInfoBean.DataBean.ExpenseBean expenseBean : expense) {
                builder.append(String.format("%s：%s元 ", expenseBean.title, expenseBean.amount));
            }

            return builder.toString();
        }

        public SettleWaybillDetailInfo.OrderInfoBean.DataBean getDataItem(int position) {
            return items.get(position);
        }

        /**
         * Clearing before adding makes repeated loads replace rows instead of appending them.
         */
        public void setData(Collection<SettleWaybillDetailInfo.OrderInfoBean.DataBean> coll) {
            items.clear();
            items.addAll(coll);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getDataItem(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id belongs to a slot and not to a waybill.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SettleWaybillDetailInfo.OrderInfoBean.DataBean dataBean = getDataItem(position);

            ViewHolder viewHolder;

            // A new row is inflated only when there is no view to reuse; its ViewHolder is kept in
            // the view tag so reused rows skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.ass_list_item_settle_waybill, null);

                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Only the first row hides its top line; both branches set visibility because a reused
            // row may arrive in either state.
            if (position == 0) {
                viewHolder.mLineTop.setVisibility(View.GONE);
            } else {
                viewHolder.mLineTop.setVisibility(View.VISIBLE);
            }

            viewHolder.mTvWaybill.setText(String.format("运单号：%s", dataBean.orderNum));

            viewHolder.mTvCostIn.setText(String.format("收款：%s元", dataBean.total));

            viewHolder.mTvInfo.setText(buildExpenseText(dataBean.expense));

            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind(this, view) in the constructor, through the
         * matching ViewHolder_ViewBinding class.
         */
        class ViewHolder  {
            @BindView(R.id.line_top)
            View mLineTop;
            @BindView(R.id.tv_waybill)
            TextView mTvWaybill;
            @BindView(R.id.tv_cost_in)
            TextView mTvCostIn;
            @BindView(R.id.tv_info)
            TextView mTvInfo;
            @BindView(R.id.ll_container)
            LinearLayout mLlContainer;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Keeps its own list of pay-mode rows and draws one row for each entry.
     */
    class SettlePayModeListAdapter extends BaseAdapter { // 支付方式列表Adapter

        private Context context;

        private ArrayList<SettleWaybillDetailInfo.PayInfoBean> items = new ArrayList<>();

        public SettlePayModeListAdapter(Context context) {
            this.context = context;
        }

        public SettleWaybillDetailInfo.PayInfoBean getPayModeItem(int position) {
            return items.get(position);
        }

        /**
         * Replaces rather than appends, in the same way as the waybill adapter.
         */
        public void setData(Collection<SettleWaybillDetailInfo.PayInfoBean> coll) {
            items.clear();
            items.addAll(coll);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getPayModeItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SettleWaybillDetailInfo.PayInfoBean payInfoBean = getPayModeItem(position);

            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.ass_list_item_settle_pay_mode, null);

                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mTvPayMode.setText(payInfoBean.payMode);

            viewHolder.mTvCost.setText(String.format("%s元", payInfoBean.amount));

            // TextUtils.isEmpty treats null as empty, so the info line is hidden when bank name
            // and number are both null or "".
            if (TextUtils.isEmpty(payInfoBean.bankName) && TextUtils.isEmpty(payInfoBean.bankNum)) {
                viewHolder.mTvInfo.setVisibility(View.GONE);
            } else {
                // a recycled row may have hidden the info text
                viewHolder.mTvInfo.setVisibility(View.VISIBLE);
                // With both values present they are joined by "、"; with one, only that one is
                // shown.
                if (!TextUtils.isEmpty(payInfoBean.bankName) && !TextUtils.isEmpty(payInfoBean.bankNum)) {
                    // A bank name "X" and number "01" give "X、01".
                    viewHolder.mTvInfo.setText(String.format("%s、%s", payInfoBean.bankName, payInfoBean.bankNum));
                } else {
                    viewHolder.mTvInfo.setText(TextUtils.isEmpty(payInfoBean.bankName) ? payInfoBean.bankNum : payInfoBean.bankName);
                }
            }

            // The last row shows mViewLine and hides mViewMarginlefLine; with three rows,
            // positions 0 and 1 show mViewMarginlefLine and position 2 shows mViewLine.
            if (position == getCount() - 1) {
                viewHolder.mViewMarginlefLine.setVisibility(View.GONE);
                viewHolder.mViewLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mViewMarginlefLine.setVisibility(View.VISIBLE);
                viewHolder.mViewLine.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder  {
            @BindView(R.id.tv_pay_mode)
            TextView mTvPayMode;
            @BindView(R.id.tv_cost)
            TextView mTvCost;
            @BindView(R.id.tv_info)
            TextView mTvInfo;
            @BindView(R.id.view_marginlef_line)
            View mViewMarginlefLine;
            @BindView(R.id.view_line)
            View mViewLine;
            @BindView(R.id.ll_container)
            LinearLayout mLlContainer;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Puts the id under "id" in a bundle passed as the extra "default_bundle_key"; initViews reads
     * "id" through getBundle().
     */
    public static void start(Activity activity, String stID) {
        Bundle bundle = new Bundle();
        bundle.putString("id", stID);

        Intent intent = new Intent(activity, SettleWaybillDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }
}
