/*
 * Shows a paged bill detail: onCreate reads the notice id and sender flag from the extras, builds
 * a two-part table whose left and right adapters are fed the same row list, and asks the presenter
 * for page 1. The presenter answers through onLoaded or onError. onLoaded updates the paging
 * state, then bindAccountInfo fills the header texts and either replaces or appends rows depending
 * on isFirstPage. Reaching the bottom of the scroll view requests the next page while hasMore
 * holds, and tapping the error layout repeats the request. A floating header is re-placed on every
 * scroll and every global layout.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.library.util.DateUtil;
import com.talritix.manager.chat.AccountInfoCallbacks;
import com.talritix.manager.model.entity.message.MMAccountInfo;
import com.talritix.manager.chat.presenter.ProgressAccountPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.LeftScrollTableView;
import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.SyncHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements AccountInfoCallbacks.Result so the presenter created in initViews can deliver pages
 * back through onLoaded and onError.
 */
public class BillDetailActivity extends BaseToolbarActivity implements AccountInfoCallbacks.Result {

    @BindView(R2.id.left_title_scroll_float)
    SyncHorizontalScrollView leftTitleScrollFloat;
    @BindView(R2.id.ll_header_float)
    LinearLayout llHeaderFloat;
    @BindView(R2.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R2.id.ll_content)
    SmartScrollView llContent;
    @BindView(R2.id.table_view)
    LeftScrollTableView tableView;
    /**
     * Not bound by annotation; both title views are inflated in initViews and handed to tableView.
     */
    View leftTitleView;
    View rightTitleView;
    @BindView(R2.id.tv_bill_desc)
    TextView tvBillDesc;
    @BindView(R2.id.tv_owe_fee)
    TextView tvOweFee;
    @BindView(R2.id.tv_pay_for_goods)
    TextView tvPayForGoods;
    @BindView(R2.id.tv_bill_title)
    TextView tvBillTitle;
    @BindView(R2.id.tv_pay_for_goods_title)
    TextView tvPayForGoodsTitle;
    private LayoutInflater inflater;
    private LeftContentAdapter leftAdapter;
    private RightContentAdapter rightAdapter;
    @BindView(R2.id.tv_table_company_subscript)
    TextView tvTableCompanySubscript;
    @BindView(R2.id.tv_table_time_subscript)
    TextView tvTableTimeSubscript;
    @BindView(R2.id.ll_table_subscript)
    LinearLayout llTableSubscript;
    @BindView(R2.id.error_layout)
    LinearLayout errorLayout;
    /**
     * The label inside the inflated right title view, separate from the bound tvUnclaimedPayment;
     * both get the same text in bindAccountInfo.
     */
    private TextView unclaimedPaymentText;
    @BindView(R2.id.tv_unclaimed_payment)
    TextView tvUnclaimedPayment;

    /**
     * Lets the jump back to the top in onMiddle happen at most once.
     */
    private boolean initialScroll = true;
    /**
     * True until onBottom first fires. It is never set back to true, so once it is cleared every
     * later result is appended.
     */
    private boolean isFirstPage = true;

    private AccountInfoCallbacks.Progress presenter;
    /**
     * Rows requested per page.
     */
    private int pageSize = 20;
    /**
     * One-based number of the next page to request; onLoaded sets it from the response.
     */
    private int pageIndex = 1;
    private boolean hasMore;
    /**
     * Set while a request is in flight so onBottom cannot start a second one; onLoaded and onError
     * both clear it.
     */
    private boolean isLoading;
    private String noticeId;
    private boolean isSender;


    /**
     * Must run after ButterKnife.bind, because it dereferences the bound tableView, llContent and
     * parentLayout, and before loadData, which needs presenter.
     */
    private void initViews() {
        presenter = new ProgressAccountPresenter(this, this);

        inflater = LayoutInflater.from(this);
        leftTitleView = inflater.inflate(R.layout.view_bill_left_title, null);
        rightTitleView = inflater.inflate(R.layout.view_bill_title_right, null);
        // Kept so bindAccountInfo can switch this label between the sender and receiver wording.
        unclaimedPaymentText = (TextView) rightTitleView.findViewById(R.id.tv_unclaimed_payment);

        tableView.setTitleViews(leftTitleView, rightTitleView);

        leftAdapter = new LeftContentAdapter();
        rightAdapter = new RightContentAdapter();
        // Both adapters are set separately but receive the same list in bindAccountInfo, so left
        // and right rows line up by position.
        tableView.setContentAdapter(leftAdapter);
        tableView.setRightAdapter(rightAdapter);

        tableView.linkScrollView(leftTitleScrollFloat);

        llContent.setOnScrollListener(new SmartScrollView.ScrollListener() {
            @Override
            public void onTop() {
            }

            @Override
            public void onScrolled(int y) {
                // Every scroll step re-places the floating header for the new offset.
                updateHeaderPosition(y);
            }

            @Override
            public void onBottom() {
                // Bottom events can repeat while a page is still loading; they are ignored until
                // onLoaded or onError clears the flag.
                if (isLoading) {
                    return;
                }
                // Cleared even when no request follows, so all later results append.
                isFirstPage = false;
                if (hasMore) {
                    loadData();
                } else {
                    // Shows a no-more-data toast instead of requesting a page past the end.
                    showToast("没有更多数据");
                }
            }

            @Override
            public void onMiddle() {
                // Only on the first page, and only once, the first onMiddle scrolls the content
                // back to the top.
                if (initialScroll && isFirstPage) {
                    llContent.scrollTo(0, 0);
                    initialScroll = false;
                }
            }
        });

        // A layout pass puts llHeaderFloat back at its laid-out position, undoing the manual
        // layout call. Reapplying the current scroll offset after each pass restores the pinned
        // position.
        ViewTreeObserver vto = parentLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateHeaderPosition(llContent.getScrollY());
            }
        });
    }

    // Keeps the floating header at the table top until the content scrolls past it
    private void updateHeaderPosition(int y) {
        // Example: with tableTop 300 and scroll y 120, realTop is 300 and the header stays at the
        // table top; with y 450, realTop is 450 and the header follows the scroll offset.
        int tableTop = tableView.getTop();
        int realTop = Math.max(y, tableTop);
        // Calls layout directly with the current width and height, so only the vertical position
        // changes and no new layout is requested.
        llHeaderFloat.layout(0, realTop, llHeaderFloat.getWidth(), realTop + llHeaderFloat.getHeight());
    }

    /**
     * The extras go in a nested Bundle under "bundle_key". The "noticeId " key, trailing space
     * included, must match the spelling onCreate reads.
     */
    public static void start(Activity activity, String noticeId, boolean isSender) {
        Bundle bundle = new Bundle();
        bundle.putString("noticeId ", noticeId);
        bundle.putBoolean("isSender", isSender);
        Intent intent = new Intent(activity, BillDetailActivity.class);
        intent.putExtra("bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Binding has to precede initViews, which uses the bound views.
        ButterKnife.bind(this);

        final Bundle extras = getExtras();
        noticeId = extras.getString("noticeId ");
        isSender = extras.getBoolean("isSender");
        initViews();

        // The first request is for page 1 with isFirstPage still true, so its rows replace the
        // empty adapters.
        loadData();
    }

    /**
     * Requests page pageIndex of pageSize rows; the result arrives through onLoaded or onError,
     * and both clear isLoading.
     */
    private void loadData() {
        isLoading = true;
        presenter.onProgress(noticeId, pageSize, pageIndex);
    }

    private void bindAccountInfo(MMAccountInfo info) {

        if (isSender) {
            // The toolbar title comes from the launch flag isSender, while the table wording below
            // comes from the response's noticeType.
            setupToolbar(info.titleSender, true);
        } else {
            setupToolbar(info.titleReceiver, true);
        }

        // The raw accountDate is the fallback; if parsing or formatting throws, the string is
        // shown as received.
        String dateStr = info.accountDate;
        try {
            // A year-month-day value written with Chinese unit characters is reformatted here to a
            // dotted year.month.day.
            Date date = DateUtil.parseDate("yyyy年MM月dd日", info.accountDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            dateStr = sdf.format(date);
        } catch (Exception ignored) {
        }
        tvBillDesc.setText("尊敬的客户，截至" + dateStr + "您的账单");

        // Both totals come from info.sum, so the response must carry a non-null sum.
        tvOweFee.setText(info.sum.needPayPrice);
        tvPayForGoods.setText(info.sum.coDeliveryToDo);

        // noticeType "1" selects the sender wording; any other value, null included, selects the
        // receiver wording. The header label and the title-row label are set together so they
        // match.
        if ("1".equals(info.noticeType)) {
            // 发货人账单
            tvBillTitle.setText("发货人账单详情如下");
            tvPayForGoodsTitle.setText("待领取货款（元）");
            unclaimedPaymentText.setText("未领货款");
            tvUnclaimedPayment.setText("未领货款");
        } else {
            // 收货人账单
            tvBillTitle.setText("收货人账单详情如下");
            tvPayForGoodsTitle.setText("待缴纳货款（元）");
            unclaimedPaymentText.setText("未收货款");
            tvUnclaimedPayment.setText("未收货款");
        }

        // The first page replaces the rows, which also clears the old rows on a reload; later
        // pages append. Both adapters get the same list so positions stay aligned.
        if (isFirstPage) {
            leftAdapter.replaceItems(info.list);
            rightAdapter.replaceItems(info.list);
        } else {
            leftAdapter.appendItems(info.list);
            rightAdapter.appendItems(info.list);
        }

        tvTableCompanySubscript.setText(info.companyName);
        // The subscript shows the raw accountDate, not the reformatted dateStr.
        tvTableTimeSubscript.setText(info.accountDate);
    }

    @Override
    public void onLoaded(MMAccountInfo info) {
        // Example: pageIndex 2, pageSize 20, total 45 gives 40 < 45, so hasMore is true and the
        // next request asks for page 3. With total 40, hasMore is false.
        hasMore = info.pageIndex * info.pageSize < info.total;
        // Taken from the response rather than incremented locally, so paging follows the page the
        // server reports.
        pageIndex = info.pageIndex + 1;
        isLoading = false;

        bindAccountInfo(info);

        errorLayout.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        // pageIndex is left unchanged, so the retry through onClick requests the same page again.
        isLoading = false;
        errorLayout.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        showToast(msg);
    }


    /**
     * Feeds the left part of the table; its rows must stay in the same order as
     * RightContentAdapter's.
     */
    class LeftContentAdapter extends BaseAdapter {
        ArrayList<MMAccountInfo.BillDetail> items = new ArrayList<>();

        public LeftContentAdapter() {
        }

        /**
         * newItems must be non-null, because addAll throws on null.
         */
        public void replaceItems(ArrayList<MMAccountInfo.BillDetail> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        public void appendItems(ArrayList<MMAccountInfo.BillDetail> newItems) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, since the rows carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final MMAccountInfo.BillDetail info = items.get(position);

            ViewHolder holder;
            View view;
            // A recycled row keeps its holder in the view tag, so only new rows inflate and look
            // up their views.
            if (convertView == null) {
                // Rows reuse the left title layout, so their columns line up with the title.
                view = inflater.inflate(R.layout.view_bill_left_title, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            holder.tvId.setText(info.index);
            holder.tvWaybillNum.setText(info.orderNum);
            holder.tvStartDate.setText(info.billingDate);
            holder.tvStartStation.setText(info.startCity);
            holder.tvToStation.setText(info.toCity);
            holder.tvTotalMoney.setText(info.totalFreightPrice);
            holder.tvGoodsName.setText(info.goodsName);
            holder.tvGoodsWeight.setText(info.weight);
            holder.tvVolume.setText(info.consigneeName);
            holder.tvGoodsNum.setText(info.number);

            // Alternates the row background: positions 0, 2, 4 get color_ffffff and odd positions
            // get color_f4f4f4. It is set on every bind, so a recycled row gets the color for its
            // new position.
            if (position %2 == 0) {
                holder.llLeftContainer.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            } else {
                holder.llLeftContainer.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
            }

            // Text colors are applied on every bind, for new and recycled rows alike.
            holder.tvId.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvWaybillNum.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvStartDate.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvStartStation.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvToStation.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvTotalMoney.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvGoodsName.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvGoodsWeight.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvVolume.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvGoodsNum.setTextColor(getResources().getColor(R.color.color_2e2e2e));

            return view;
        }


        /**
         * ButterKnife.bind fills these fields from the row view; the holder lives in the row's
         * tag.
         */
        class ViewHolder {
            @BindView(R2.id.tv_id)
            TextView tvId;
            @BindView(R2.id.tv_waybill_num)
            TextView tvWaybillNum;
            @BindView(R2.id.tv_start_date)
            TextView tvStartDate;
            @BindView(R2.id.tv_start_station)
            TextView tvStartStation;
            @BindView(R2.id.tv_to_station)
            TextView tvToStation;
            @BindView(R2.id.tv_total_money)
            TextView tvTotalMoney;
            @BindView(R2.id.tv_goods_name)
            TextView tvGoodsName;
            @BindView(R2.id.tv_goods_weight)
            TextView tvGoodsWeight;
            @BindView(R2.id.tv_volume)
            TextView tvVolume;
            @BindView(R2.id.tv_goods_num)
            TextView tvGoodsNum;
            @BindView(R2.id.ll_left_container)
            LinearLayout llLeftContainer;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Feeds the right part of the table, with one row per item in the same order as the left
     * adapter.
     */
    class RightContentAdapter extends BaseAdapter {
        ArrayList<MMAccountInfo.BillDetail> items = new ArrayList<>();

        public RightContentAdapter() {
        }

        /**
         * Same contract as the left adapter: null newItems throws, and the list is cleared first.
         */
        public void replaceItems(ArrayList<MMAccountInfo.BillDetail> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        public void appendItems(ArrayList<MMAccountInfo.BillDetail> newItems) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final MMAccountInfo.BillDetail info = items.get(position);

            ViewHolder holder;
            View view;
            if (convertView == null) {
                // Rows reuse the right title layout, so their columns match the title row.
                view = inflater.inflate(R.layout.view_bill_title_right, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Same even/odd background rule as the left rows, so a row's two halves share a color.
            if (position %2 == 0) {
                holder.llRightContainer.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            } else {
                holder.llRightContainer.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
            }

            // Row values come from each item, while the header totals in bindAccountInfo come from
            // info.sum.
            holder.tvOweFee.setText(info.needPayPrice);
            holder.tvUnclaimedPayment.setText(info.coDeliveryToDo);

            holder.tvOweFee.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvUnclaimedPayment.setTextColor(getResources().getColor(R.color.color_2e2e2e));

            return view;
        }


        class ViewHolder {
            @BindView(R2.id.ll_right_container)
            LinearLayout llRightContainer;
            @BindView(R2.id.tv_owe_fee)
            TextView tvOweFee;
            @BindView(R2.id.tv_unclaimed_payment)
            TextView tvUnclaimedPayment;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Retries the request for the current pageIndex; it does not check isLoading.
     */
    @OnClick(R2.id.error_layout)
    public void onClick() {
        loadData();
    }
}
