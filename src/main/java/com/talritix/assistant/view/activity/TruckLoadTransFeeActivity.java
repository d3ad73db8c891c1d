/*
 * Screen for entering or reviewing the fees of one truck batch. The first net point's billing,
 * fuel card, receipt, insurance and arrival fees sit in fixed fields, and the remaining net
 * points' arrival fees are edited as rows of a RecyclerView. Launch arguments are packed into a
 * Bundle under the intent extra "default_bundle_key" and read back through getBundle in initViews,
 * after ButterKnife has bound the views in onCreate. Each change to a summed field or list row
 * calls updateTotal. The "from" value chosen at launch decides whether the complete button sends
 * arrival fees, sends station fees, or returns the edited list as the activity result.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.waybill.CarBatchDetail;
import com.talritix.assistant.presenter2.ExtFeePresenter;
import com.talritix.assistant.presenter2.UpdatePresenter;
import com.talritix.assistant.truck.dispatch.ArrivalFeeApi;
import com.talritix.assistant.truck.dispatch.LocFeeApi;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.common.CommonContentBarView;
import com.talritix.library.widget.picker.DateTimePicker;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The activity is itself the TextWatcher, so one listener instance serves the four fixed fee
 * fields that feed the total; the insurance fee field is not among them.
 */
public class TruckLoadTransFeeActivity extends BaseActivity implements TextWatcher, ArrivalFeeApi.Listener, LocFeeApi.Listener {
    @BindView(R2.id.ccbv_car_batch)
    CommonContentBarView mCcbvCarBatch;
    @BindView(R2.id.ccbv_start_time)
    CommonContentBarView mCcbvStartTime;
    @BindView(R2.id.et_billing_fee)
    EditText mEtBillingFee;
    @BindView(R2.id.et_fuel_card_fee)
    EditText mEtFuelCardFee;
    @BindView(R2.id.rv_arr_pay)
    RecyclerView mRvArrPay;
    @BindView(R2.id.et_receipt_fee)
    EditText mEtReceiptFee;
    @BindView(R2.id.tv_total)
    TextView mTvTotal;
    @BindView(R2.id.et_insurance_fee)
    EditText mEtInsuranceFee;

    @BindView(R2.id.et_remark)
    EditText mEtRemark;

    @BindView(R2.id.et_rmt_unload_fee)
    EditText mEtRmtUnloadFee;
    @BindView(R2.id.et_rmt_misc_fee)
    EditText mEtRmtMiscFee;
    @BindView(R2.id.et_rmt_landing_fee)
    EditText mEtRmtLandingFee;
    @BindView(R2.id.et_arr_fee)
    EditText mEtArrFee;
    @BindView(R2.id.ll_arr)
    LinearLayout mLlArr;
    @BindView(R2.id.tv_complete_btn)
    View mVCompleteBtn;

    /**
     * Created in initViews and used only by the sourceType 0 branch of clickComplete.
     */
    private ExtFeePresenter stationFeePresenter;
    /**
     * Used only by the sourceType 1 branch of clickComplete.
     */
    private UpdatePresenter arrFeeModifyPresenter;

    // 1: edit arrival fees, 0: edit station fees, otherwise hand the entered fees back to the caller
    private int sourceType = -1;
    /**
     * Filled from "b_link_id" only when sourceType is 0 or 1, the only branches that send it.
     */
    private String linkId = "";

    /**
     * Route fees passed under "cur_arr_fee"; read only when sourceType is 1, and its arrFee is
     * sent back unchanged.
     */
    CarBatchDetail.BInfo.RouteDetail curRouteDetail;
    /**
     * First entry of the launch list: its fees fill the fixed fields and are written back from
     * them in clickComplete, while the rest of the list goes to the adapter.
     */
    private ScanVehicleData.NetPointInfo netPointInfo;
    private ArrPayAdapter arrPayAdapter;

    /**
     * Starts the screen without expecting a result; source_type is stored under "from", and a
     * value of 0 or 1 makes clickComplete send fees through a presenter instead of returning them.
     */
    public static void launch(Activity activity, String carBatch, String remark,
                              ArrayList<ScanVehicleData.NetPointInfo> arrPayList,
                              CarBatchDetail.BInfo.RouteDetail arrFee,
                              String b_link_id, String start_time, int source_type) {
        Bundle bundle = new Bundle();

        bundle.putString("car_batch", carBatch);
        bundle.putString("remark", remark);
        bundle.putSerializable("arr_pay_list", arrPayList);
        bundle.putString("start_time", start_time);
        bundle.putSerializable("cur_arr_fee", arrFee);
        bundle.putString("b_link_id", b_link_id);
        bundle.putInt("from", source_type);

        Intent intent = new Intent(activity, TruckLoadTransFeeActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Stores no "from" key, so sourceType keeps its default of -1 and clickComplete returns the
     * edited list, remark and start time through setResult.
     */
    public static void launchForResult(Activity activity, String carBatch, String remark,
                                       ArrayList<ScanVehicleData.NetPointInfo> arrPayList,
                                       String start_time,
                                       int requestCode) {
        Bundle bundle = new Bundle();

        bundle.putString("car_batch", carBatch);
        bundle.putString("remark", remark);
        bundle.putSerializable("arr_pay_list", arrPayList);
        bundle.putString("start_time", start_time);

        Intent intent = new Intent(activity, TruckLoadTransFeeActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_truck_load_trans_fee);
        ButterKnife.bind(this);

        arrFeeModifyPresenter = new UpdatePresenter(this);

        initViews();
    }

    private void initViews() {
        initAppBar("批次信息", true);

        stationFeePresenter = new ExtFeePresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvArrPay.setHasFixedSize(true);
        mRvArrPay.setLayoutManager(layoutManager);
        arrPayAdapter = new ArrPayAdapter(this);
        mRvArrPay.setAdapter(arrPayAdapter);

        // The list key may be absent; then the fixed fields stay empty and the adapter has no
        // rows.
        if (getBundle().containsKey("arr_pay_list")) {
            ArrayList<ScanVehicleData.NetPointInfo> netPointList = (ArrayList<ScanVehicleData.NetPointInfo>) getBundle().getSerializable("arr_pay_list");

            // An empty list is skipped as well, leaving netPointInfo null.
            if (netPointList.size() > 0) {
                netPointInfo = netPointList.get(0);

                mEtBillingFee.setText(netPointInfo.billingFee);
                mEtFuelCardFee.setText(netPointInfo.fuelCardFee);
                mEtReceiptFee.setText(netPointInfo.rcpFee);
                mEtInsuranceFee.setText(netPointInfo.insurFee);
                mEtArrFee.setText(netPointInfo.arrFee);
                // setNetPointList copies the element references into the adapter's own list, so
                // row edits change the same NetPointInfo objects. For a list of three, index 0
                // fills the fixed fields and indices 1 and 2 become rows 0 and 1.
                arrPayAdapter.setNetPointList(netPointList.subList(1,netPointList.size()));
            }

        }

        // Lets fee edits inside the adapter's rows refresh the total shown by the activity.
        arrPayAdapter.setTotalChangedListener(new TotalChangedListener() {
            @Override
            public void onTotalChanged() {
                updateTotal();
            }
        });

        mCcbvCarBatch.setRightText(getBundle().getString("car_batch"));
        mEtRemark.setText(getBundle().getString("remark", ""));
        mCcbvStartTime.setRightText(getBundle().getString("start_time"));
        // Watchers are attached after the fields were filled from the launch list, so that filling
        // does not call updateTotal; the explicit updateTotal call below computes the first total
        // instead.
        mEtBillingFee.addTextChangedListener(this);
        mEtFuelCardFee.addTextChangedListener(this);
        mEtReceiptFee.addTextChangedListener(this);
        mEtArrFee.addTextChangedListener(this);

        mCcbvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePicker.create(TruckLoadTransFeeActivity.this, new DateTimePicker.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                        StringBuilder builder = new StringBuilder();
                        // Formats the picked values as year-month-day hour:minute, with the year
                        // padded to four digits and every other part to two.
                        builder.append(String.format("%04d", year)).append("-")
                                .append(String.format("%02d", month)).append("-")
                                .append(String.format("%02d", day)).append(" ")
                                .append(String.format("%02d", hour)).append(":")
                                .append(String.format("%02d", minute));
                        mCcbvStartTime.setRightText(builder.toString());
                    }
                }).show();
            }
        });



        updateTotal();

        // Read only after the views are set up; a missing "from" key keeps -1.
        sourceType = getBundle().getInt("from", sourceType);

        // Arrival-fee mode: the remark, start time, station fee fields and list rows become
        // read-only, and only the three fields inside mLlArr stay editable.
        if(sourceType == 1){
            curRouteDetail = (CarBatchDetail.BInfo.RouteDetail) getBundle().getSerializable("cur_arr_fee");
            linkId = getBundle().getString("b_link_id");

            mLlArr.setVisibility(View.VISIBLE);
            mCcbvStartTime.setEnabled(false);

            mEtRemark.setEnabled(false);
            mEtBillingFee.setEnabled(false);
            mEtFuelCardFee.setEnabled(false);
            mEtReceiptFee.setEnabled(false);
            mEtInsuranceFee.setEnabled(false);
            arrPayAdapter.setEditable(false);
            mEtArrFee.setEnabled(false);


            // Empty route fees are shown as "0", so these fields never start blank.
            mEtRmtLandingFee.setText(TextUtils.isEmpty(curRouteDetail.landingFee) ? "0" : curRouteDetail.landingFee);
            mEtRmtMiscFee.setText(TextUtils.isEmpty(curRouteDetail.miscFee) ? "0" : curRouteDetail.miscFee);
            mEtRmtUnloadFee.setText(TextUtils.isEmpty(curRouteDetail.unloadFee) ? "0" : curRouteDetail.unloadFee);
        } else if(sourceType == 0){
            linkId = getBundle().getString("b_link_id");
            mLlArr.setVisibility(View.GONE);
            mCcbvStartTime.setEnabled(false);
            mEtRemark.setEnabled(false);
        }else {
            mLlArr.setVisibility(View.GONE);
        }
    }

    private void updateTotal() {
        double billingFee = NumberFormatUtil.parseDoubleSafe(mEtBillingFee.getText().toString().trim());
        double fuelCardFee = NumberFormatUtil.parseDoubleSafe(mEtFuelCardFee.getText().toString().trim());
        double receiptFee = NumberFormatUtil.parseDoubleSafe(mEtReceiptFee.getText().toString().trim());
        double arrFee = NumberFormatUtil.parseDoubleSafe(mEtArrFee.getText().toString().trim());

        // Example: billing 100, fuel card 50, receipt 0, arrival 20 and rows of 30 and 40 give
        // 240. The insurance fee is never added.
        double total = billingFee + fuelCardFee + receiptFee + arrFee + arrPayAdapter.getArrFeeSum();

        mTvTotal.setText("大车费合计: " + NumberFormatUtil.formatGrouping(total) + "元");
    }

    @OnClick(R2.id.tv_complete_btn)
    void clickComplete() {

        // Sends the route's stored arrFee together with the three edited fields, replacing each
        // blank value with "0".
        if(sourceType == 1){
            // The button is disabled before the request so a second tap cannot send it again; the
            // failure callbacks enable it again.
            mVCompleteBtn.setEnabled(false);
            showProgressDialog("");
            arrFeeModifyPresenter.modifyArrivalFee(linkId,
                    TextUtils.isEmpty(curRouteDetail.arrFee) ? "0" : curRouteDetail.arrFee,
                    TextUtils.isEmpty(mEtRmtLandingFee.getText().toString().trim()) ? "0" : mEtRmtLandingFee.getText().toString().trim(),
                    TextUtils.isEmpty(mEtRmtUnloadFee.getText().toString().trim()) ? "0" : mEtRmtUnloadFee.getText().toString().trim(),
                    TextUtils.isEmpty(mEtRmtMiscFee.getText().toString().trim()) ? "0" : mEtRmtMiscFee.getText().toString().trim());
        }else if (sourceType == 0){
            showProgressDialog("");
            mVCompleteBtn.setEnabled(false);
            ArrayList<ScanVehicleData.NetPointInfo> netPointList = new ArrayList<>();

            // Copies the fixed fields back into the first net point, which then leads the list,
            // followed by the adapter's rows, the same order the list had at launch.
            netPointInfo.billingFee = mEtBillingFee.getText().toString().trim();
            netPointInfo.fuelCardFee = mEtFuelCardFee.getText().toString().trim();
            netPointInfo.rcpFee = mEtReceiptFee.getText().toString().trim();
            netPointInfo.insurFee = mEtInsuranceFee.getText().toString().trim();
            netPointInfo.arrFee = mEtArrFee.getText().toString().trim();
            netPointList.add(netPointInfo);
            netPointList.addAll(arrPayAdapter.getNetPointList());
            stationFeePresenter.recordLocFee(linkId, netPointList);
        }else {
            // Result mode returns the rebuilt list under "arr_pay_list", together with the remark
            // and start time, as RESULT_OK.
            Intent intent = new Intent();
            ArrayList<ScanVehicleData.NetPointInfo> netPointList = new ArrayList<>();

            netPointInfo.billingFee = mEtBillingFee.getText().toString().trim();
            netPointInfo.fuelCardFee = mEtFuelCardFee.getText().toString().trim();
            netPointInfo.rcpFee = mEtReceiptFee.getText().toString().trim();
            netPointInfo.insurFee = mEtInsuranceFee.getText().toString().trim();
            netPointInfo.arrFee = mEtArrFee.getText().toString().trim();

            netPointList.add(netPointInfo);
            netPointList.addAll(arrPayAdapter.getNetPointList());
            intent.putExtra("arr_pay_list", netPointList);
            intent.putExtra("remark", mEtRemark.getText().toString().trim());
            intent.putExtra("start_time", mCcbvStartTime.getRightText());
            setResult(RESULT_OK, intent);
            // Runs after setResult, so the result set above goes back with the closing activity.
            super.onBackPressed();
        }

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Fires for each of the four fixed fee fields, so every keystroke recomputes the total.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateTotal();
    }



    /**
     * Dismisses the progress dialog shown in clickComplete, then closes the screen.
     */
    @Override
    public void onRecordSuccess() {
        dismissProgressDialog();
        showTips("发站费用修改成功");
        finish();
    }

    /**
     * Enables the complete button again so the user can retry after reading the message.
     */
    @Override
    public void onRecordFailed(String msg) {
        dismissProgressDialog();
        showTips(msg);
        mVCompleteBtn.setEnabled(true);
    }

    @Override
    public void onModifySuccess() {
        showTips("到站费用修改成功");
        finish();
    }

    /**
     * Arrival fee failure. Dismisses the progress dialog and re-enables the button.
     */
    @Override
    public void onModifyFailed(String msg) {
        dismissProgressDialog();
        showTips(msg);
        mVCompleteBtn.setEnabled(true);
    }



    /**
     * Implemented in initViews so that a row fee change recomputes the activity's total.
     */
    public interface TotalChangedListener {
        void onTotalChanged();
    }

    /**
     * Shows one arrival-fee row for each net point after the first. Edits go straight into the
     * NetPointInfo objects, so getNetPointList and getArrFeeSum reflect the typed values.
     */
    public static class ArrPayAdapter extends RecyclerView.Adapter<ArrPayAdapter.ViewHolder> {
        TotalChangedListener totalChangedListener;

        /**
         * setNetPointList replaces the contents of this list and never the reference, so the list
         * returned by getNetPointList stays the same object.
         */
        ArrayList<ScanVehicleData.NetPointInfo> netPointList = new ArrayList<>();
        private final Context context;

        /**
         * Applied to each row's fee field when it is bound; setEditable rebinds all rows so the
         * change shows at once.
         */
        private boolean editable = true;

        public ArrPayAdapter(Context context) {
            this.context = context;
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so no parent layout params are applied to the row's
            // root view.
            View view = View.inflate(context, R.layout.ass_list_item_arr_fee, null);
            return new ViewHolder(view);
        }

        public ArrayList<ScanVehicleData.NetPointInfo> getNetPointList() {
            return netPointList;
        }

        public void bindItem(ViewHolder holder, int position) {

            ScanVehicleData.NetPointInfo info = netPointList.get(position);
            holder.mTvNetPoint.setText(info.companyName);


            if (holder.feeWatcher != null) {
                holder.mEtFee.removeTextChangedListener(holder.feeWatcher);
            }
            // setText runs while no watcher is attached, so showing a stored fee neither writes it
            // back nor triggers a total update.
            holder.mEtFee.setText(info.arrFee);
            holder.mEtFee.setEnabled(editable);
            // The previous watcher is removed before rebinding, so a recycled holder only writes
            // into the info object it is currently bound to.
            holder.feeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed text is stored before the total is recomputed, because
                    // getArrFeeSum reads these stored values.
                    info.arrFee = holder.mEtFee.getText().toString().trim();

                    if (totalChangedListener != null) {
                        totalChangedListener.onTotalChanged();
                    }
                }
            };
            holder.mEtFee.addTextChangedListener(holder.feeWatcher);

            // Separator lines are hidden above the first row and below the last; with three rows,
            // row 0 gets a transparent top line and row 2 a transparent bottom line.
            holder.mVTopLine.setBackgroundColor(
                    context.getResources().getColor((position == 0) ? R.color.ass_transparent : R.color.ass_split_line)
            );

            holder.mVBottomLine.setBackgroundColor(
                    context.getResources().getColor((position == getItemCount() - 1) ? R.color.ass_transparent : R.color.ass_split_line)
            );
        }

        public void setTotalChangedListener(TotalChangedListener totalChangedListener) {
            this.totalChangedListener = totalChangedListener;
        }

        /**
         * A null collection just empties the list.
         */
        public void setNetPointList(Collection<ScanVehicleData.NetPointInfo> netPointList) {
            this.netPointList.clear();
            if (netPointList != null) {
                this.netPointList.addAll(netPointList);
            }
            notifyDataSetChanged();
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
            notifyDataSetChanged();
        }

        /**
         * Adds every row's arrFee through parseDoubleSafe; with no rows the sum is 0.
         */
        public double getArrFeeSum() {
            double sum = 0;

            for (ScanVehicleData.NetPointInfo info : netPointList) {
                sum += NumberFormatUtil.parseDoubleSafe(info.arrFee);
            }

            return sum;
        }

        @Override
        public int getItemCount() {
            return netPointList.size();
        }

        @Override
        public void onBindViewHolder(ArrPayAdapter.ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public ArrPayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.et_fee)
            EditText mEtFee;
            @BindView(R2.id.v_top_line)
            View mVTopLine;
            @BindView(R2.id.v_bottom_line)
            View mVBottomLine;
            @BindView(R2.id.tv_net_point)
            TextView mTvNetPoint;
            @BindView(R2.id.ll_net_point)
            LinearLayout mLlNetPoint;
            /**
             * The watcher currently attached to mEtFee, kept so bindItem can detach it before
             * attaching a new one.
             */
            TextWatcher feeWatcher;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
