/*
 * Collects waybill search criteria on one screen and hands them back to the calling activity as
 * result extras. onCreate inflates the layout, binds the views and then runs setupView. setupView
 * reads the "type" extra, which decides how the status row is labelled and shown, and it places a
 * date range picker inside mFlData. The picker listener checks each chosen range before keeping it
 * as startDate and endDate. A tap on the status text opens a three-item sheet that changes one of
 * signStatus, receiptFlag or printFlag, again according to type. The search button packs every
 * text input, both dates and all three status fields into an intent, sets it as the result and
 * finishes.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.CommonInputItemView;
import com.talritix.assistant.view.widget.DateRangeView;

/**
 * The bound fields below are assigned by SignSearchActivity_ViewBinding when ButterKnife.bind runs
 * in onCreate, so every one of them is null before that call.
 */
public class SignSearchActivity extends BaseToolbarActivity{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ciiv_receiver)
    CommonInputItemView mCiivReceiver;
    @BindView(R.id.ciiv_receiver_phone)
    CommonInputItemView mCiivReceiverPhone;
    @BindView(R.id.ciiv_sender)
    CommonInputItemView mCiivSender;
    @BindView(R.id.ciiv_sender_phone)
    CommonInputItemView mCiivSenderPhone;
    @BindView(R.id.ciiv_goods_name)
    CommonInputItemView mCiivGoodsName;
    @BindView(R.id.ciiv_goods_number)
    CommonInputItemView mCiivGoodsNumber;
    @BindView(R.id.fl_data)
    FrameLayout mFlData;
    @BindView(R.id.tv_sign_status_title)
    TextView tvSingStatusTitle;
    @BindView(R.id.tv_sign_status)
    TextView tvSingStatus;
    @BindView(R.id.ll_good_number_sign)
    LinearLayout llGoodNumberSign;
    @BindView(R.id.ll_sign_status)
    LinearLayout llSignStatus;
    @BindView(R.id.ciiv_waybill_num)
    CommonInputItemView mCiivWaybillNum;
    /**
     * Created in setupDatePicker and kept so the listener can reset it when a range is rejected.
     */
    private DateRangeView dateRangePicker;
    /**
     * Both dates stay null until the picker listener first runs, and they are passed to the result
     * exactly as they are, null included.
     */
    private String startDate;
    private String endDate;
    //签收状态
    private String signStatus = "unsigned";
    //提货单打印状态
    private String printFlag = "unprint";
    //收款状态
    private String receiptFlag = "unreceipt";
    /**
     * Only "unsign", "unreceipt", "unprint" and "all" change the layout or the sheet. Any other
     * value, null included, leaves the status row as inflated and makes status taps do nothing.
     */
    private String type;

    /**
     * Must run after ButterKnife.bind, because it writes to bound views.
     */
    private void setupView() {
        setupToolbar("搜索运单", true);
        setupDatePicker();
        type = getIntent().getStringExtra("type");
        // Each of the three status types labels the row title, shows the goods-number row and
        // shows the default choice, which matches that type's initial field value.
        if ("unsign".equals(type)) {
            tvSingStatusTitle.setText("签收状态");
            llGoodNumberSign.setVisibility(View.VISIBLE);
            tvSingStatus.setText("未签收");
        } else if ("unreceipt".equals(type)) {
            tvSingStatusTitle.setText("收款状态");
            llGoodNumberSign.setVisibility(View.VISIBLE);
            tvSingStatus.setText("未收款");
        } else if ("unprint".equals(type)) {
            tvSingStatusTitle.setText("提货单打印");
            llGoodNumberSign.setVisibility(View.VISIBLE);
            tvSingStatus.setText("未打印");
        } else if ("all".equals(type)) {
            llGoodNumberSign.setVisibility(View.VISIBLE);
            llSignStatus.setVisibility(View.GONE);
        }

    }
    /**
     * The listener is registered before the initial range is set, so it may already be called
     * during setLastThirtyDays or reset.
     */
    private void setupDatePicker() {
        dateRangePicker = new DateRangeView(this, new DateRangeView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int from_year, int from_month, int from_day,
                                            int to_year, int to_month, int to_day) {
                // The parts are joined as given, with no zero padding; month 3 and day 5 give
                // "-3-5" after the year.
                startDate = from_year + "-" + from_month + "-" + from_day;
                endDate = to_year + "-" + to_month + "-" + to_day;

                long startSeconds = DateUtils.parseDateToSeconds(startDate);
                long endSeconds = DateUtils.parseDateToSeconds(endDate);
                Log.i("yyy","开始时间:"+startSeconds+"结束时间:"+endSeconds+" 差值"+(endSeconds-startSeconds));
                // Both sides are seconds since the epoch, so an end date later than the current
                // moment is rejected.
                if (endSeconds > (System.currentTimeMillis() / 1000)) {
                    showToast("日期选择错误");
                    dateRangePicker.reset();
                }else if ((endSeconds-startSeconds) > (86400 * 30 * 6 ) ) {
                    showToast("区间选择不超过6个月");
                    dateRangePicker.reset();
                }
            }
        });
        dateRangePicker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The picker is preset to the last thirty days and reset before it is added to mFlData.
        dateRangePicker.setLastThirtyDays();
        dateRangePicker.reset();
        mFlData.addView(dateRangePicker);
    }

    /**
     * Called through the debounced click listener in the view binding. The sheet that opens and
     * the field it writes both depend on type.
     */
    @OnClick(R.id.tv_sign_status)
    void clitSignStatusckSearch() {
        if ("unsign".equals(type)) {
            final String[] statelist = new String[]{"未签收", "已签收", "全部"};

            ActionSheet.createBuilder(this, getFragmentManager()).setCancelText(getString(R.string.cancel)).setItems(statelist).setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                }

                @Override
                public void onItemSelected(ActionSheet actionSheet, int index) {
                    // The index chosen in the sheet is also the position in statelist. The third
                    // item ("全部") stores an empty string. Cancelling the sheet calls only the
                    // empty onDismiss, so the field keeps its value.
                    tvSingStatus.setText(statelist[index]);
                    switch (index) {
                        case 0:
                            signStatus = "unsigned";
                            break;
                        case 1:
                            signStatus = "signed";
                            break;
                        case 2:
                            signStatus = "";
                            break;
                    }
                }
            }).showDialog();
        } else if ("unreceipt".equals(type)) {
            final String[] statelist = new String[]{"未收款", "已收款", "全部"};
            ActionSheet.createBuilder(this, getFragmentManager()).setCancelText(getString(R.string.cancel)).setItems(statelist).setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                }

                @Override
                public void onItemSelected(ActionSheet actionSheet, int index) {
                    // Same mapping as the sign sheet, but it writes receiptFlag.
                    tvSingStatus.setText(statelist[index]);
                    switch (index) {
                        case 0:
                            receiptFlag = "unreceipt";
                            break;
                        case 1:
                            receiptFlag = "receipt";
                            break;
                        case 2:
                            receiptFlag = "";
                            break;
                    }
                }
            }).showDialog();
        } else if ("unprint".equals(type)) {
            final String[] statelist = new String[]{"未打印", "已打印", "全部"};
            ActionSheet.createBuilder(this, getFragmentManager()).setCancelText(getString(R.string.cancel)).setItems(statelist).setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                }

                @Override
                public void onItemSelected(ActionSheet actionSheet, int index) {
                    // Same mapping again, writing printFlag.
                    tvSingStatus.setText(statelist[index]);
                    switch (index) {
                        case 0:
                            printFlag = "unprint";
                            break;
                        case 1:
                            printFlag = "print";
                            break;
                        case 2:
                            printFlag = "";
                            break;
                    }
                }
            }).showDialog();
        } else if ("all".equals(type)) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be inflated before bind can find the views, and bind
        // must run before setupView uses them.
        setContentView(R.layout.activity_sign_search);
        ButterKnife.bind(this);
        setupView();
    }

    /**
     * Despite its name, this handles the start-search button.
     */
    @OnClick(R.id.tv_start_search_btn)
    void tv_sign_status(){
        // The intent has no target. It only carries extras back to the caller through setResult.
        Intent intent=new Intent();
        intent.putExtra("order_num",mCiivWaybillNum.getContent());
        intent.putExtra("consignee_name",mCiivReceiver.getContent());
        intent.putExtra("consignee_phone",mCiivReceiverPhone.getContent());
        intent.putExtra("consignor_name",mCiivSender.getContent());
        intent.putExtra("consignor_phone",mCiivSenderPhone.getContent());
        intent.putExtra("start_date",startDate);
        intent.putExtra("end_date",endDate);
        // All three status fields are sent whatever the type. The two that the current type's
        // sheet can't change keep their defaults, so an "unsign" search still carries
        // app_print_flag "unprint" and app_receipt_flag "unreceipt".
        intent.putExtra("sign_status",signStatus);
        intent.putExtra("app_print_flag",printFlag);
        intent.putExtra("app_receipt_flag",receiptFlag);
        intent.putExtra("goods_name",mCiivGoodsName.getContent());
        intent.putExtra("goods_num",mCiivGoodsNumber.getContent());
        setResult(RESULT_OK,intent);
        finish();
    }
}
