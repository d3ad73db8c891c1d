/*
 * Shows a paged, filterable history of one kind of fare payment, chosen by a vehicle-type code
 * from 91 to 94 passed in at start. onCreate reads that code, builds the title and a search panel,
 * then refreshes. loadData works out the next page number from the rows already held and asks
 * TradeHistoryRequest for that page, which reports back through onPayFareHistoryLoaded or
 * onPayFareHistoryError. The search panel opens a filter screen whose result replaces the stored
 * filter fields and starts a new refresh, and each row fills its text by the same type code.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.payment.PayFareHistoryContract;
import com.talritix.assistant.model.entity.account.TradeInfo;
import com.talritix.assistant.payment.fare.TradeHistoryRequest;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

public class FinancePayHistoryListActivity extends ListRefreshActivity implements PayFareHistoryContract.Callback2 {
    private int payVehicleType;
    private SearchPanelView searchPanel;
    /**
     * Request code shared by the filter launch and the check in onActivityResult. Both read it at
     * call time.
     */
    public static int filterRequestCode = 1000;
    /**
     * Default window for the first query: dates formatted as yyyy-MM-dd at day offsets -30 and 0.
     * They are kept until a filter result replaces them.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * payee, cardNum and openBank stay null until a filter result arrives, so the first query
     * passes them to the presenter as null.
     */
    private String payee;
    private String cardNum;
    private String openBank;
    /**
     * Page number of the latest request. loadData sets it, and it is read when the result arrives
     * to decide whether more pages remain.
     */
    private int pageCount = 0;

    private TradeHistoryRequest presenter;

    /**
     * The type is nested in a bundle under default_bundle_key. initData reads it back through
     * getBundle, and the filter screen exchange uses the same key.
     */
    public static void start(Activity activity, int payVehicleType) {
        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putInt("pay_vehicle_type", payVehicleType);
        intent.putExtra("default_bundle_key", args);
        intent.setClass(activity, FinancePayHistoryListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * initData must run first: setupViews switches on payVehicleType and loadData needs the
     * presenter. autoRefresh comes last, once the list and panel exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initData();
        setupViews();
        autoRefresh();
    }

    private void setupViews() {
        initRecyclerView();
        // Only codes 91 to 94 set a title. Any other code leaves initAppBar uncalled.
        switch (payVehicleType){
            case 91:
                initAppBar("大车费支付历史", true);
                break;
            case 92:
                initAppBar("提货费支付历史", true);
                break;
            case 93:
                initAppBar("送货费支付历史", true);
                break;
            case 94:
                initAppBar("短驳费支付历史", true);
                break;
        }
        searchPanel = new SearchPanelView(this, 1);
        addView(searchPanel, 1, 4);
        // The current filter values go to the filter screen under the same bundle key, and the
        // edited values come back in onActivityResult.
        searchPanel.setOnShowPanelClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                args.putString("payee", payee);
                args.putString("card_num", cardNum);
                args.putString("open_bank", openBank);
                args.putString("start_time", startTime);
                args.putString("end_time", endTime);
                Intent intent = new Intent(FinancePayHistoryListActivity.this, PayFinancePayHistoryFilterActivity.class);
                intent.putExtra("default_bundle_key", args);
                startActivityForResult(intent, filterRequestCode);
            }
        });
    }

    private void initData() {
        // A missing type defaults to 91, the first titled case.
        payVehicleType = getBundle().getInt("pay_vehicle_type", 91);
        presenter = new TradeHistoryRequest(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for filterRequestCode that carries data is applied. A cancelled filter
        // screen leaves the current filter and list untouched.
        if(resultCode == RESULT_OK && data != null && requestCode == filterRequestCode){
            Bundle bundle = data.getBundleExtra("default_bundle_key");
            // Every key falls back to an empty string, so any field the filter screen omits clears
            // its earlier value, including the date range.
            this.payee = bundle.getString("payee", "");
            this.cardNum = bundle.getString("card_num", "");
            this.openBank = bundle.getString("open_bank", "");
            this.startTime = bundle.getString("start_time", "");
            this.endTime = bundle.getString("end_time", "");
            // Reloads the list so it reflects the new filter.
            autoRefresh();
        }
        // The superclass runs for every result, whether applied or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With pageCount 2 and a total count of 45, 40 < 45 reports more pages. At page 3, 60 is not
     * below 45, so loading stops.
     */
    @Override
    public void onPayFareHistoryLoaded(TradeInfo data) {
        // more pages remain while the loaded pages of 20 stay below the total count
        onDataLoaded(data.data, pageCount*20 < data.totalInfo.count);
    }

    /**
     * A failed request shows the message and ends the refresh with false, leaving pageCount at the
     * page that failed.
     */
    @Override
    public void onPayFareHistoryError(String message) {
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public void loadData(ArrayList<?> list, int totalSize) {
        // next page number from the items already loaded
        pageCount = (list.size()/totalSize) + 1;
        // The bank value 全部 is sent as an empty string. Page size, page number and type code all
        // go as strings.
        presenter.showPayFareHistory(startTime, endTime, payee, cardNum,
                "全部".equals(openBank) ? "" : openBank, totalSize+"",
                pageCount+"", payVehicleType+"");
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Each row is inflated against parent for its layout params but not attached to it.
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.ass_layout_list_item_finace_pay_history_view, parent, false));
            }
        };
    }

    /**
     * An inner class, so rows read the activity's payVehicleType and launch the detail screen from
     * the activity.
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_need_pay)
        TextView mTvNeedPay;
        @BindView(R2.id.tv_pay_status)
        TextView mTvPayStatus;
        @BindView(R2.id.tv_item0_title)
        TextView mTvItem0Title;
        @BindView(R2.id.tv_item0_info)
        TextView mTvItem0Info;
        @BindView(R2.id.ll_item0)
        LinearLayout mLlItem0;
        @BindView(R2.id.tv_item1_title)
        TextView mTvItem1Title;
        @BindView(R2.id.tv_item1_info)
        TextView mTvItem1Info;
        @BindView(R2.id.ll_item1)
        LinearLayout mLlItem1;
        @BindView(R2.id.tv_item2_title)
        TextView mTvItem2Title;
        @BindView(R2.id.tv_item2_info)
        TextView mTvItem2Info;
        @BindView(R2.id.ll_item2)
        LinearLayout mLlItem2;
        @BindView(R2.id.tv_item3_title)
        TextView mTvItem3Title;
        @BindView(R2.id.tv_item3_info)
        TextView mTvItem3Info;
        @BindView(R2.id.ll_item3)
        LinearLayout mLlItem3;
        @BindView(R2.id.iv_status)
        ImageView mIvStatus;
        /**
         * The item from the latest bindItem call. clickContent reads its tradeId, so a recycled
         * holder opens the row it currently shows.
         */
        TradeInfo.DataBean datas;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields and the ll_content click through this holder's view
            // binding.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int pos) {
            this.datas = (TradeInfo.DataBean) item;
            // The amount is shown as its absolute value, formatted as a double. For example, a
            // parsed -150.5 shows as 150.5元 and 150 shows as 150.0元.
            mTvNeedPay.setText(String.format("%s元", String.valueOf(Math.abs(NumberUtils.parseNumber(datas.amount).doubleValue()))));
            mTvPayStatus.setText(String.format("支付时间：%s", datas.createTime));
            mTvItem0Title.setText("收款账号：");
            // Receiver, card number and bank are joined by two spaces on one row.
            mTvItem0Info.setText(datas.trFareInfo.pfReceiver + "  " + datas.trFareInfo.pfCardNum + "  " + datas.trFareInfo.pfOpenBank);
            // Type 91 uses rows 1 to 3 for driver, line and departure time. Types 92 to 94 hide
            // rows 2 and 3 and put the remark in row 1. The type is fixed for the activity, so
            // every holder takes the same branch and none needs rows 2 and 3 visible after they
            // are hidden.
            switch (payVehicleType) {
                case 91:
                    mTvItem1Title.setText("司机信息：");
                    mTvItem1Info.setText(datas.trFareInfo.bDrName + "  " + datas.trFareInfo.bDrPhone);
                    mTvItem2Title.setText("线路信息：");
                    mTvItem2Info.setText(datas.trFareInfo.lineName);
                    mTvItem3Title.setText("发车时间：");
                    mTvItem3Info.setText(datas.trFareInfo.truckT);
                    break;
                case 92:
                case 93:
                case 94:
                    mLlItem2.setVisibility(View.GONE);
                    mLlItem3.setVisibility(View.GONE);
                    mTvItem1Title.setText("备注信息：");
                    mTvItem1Info.setText(datas.trFareInfo.remark);
                    break;
            }
            // A consumeState of 5 takes precedence and shows the cancelled icon. Otherwise
            // pfOpStatus 3 shows the failed icon, and any other state hides the icon. Every branch
            // sets visibility, so a recycled row never keeps a stale icon.
            if ("5".equals(datas.consumeState)) {
                mIvStatus.setVisibility(View.VISIBLE);
                //支付信息 已撤销
                mIvStatus.setImageResource(R.drawable.ass_icon_pay_cancel);
            } else {
                if ("3".equals(datas.trFareInfo.pfOpStatus)) {
                    mIvStatus.setVisibility(View.VISIBLE);
                    //支付信息 支付失败
                    mIvStatus.setImageResource(R.drawable.ass_icon_pay_fail);
                } else {
                    mIvStatus.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R2.id.ll_content)
        void clickContent() {

            // Opens the trade detail for the bound item's tradeId, using the fixed record path and
            // an empty final argument.
            AccountTradeDetailActivity.launch(FinancePayHistoryListActivity.this, "/api/Trade/Trade/getTradeRecord", datas.tradeId, "");

        }
    }
}
