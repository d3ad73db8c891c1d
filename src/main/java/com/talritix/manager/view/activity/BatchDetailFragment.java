/*
 * Shows one vehicle batch's detail page inside the tabbed batch screen: batch number and status,
 * stations, driver and vehicle, loaded goods totals and the fee breakdown. onCreateView lets the
 * RefreshFragment base build its view, then initPageLayout inflates the detail layout, binds the
 * fields into it and creates the presenter. onRetry asks that presenter to load the batch, and the
 * presenter answers through onSuccess or onFailure. The type given to setParams switches what is
 * shown and what can be clicked: type 1 opens fee editing and a jump to the host's first tab.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.callback.vehicle.CarBatchCallbacks;
import com.talritix.manager.model.entity.vehicle.CarBatchDetailItem;
import com.talritix.manager.presenter.vehicle.CarBatchDetailPresenter;
import com.talritix.manager.view.activity.base.RefreshFragment;
import com.talritix.manager.view.adapter.TrackStationInfoAdapter;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.elements.BatchInfoFeeView;

public class BatchDetailFragment extends RefreshFragment implements CarBatchCallbacks.View {

    @BindView(R.id.tv_batch_num)
    TextView mTvBatchNum;
    @BindView(R.id.tv_batch_status)
    TextView mTvBatchStatus;
    @BindView(R.id.ahlv_station_info)
    AutoHeightListView mAhlvStationInfo;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView mTvDriverPhone;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_loaded_goods_right)
    TextView mTvLoadedGoodsRight;
    @BindView(R.id.tv_loaded_tv1)
    TextView mTvLoadedTv1;
    @BindView(R.id.tv_loaded_tv2)
    TextView mTvLoadedTv2;
    @BindView(R.id.tv_loaded_tv3)
    TextView mTvLoadedTv3;
    @BindView(R.id.tv_loaded_tv4)
    TextView mTvLoadedTv4;
    @BindView(R.id.tv_fee_right)
    TextView mTvFeeRight;
    @BindView(R.id.bifv_pay_billing_trans)
    BatchInfoFeeView mBifvPayBillingTrans;
    @BindView(R.id.bifv_pay_billing_fuel_card)
    BatchInfoFeeView mBifvPayBillingFuelCard;
    @BindView(R.id.bifv_pay_receipt)
    BatchInfoFeeView mBifvPayReceipt;
    @BindView(R.id.bifv_total_trans)
    BatchInfoFeeView mBifvTotalTrans;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.bifv_insurance)
    BatchInfoFeeView mBifvInsurance;
    @BindView(R.id.bifv_handling_price)
    BatchInfoFeeView mBifvHandlingPrice;
    @BindView(R.id.bifv_misc_price)
    BatchInfoFeeView mBifvMiscPrice;
    @BindView(R.id.ll_pay_arrival_trans)
    LinearLayout mLlPayArrivalTrans;


    private View contentView;

    /**
     * Page mode, set through setParams before the view is created; 1 enables the arrows, fee
     * editing and the tab jump, any other value shows the pay-on-arrival total instead.
     */
    private int type;
    private String carRecordId;
    /**
     * Id used when loading; BatchInfoActivity.start puts carRecordId here when no origin id is
     * given, while carRecordId itself is what the fee screen receives.
     */
    private String originCarRecordId;

    private TrackStationInfoAdapter stationInfoAdapter;
    private CarBatchDetailPresenter presenter;

    private void initPageLayout(){
        // Inflated with a null parent and handed to addView. The bound fields only live in this
        // second root, not in the view returned by the base class.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_batch_detail, null);
        ButterKnife.bind(this,contentView);
        addView(contentView);

        // 类型为 1 时显示右侧箭头，可进入修改费用
        if (type == 1) {
            mTvLoadedGoodsRight.setVisibility(View.VISIBLE);
            mTvFeeRight.setVisibility(View.VISIBLE);
        } else {
            mTvLoadedGoodsRight.setVisibility(View.GONE);
            mTvFeeRight.setVisibility(View.GONE);
        }

        // The adapter and presenter exist only after onCreateView has run, so onSuccess and
        // onRetry depend on that call having happened first.
        stationInfoAdapter = new TrackStationInfoAdapter(getActivity());
        mAhlvStationInfo.setAdapter(stationInfoAdapter);
        presenter = new CarBatchDetailPresenter(this);


    }

    /**
     * Returns this so it can be chained onto the constructor when the host builds its page list;
     * it must run before onCreateView, since initPageLayout reads type to set the arrows.
     */
    public BatchDetailFragment setParams(int type,String carRecordId,String originCarRecordId) {
        this.type = type;
        this.carRecordId = carRecordId;
        this.originCarRecordId = originCarRecordId;
        return this;
    }


    @Override
    public void onSuccess(CarBatchDetailItem result) {
        // A null result still ends loading but reports no content; the batch, order and fee
        // sections below are each filled only when their own part is non-null, so a missing part
        // leaves that section as it was.
        showResult(true,result != null);
        if (result != null) {
            if(result.getBatchInfo()!=null) {
                mTvBatchNum.setText(result.getBatchInfo().getCarBatch());
                mTvBatchStatus.setText(result.getBatchInfo().getBatchStateDisp());

                stationInfoAdapter.setStations(result.getStationInfo());
                mTvDriverName.setText(result.getBatchInfo().getDriverName());
                mTvDriverPhone.setText(result.getBatchInfo().getDriverPhone());
                mTvCarNum.setText(result.getBatchInfo().getCarNumber());
                // Length and type joined by a comma, e.g. length 9.6 and type 厢式 give 9.6,厢式.
                mTvCarInfo.setText(result.getBatchInfo().getCarLength() + ","+result.getBatchInfo().getCarType());

                mTvRemark.setText("备注: "+result.getBatchInfo().getRemark());
            }
            if(result.getOrderInfo()!=null) {
                mTvLoadedTv1.setText(result.getOrderInfo().getOrderCount() + "单");
                // Count, weight and volume with units from the result's unit block, e.g. 12
                // pieces, weight 300 in kg and volume 2 in m³ give 12件/300kg/2m³.
                mTvLoadedTv3.setText(result.getOrderInfo().getNumbers()+"件/"+result.getOrderInfo().getWeight()+result.getUnit().getWeightUnit()+"/"+result.getOrderInfo().getVolume()+result.getUnit().getVolumeUnit());

                // Only the second line differs by type: type 1 shows the actual total freight,
                // other types the pay-on-arrival total; the collection-on-delivery line is the
                // same in both.
                if (type == 1) {
                    mTvLoadedTv2.setText("实际总运费"+result.getOrderInfo().getActualPrice()+"元");
                    mTvLoadedTv4.setText("代收货款"+result.getOrderInfo().getDelivery()+"元");

                } else {
                    mTvLoadedTv2.setText("到付合计"+result.getOrderInfo().getPayArrival()+"元");
                    mTvLoadedTv4.setText("代收货款"+result.getOrderInfo().getDelivery()+"元");

                }
            }
            if(result.getFeeInfo()!=null) {
                mBifvPayBillingTrans.setContent(result.getFeeInfo().getPayBillingDriver()+"元");

                mBifvPayBillingFuelCard.setContent(result.getFeeInfo().getPayBillingFuelCard()+"元");

                mBifvPayReceipt.setContent(result.getFeeInfo().getPayReceiptDriver()+"元");

                mBifvTotalTrans.setContent(result.getFeeInfo().getTransPrice()+"元");

                // Cleared first so a second successful load replaces the per-point arrival rows
                // instead of appending a duplicate set.
                mLlPayArrivalTrans.removeAllViews();
                if(result.getFeeInfo().getPayArrivalDriverAll()!=null) {
                    for (CarBatchDetailItem.FeeInfoModel.PayArrivalFeeModel item : result.getFeeInfo().getPayArrivalDriverAll()) {
                        BatchInfoFeeView view = new BatchInfoFeeView(getActivity());
                        view.setTitleAndContent("到付运输费("+item.getPointCode()+")",item.getPrice()+"元");

                        // Added before its layout params are read because the view may have none
                        // until addView assigns them; the cast holds since LinearLayout params
                        // extend MarginLayoutParams, and only the top margin changes, to 16
                        // pixels.
                        mLlPayArrivalTrans.addView(view);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        params.setMargins(params.leftMargin, 16, params.rightMargin, params.bottomMargin);
                    }

                }

                mBifvInsurance.setContent(result.getFeeInfo().getPayInsuranceDriver()+"元");

                mBifvHandlingPrice.setContent(result.getFeeInfo().getHandlingPrice()+"元");

                mBifvMiscPrice.setContent(result.getFeeInfo().getMiscPrice()+"元");


            }

        }

    }

    @Override
    public void onFailure(String error) {

        // The error text is shown, then the page is marked finished with no content.
        showToast(error);
        showResult(true, false);
    }

    @OnClick(R.id.ll_batch_info)
    void clickBatchInfo() {

        // Switches the host's tabs to the first page, the load manifest; skipped in any other
        // activity, since it reaches into BatchInfoActivity's tab field directly.
        if (type == 1 && this.getActivity() instanceof BatchInfoActivity) {
            BatchInfoActivity activity = (BatchInfoActivity)getActivity();
            TabLayout.Tab tab = activity.mTabLayout.getTabAt(0);
            tab.select();
        }
    }

    @OnClick(R.id.ll_fee)
    void clickFee() {

        if (type == 1) {
            // Opens the freight screen for carRecordId, wrapped in a Bundle under the key data,
            // with request code 2003.
            Intent intent = new Intent(getActivity(), VehicleFreightActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("car_record_id",carRecordId);
            intent.putExtra("data",bundle);
            startActivityForResult(intent,2003);

        }
    }

    /**
     * Loads by originCarRecordId rather than carRecordId; a page of type 1 therefore requests type
     * 2.
     */
    @Override
    public void onRetry() {

        // 请求用的类型比页面类型大 1
        presenter.loadDetail(originCarRecordId,type+1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is what gets returned; initPageLayout then hands the detail
        // content to addView to place it there.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPageLayout();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // stopRefresh runs on every resume, including the return from the freight screen.
        stopRefresh();
    }
}
