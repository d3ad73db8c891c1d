/*
 * Shows a paged bill table for one phone number and returns the chosen bill's snap id to the
 * activity that started it. onCreate reads the phone, initViews wires the split table, the
 * floating header and the scroll callbacks, and loadBills asks the presenter for one page. The
 * answer comes back through onLoaded or onError. onLoaded updates the paging fields, then showBill
 * fills the summary and both adapters. The filter fields (billType, senderPhone, receiverPhone),
 * the page cursor and the isRefresh/firstLoad flags are shared by the scroll listener, the
 * selector menu and the load callbacks. Together they decide whether the next page replaces the
 * rows or is appended to them.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.chat.AccountCallbacks;
import com.talritix.manager.chat.presenter.AccountInfoPresenter;
import com.talritix.manager.model.entity.message.MMAccountInfo;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.LeftScrollTableView;
import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.SyncHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BillForShareActivity extends BaseToolbarActivity implements AccountCallbacks.Result {
    @BindView(R2.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R2.id.leftTitleScrollFloat)
    SyncHorizontalScrollView leftTitleScrollFloat;
    @BindView(R2.id.ll_header_float)
    LinearLayout llHeaderFloat;
    @BindView(R2.id.tableView)
    LeftScrollTableView tableView;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.scrollView)
    SmartScrollView scrollView;
    @BindView(R2.id.sendBill)
    Button sendBill;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.iv_bill_selector_icon)
    ImageView ivBillSelectorIcon;
    @BindView(R2.id.tv_bill_selector_content)
    TextView tvBillSelectorContent;
    @BindView(R2.id.ll_bill_selector)
    LinearLayout llBillSelector;
    @BindView(R2.id.tv_bill_title)
    TextView tvBillTitle;
    @BindView(R2.id.tv_bill_desc)
    TextView tvBillDesc;
    @BindView(R2.id.tv_owe_fee)
    TextView tvOweFee;
    @BindView(R2.id.tv_pay_for_goods_title)
    TextView tvPayForGoodsTitle;
    @BindView(R2.id.tv_pay_for_goods)
    TextView tvPayForGoods;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.ll_error)
    LinearLayout errorLayout;
    @BindView(R2.id.tv_unclaimed_payment)
    TextView tvUnclaimedPayment;

    /**
     * Header rows handed to the table in initViews. Each adapter's rows inflate the same layout as
     * its header, which keeps the columns aligned.
     */
    View leftTitleView;
    View rightTitleView;
    /**
     * Label inside rightTitleView, kept so showBill can rename that header column to match the
     * notice type.
     */
    private TextView unclaimedPaymentView;

    private LayoutInflater inflater;
    private LeftContentAdapter leftAdapter;
    private RightContentAdapter rightAdapter;
    private AccountCallbacks.Progress presenter;

    private String phone;
    private String billType = "";
    private String dateRange = "";
    private String senderPhone = "";
    private String receiverPhone = "";
    /**
     * Paging state. pageIndex is the next page to request and is set from each response. snapId is
     * "0" until a bill has loaded, and that value is what onClick returns if nothing loaded.
     */
    private int maxRows = 300;
    private int pageSize = 20;
    private int pageIndex = 1;
    private String snapId = "0";
    private boolean hasMore = false;
    /**
     * True when the next response should replace the rows and false when it should be appended.
     * Only the bottom-of-scroll callback clears it.
     */
    private boolean isRefresh = true;
    private boolean firstLoad = true;

    /**
     * 滚动时调整左侧头部悬浮框的位置
     */
    private void updateHeaderFloat(int y) {
            // Example: with the table at top 400, a scroll offset of 0 keeps the header at 400
            // over the table's own title. An offset of 650 moves it to 650, so it follows the
            // scroll once the title would leave view.
            int top = Math.max(y, tableView.getTop());
            //改变悬浮头部位置
            llHeaderFloat.layout(0, top, llHeaderFloat.getWidth(), top + llHeaderFloat.getHeight());
    }

    public static void start(Activity activity, int requestCode, String phone) {
        Bundle bundle = new Bundle();

        // The phone is nested inside a Bundle under "bundle_key" instead of being put directly on
        // the Intent. onCreate reads it back through getExtras().
        bundle.putString("phone", phone);

        Intent newIntent = new Intent(activity, BillForShareActivity.class);
        newIntent.putExtra("bundle_key", bundle);
        activity.startActivityForResult(newIntent, requestCode);
    }

    private void initViews() {
        setMenuResId(R.menu.send_bill_menu);
        // The title is set in Chinese; in English it reads "Send bill".
        setupToolbar(  "发送账单", false);
        presenter = new AccountInfoPresenter(BillForShareActivity.this, BillForShareActivity.this);

        inflater = LayoutInflater.from(BillForShareActivity.this);
        // Inflated without a parent because the table takes ownership of these views in
        // setTitleViews.
        leftTitleView = inflater.inflate(R.layout.view_bill_left_title, null);
        rightTitleView = inflater.inflate(R.layout.view_bill_title_right, null);

        unclaimedPaymentView = (TextView) rightTitleView.findViewById(R.id.tv_unclaimed_payment);
        tableView.setTitleViews(leftTitleView, rightTitleView);
        leftAdapter = new LeftContentAdapter();
        rightAdapter = new RightContentAdapter();
        tableView.setContentAdapter(leftAdapter);
        // Both adapters always receive the same list in showBill, so the left and right halves
        // keep the same row count and order.
        tableView.setRightAdapter(rightAdapter);
        // Ties the floating header's horizontal scroll to the table's, so its columns stay over
        // the data.
        tableView.linkScrollView(leftTitleScrollFloat);
        scrollView.setOnScrollListener(new SmartScrollView.ScrollListener() {

            @Override
            public void onTop() {
                Log.i("TAG", "top");
            }

            @Override
            public void onScrolled(int scrollY) {
                updateHeaderFloat(scrollY);
            }

            @Override
            public void onBottom() {
                // Reaching the bottom switches to append mode before loading, so the next page is
                // added under the current rows. The page requested is the pageIndex advanced in
                // onLoaded.
                isRefresh = false;
                if (hasMore) {
                    loadBills();
                } else {
                    // The toast reads "No more data" in English.
                    showToast("没有更多数据");
                }
            }

            @Override
            public void onMiddle() {
                Log.i("TAG", "MILDDLE");
                // After a fresh load the view can land mid-list. It is scrolled back to the top
                // only once per refresh, until firstLoad is set again by the selector menu.
                if (firstLoad && isRefresh) {
                    scrollView.scrollTo(0, 0);
                    firstLoad = false;
                }

            }
        });

        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass. A layout pass can put the floating header back at
                // its default place, so it is moved to the current scroll offset again.
                updateHeaderFloat(scrollView.getScrollY());
            }
        });

        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current filter and page cursor unchanged.
                loadBills();
            }
        });

        // Defaults match the selector menu's first item, the sender's bill, so the first load
        // agrees with the menu. This step relies on phone being read before initViews is called.
        billType = "1";
        senderPhone = phone;

        // Date range is "start_end" in yyyy-MM-dd form, running from 150 days before today up to
        // today.
        this.dateRange = DateUtil.formatDaysFromNow("yyyy-MM-dd", - 5 * 30) + "_" + DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
    }

    private void showBill(MMAccountInfo info) {
        snapId = info.snapId;
        String accountDate = info.accountDate;

        try {
            // Converts the account date from the year/month/day form with Chinese characters to
            // "yyyy.MM.dd". If parsing fails, the text is shown unchanged.
            Date date = DateUtil.parseDate("yyyy年MM月dd日", accountDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

            accountDate = sdf.format(date);
        } catch (Exception e) {
            // keep the original date text when it cannot be parsed
        }

        // The text reads, in English, "Dear customer, your bill as of <date>".
        tvBillDesc.setText("尊敬的客户，截至" + accountDate + "您的账单");
        tvOweFee.setText(info.sum.needPayPrice);
        tvPayForGoods.setText(info.sum.coDeliveryToDo);

        // isRefresh picks replace or append. It is true after a filter change and false after a
        // bottom-of-scroll load.
        if (isRefresh){
            leftAdapter.replaceBills(info.list);
            rightAdapter.replaceBills(info.list);
        }else {
            leftAdapter.appendBills(info.list);
            rightAdapter.appendBills(info.list);
        }


        llBillSelector.setVisibility(View.VISIBLE);
        // The listener is set again on every load. Tapping opens the menu and switches the arrow
        // icon, and the menu's onDismiss switches it back.
        llBillSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorMenu();
                ivBillSelectorIcon.setImageResource(R.mipmap.top);
            }
        });

        tvBillTitle.setText("账单详情如下");

        // noticeType "1" labels the amount as payment still to be collected. Any other value,
        // including null, labels it as payment still to be paid. All three labels are updated so
        // the summary title, the header column and the floating header agree.
        if ("1".equals(info.noticeType)) {
            tvPayForGoodsTitle.setText("待领取货款（元）");
            unclaimedPaymentView.setText("未领货款");
            tvUnclaimedPayment.setText("未领货款");
        } else {
            tvPayForGoodsTitle.setText("待缴纳货款（元）");
            unclaimedPaymentView.setText("未收货款");
            tvUnclaimedPayment.setText("未收货款");
        }
    }

    private void loadBills() {
        // Sends the current filter, date range, row limit, snap id and page cursor to the
        // presenter. The result arrives later through onLoaded or onError.
        presenter.onProgress(billType, dateRange, senderPhone, receiverPhone, maxRows, snapId, pageSize, pageIndex);
    }

    public void showSelectorMenu() {
        // Position 0 is the sender's bill and position 1 is the receiver's bill. The phone moves
        // to the matching side, and the other side is cleared.
        final String[] items = {"发货人账单", "收货人账单"};
        ActionSheet.createBuilder(BillForShareActivity.this, getFragmentManager())
                .setCancelText(getString(R.string.cancel))
                .setItems(items)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet sheet, int position) {
                        switch (position) {
                            case 0:
                                billType = "1";
                                senderPhone = phone;
                                receiverPhone = "";
                                break;
                            case 1:
                                billType = "2";
                                senderPhone = "";
                                receiverPhone = phone;
                                break;
                        }
                        tvBillSelectorContent.setText(items[position]);
                        // A new filter starts again from page 1 in replace mode and re-arms the
                        // one-time scroll to the top.
                        isRefresh = true;
                        firstLoad = true;
                        pageIndex = 1;
                        loadBills();
                    }

                    @Override
                    public void onDismiss(ActionSheet sheet, boolean isCancel) {
                        ivBillSelectorIcon.setImageResource(R.mipmap.bottom);
                    }
                })
                .showDialog();
    }

    @Override
    public void onLoaded(MMAccountInfo data) {
        // The paging values come from the response. Example: pageIndex 2, pageSize 20 and total 45
        // give 40 < 45, so hasMore is true and the next request asks for page 3. With total 40
        // there is no further page.
        hasMore = data.pageIndex * data.pageSize < data.total;
        pageIndex = data.pageIndex + 1;
        // pageIndex and hasMore are updated before the rows are shown, so a bottom-of-scroll event
        // fired by the new rows already asks for the following page.
        showBill(data);
        errorLayout.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        // Hides the table and shows the error layout, whose click handler retries loadBills.
        errorLayout.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        showToast(msg);

    }

    @OnClick(R2.id.sendBill)
    public void onClick() {
        Intent intent = new Intent();
        // Returns whatever snapId the last successful load set to the caller of
        // startActivityForResult.
        intent.putExtra("snap_id", snapId);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_for_share);
        // Views are bound right after setContentView, because initViews and every load use the
        // bound fields.
        ButterKnife.bind(this);

        // The phone must be read before initViews, which copies it into senderPhone. initViews
        // must run before loadBills, because it creates the presenter.
        phone = getExtras().getString("phone");
        initViews();
        loadBills();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.close) {
            // Closing finishes without setResult, so the caller gets the default RESULT_CANCELED
            // and no snap id.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the right half of the table, the two amount columns, from the same bill list as the
     * left adapter.
     */
    class RightContentAdapter extends BaseAdapter {
        ArrayList<MMAccountInfo.BillDetail> bills;

        public RightContentAdapter() {
            bills = new ArrayList<>();
        }

        /**
         * The list is copied into this adapter's own list. Later changes to dataList itself do not
         * reach the rows until the next replace or append.
         */
        public void replaceBills(ArrayList<MMAccountInfo.BillDetail> dataList) {
            bills.clear();
            bills.addAll(dataList);
            notifyDataSetChanged();
        }

        public void appendBills(ArrayList<MMAccountInfo.BillDetail> dataList) {
            bills.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return bills.size();
        }

        @Override
        public Object getItem(int position) {
            return bills.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MMAccountInfo.BillDetail detail = bills.get(position);
            ViewHolder holder;

            if (convertView == null) {
                // Rows reuse the right header's layout, so their columns line up with it. The
                // holder is stored in the view's tag for recycled views.
                convertView = inflater.inflate(R.layout.view_bill_title_right, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Even and odd positions get different backgrounds. The colour is set on every call,
            // because a recycled view may carry the other row's colour.
            if (position % 2 == 0) {
                holder.llRightContainer.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            } else {
                holder.llRightContainer.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
            }

            holder.tvOweFee.setText(detail.needPayPrice);
            holder.tvUnclaimedPayment.setText(detail.coDeliveryToDo);

            // The text colour is reset for each row, so a recycled view always ends up with the
            // same colour.
            holder.tvOweFee.setTextColor(getResources().getColor(R.color.color_2e2e2e));
            holder.tvUnclaimedPayment.setTextColor(getResources().getColor(R.color.color_2e2e2e));

            return convertView;
        }

        class ViewHolder {
            @BindView(R2.id.tv_owe_fee)
            TextView tvOweFee;
            @BindView(R2.id.tv_unclaimed_payment)
            TextView tvUnclaimedPayment;

            @BindView(R2.id.ll_right_container)
            LinearLayout llRightContainer;

            ViewHolder(View view) {
                // Fills the fields above through the matching ViewBinding class. A view missing
                // from the row layout fails here.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Fills the left half of the table with the bill's identifying columns. Each row's position
     * matches the right adapter's row for the same bill.
     */
    class LeftContentAdapter extends BaseAdapter {
        ArrayList<MMAccountInfo.BillDetail> bills;

        public LeftContentAdapter() {
            bills = new ArrayList<>();
        }

        public void replaceBills(ArrayList<MMAccountInfo.BillDetail> dataList) {
            bills.clear();
            bills.addAll(dataList);
            notifyDataSetChanged();
        }

        public void appendBills(ArrayList<MMAccountInfo.BillDetail> dataList) {
            bills.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return bills.size();
        }

        @Override
        public Object getItem(int position) {
            return bills.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MMAccountInfo.BillDetail detail = bills.get(position);
            ViewHolder holder;

            if (convertView == null) {
                // Rows reuse the left header's layout, so each column sits under its title.
                convertView = inflater.inflate(R.layout.view_bill_left_title, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvId.setText(detail.index);
            holder.tvWaybillNum.setText(detail.orderNum);
            holder.tvStartDate.setText(detail.billingDate);
            holder.tvStartStation.setText(detail.startCity);
            holder.tvToStation.setText(detail.toCity);
            holder.tvTotalMoney.setText(detail.totalFreightPrice);
            holder.tvGoodsName.setText(detail.goodsName);
            holder.tvGoodsWeight.setText(detail.weight);
            holder.tvVolume.setText(detail.consigneeName);
            holder.tvGoodsNum.setText(detail.number);

            // Alternating backgrounds by position, as in the right adapter, so both halves of a
            // row share a colour.
            if (position % 2 == 0) {
                holder.llLeftContainer.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            } else {
                holder.llLeftContainer.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
            }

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
            return convertView;
        }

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
                // Binds the eleven fields above through the matching ViewBinding class when the
                // row is first inflated.
                ButterKnife.bind(this, view);
            }
        }
    }
}
