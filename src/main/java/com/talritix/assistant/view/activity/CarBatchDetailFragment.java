/*
 * Shows one car batch's detail. A pull refresh asks the presenter for the batch identified by the
 * host activity's link id and batch type, and the loaded detail is rendered into header texts, fee
 * lists and an info list. showBatchDetail also posts the batch info and a summary event on RxBus;
 * the event carries load counts and button titles. Batch type 0 adds a start-point refund section
 * and the operation titles, and other types hide that section. Views are bound in onCreateView and
 * released in onDestroyView, and BatchInfoAdapter renders every key/value list as rows with
 * separators between them.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.CarBatchDetailContract;
import com.talritix.assistant.presenter.waybill.CarBatchPresenter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.model.entity.common.KeyName;
import com.talritix.assistant.model.entity.event.EventOnBatchDetailLoadSuccess;
import com.talritix.assistant.model.entity.waybill.CarBatchDetail;
import com.talritix.assistant.view.adapter.CarArrivePointAdapter;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CarBatchDetailFragment extends BaseRefreshFragment implements CarBatchDetailContract.Callback2 {

    @BindView(R2.id.tv_batch_id)
    TextView mTvBatchId;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.rlv_point)
    RecyclerView mRlvPoint;
    @BindView(R2.id.rl_load)
    RelativeLayout mRlLoad;
    @BindView(R2.id.tv_lt)
    TextView mTvLt;
    @BindView(R2.id.tv_lb)
    TextView mTvLb;
    @BindView(R2.id.dot_line)
    View mDotLine;
    @BindView(R2.id.tv_rt)
    TextView mTvRt;
    @BindView(R2.id.tv_br)
    TextView mTvBr;
    @BindView(R2.id.rlv_info)
    RecyclerView mRlvInfo;
    @BindView(R2.id.iv_info_arrow)
    ImageView mIvInfoArrow;
    @BindView(R2.id.rl_info)
    RelativeLayout mRlInfo;
    @BindView(R2.id.tv_profit)
    TextView mTvProfit;
    @BindView(R2.id.tv_trans_f)
    TextView mTvTransF;
    @BindView(R2.id.start_point_frame)
    LinearLayout mLlStartPointFrame;
    @BindView(R2.id.start_point)
    TextView mTvStartPoint;
    @BindView(R2.id.start_point_infos)
    RecyclerView mRvStartPointInfos;
    @BindView(R2.id.arrive_point_frame)
    LinearLayout mLlArrivePointFrame;
    @BindView(R2.id.arrive_point)
    TextView mTvArrivePoint;
    @BindView(R2.id.arrive_point_infos)
    RecyclerView mRvArrivePointInfos;
    private Unbinder unbinder;
    /**
     * Built in initViews with this fragment as its callback, so results come back through
     * onCarBatchDetailLoaded and onCarBatchDetailError.
     */
    private CarBatchDetailContract.View2 presenter;
    /**
     * Host activity, cast in initViews. It supplies the link id, the batch type and the arrival
     * tab, so hosting this fragment in any other activity fails with ClassCastException.
     */
    private CarArriveActivity arriveActivity;
    /**
     * Last batch info rendered; it is set only when a detail with a non-null bInfo arrives.
     */
    private CarBatchDetail.BInfo batchInfo;
    /**
     * Adapter for the fee list in mRlvPoint, recreated on each successful load.
     */
    private CarArrivePointAdapter arrivePointAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the outer view and initViews then sets the content layout. Only
        // afterwards does bind run, because its required lookups throw when a view id is missing.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initViews() {
        setContentLayout(R.layout.ass_fragment_car_batch_detail);
        presenter = new CarBatchPresenter(this);
        arriveActivity = (CarArriveActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        // Clears every bound field before the base view teardown; a second call would throw from
        // the binding's unbind.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the base class for a refresh state with the arguments 1 and a 2000L
        // delay.
        refreshStateDelayed(1, 2000L);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is false while the list or any ancestor is not visible. A hidden list
                // becomes visible with the top arrow, and a visible one collapses with the bottom
                // arrow.
                if (mRlvInfo.isShown()) {
                    mIvInfoArrow.setImageResource(R.drawable.ass_bottom);
                    mRlvInfo.setVisibility(View.GONE);
                } else {
                    mIvInfoArrow.setImageResource(R.drawable.ass_top);
                    mRlvInfo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCarBatchDetailError(MMResponse mmResponse) {
        // A failed load only ends the refresh as unsuccessful and leaves the shown values
        // untouched.
        finishRefresh(false);
    }

    /**
     * Adds a row with the 元 suffix only when feeStr is not null, not empty and not exactly "0".
     * For example, "120" becomes "120元", "0" is skipped and "0.00" is still shown. Insertion order
     * into the LinkedHashMap sets the row order.
     */
    private void addFeeItem(LinkedHashMap<String, String> infos, String title, String feeStr) {
        if (!TextUtils.isEmpty(feeStr) && !TextUtils.equals(feeStr, "0")) {
            infos.put(title, String.format("%s元", feeStr));
        }
    }

    @Override
    public void onCarBatchDetailLoaded(CarBatchDetail detail) {
        Log.i("yyy", detail.toString());
        showBatchDetail(detail);
        // After a successful load the refresh ends as successful and pull refresh is switched off,
        // so pulling again does not reload the detail.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onRefresh() {
        // The presenter receives the activity's batch type plus one, so batch type 0 is sent as 1
        // and type 1 as 2.
        presenter.showCarBatchDetail(arriveActivity.getLinkId(),
                arriveActivity.getBatchType() + 1);
    }

    private void showBatchDetail(CarBatchDetail detail) {
        // A detail without bInfo renders nothing and leaves the previous views, batchInfo and
        // posted events unchanged.
        CarBatchDetail.BInfo b = detail.bInfo;
        if (b != null) {
            batchInfo = b;
            // The raw batch info goes out on RxBus separately from the summary event built below.
            RxBus.getDefault().post(batchInfo);
            EventOnBatchDetailLoadSuccess event = new EventOnBatchDetailLoadSuccess();
            // operate collects button titles and stays empty unless the batch type is 0.
            event.operate = new ArrayList<>();
            mLlArrivePointFrame.setVisibility(View.VISIBLE);
            List<KeyName> incomeInfos = new ArrayList<>();
            // Each arrival fee string is parsed to a float, shown as its own row and added to a
            // total. For example, 10, 2.5 and 0 give 12.5 for the header.
            float deliveryFee = NumberUtils.toFloatValue(batchInfo.bTrLocDeliveryPS);
            incomeInfos.add(new KeyName("送货费", String.format("%s元", NumberUtils.formatTrimmed(deliveryFee))));
            float orderDeliveryFee = NumberUtils.toFloatValue(batchInfo.bTrOdDeliveryS);
            incomeInfos.add(new KeyName("单票送货费", String.format("%s元", NumberUtils.formatTrimmed(orderDeliveryFee))));
            float transferFee = NumberUtils.toFloatValue(batchInfo.bTrTransFS);
            incomeInfos.add(new KeyName("外部中转费", String.format("%s元", NumberUtils.formatTrimmed(transferFee))));
            float incomeTotal = deliveryFee + orderDeliveryFee + transferFee;
            BatchInfoAdapter adapter = new BatchInfoAdapter(incomeInfos);
            mRvArrivePointInfos.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvArrivePointInfos.setAdapter(adapter);
            // Totals below 0.0001, including zero and negatives, drop the bracketed amount and
            // show only the label.
            mTvArrivePoint.setText(String.format("到站支出%s", incomeTotal < 0.0001f ? "" : String.format("(%s元)", NumberUtils.formatTrimmed(incomeTotal))));

            // Only batch type 0 shows the start-point refund section, which is computed the same
            // way as the arrival section from the cash, owed and rebate fields.
            if (arriveActivity.getBatchType() == 0) {
                mLlStartPointFrame.setVisibility(View.VISIBLE);
                List<KeyName> payInfos = new ArrayList<>();
                float cashReturn = NumberUtils.toFloatValue(batchInfo.bTrCashReturnS);
                payInfos.add(new KeyName("现返", String.format("%s元", NumberUtils.formatTrimmed(cashReturn))));
                float owedReturn = NumberUtils.toFloatValue(batchInfo.bTrDiscountS);
                payInfos.add(new KeyName("欠返", String.format("%s元", NumberUtils.formatTrimmed(owedReturn))));
                float rebate = NumberUtils.toFloatValue(batchInfo.bTrRebateS);
                payInfos.add(new KeyName("回扣", String.format("%s元", NumberUtils.formatTrimmed(rebate))));

                float payTotal = cashReturn + owedReturn + rebate;
                BatchInfoAdapter payAdapter = new BatchInfoAdapter(payInfos);
                mRvStartPointInfos.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRvStartPointInfos.setAdapter(payAdapter);
                mTvStartPoint.setText(String.format("发站返款%s", payTotal < 0.0001f ? "" : String.format("(%s元)", NumberUtils.formatTrimmed(payTotal))));
                // Button titles are added in the order depart, modifyTrBatch, departMsg, skipping
                // any that are null or have an empty title.
                if (detail.buttons != null) {
                    if (detail.buttons.depart != null && !TextUtils.isEmpty(detail.buttons.depart.title)) {
                        event.operate.add(detail.buttons.depart.title);
                    }
                    if (detail.buttons.modifyTrBatch != null && !TextUtils.isEmpty(detail.buttons.modifyTrBatch.title)) {
                        event.operate.add(detail.buttons.modifyTrBatch.title);
                    }
                    if (detail.buttons.departMsg != null && !TextUtils.isEmpty(detail.buttons.departMsg.title)) {
                        event.operate.add(detail.buttons.departMsg.title);
                    }
                }
            } else {
                mLlStartPointFrame.setVisibility(View.GONE);
            }

            // batchNum and loadNum are filled after the type-specific part, so the event is posted
            // once with every field set.
            event.batchNum = batchInfo.carBatch;
            event.loadNum = batchInfo.orderCount;
            RxBus.getDefault().post(event);

            mTvBatchId.setText("批次号：" + b.carBatch);
            // Type 0 uses bscflagText and type 1 uses blkflagText; any other type leaves the
            // status text as it was.
            switch (arriveActivity.getBatchType()) {
                case 0:
                    mTvStatus.setText(b.bscflagText);
                    break;
                case 1:
                    mTvStatus.setText(b.blkflagText);
                    break;
            }
            // An empty profit or transport total shows "0"; otherwise the string is formatted with
            // thousands grouping.
            mTvProfit.setText("单车毛利: " + (TextUtils.isEmpty(b.bProfit) ? "0" : NumberFormatUtil.formatThousands(b.bProfit)) + "元");
            mTvTransF.setText("合计运输费: " + (TextUtils.isEmpty(b.bTrFTotal) ? "0" : NumberFormatUtil.formatThousands(b.bTrFTotal)) + "元");

            mTvLt.setText(b.orderCount + "单");
            String totalPrice = NumberFormatUtil.formatCeil(NumberUtils.toFloatValue(b.totalPriceS));
            mTvRt.setText("总运费" + totalPrice + "元");
            // With extInfo, the count and volume get their units from ex and the weight is
            // formatted with its unit. Without it, the raw count, weight and volume strings are
            // joined with slashes.
            CarBatchDetail.ExtInfo ex = detail.extInfo;
            if (ex != null) {

                String totalLoadVolume = NumberFormatUtil.formatCeil(NumberUtils.toFloatValue(b.loadVs));

                mTvLb.setText(b.loadNs + ex.number + "/" + WeightUnitFormatter.formatWeightWithUnit(b.loadWs) + "/" + totalLoadVolume + ex.volume);
            } else {
                mTvLb.setText(b.loadNs + "/" + b.loadWs + "/" + b.loadVs);
            }
            String coDeliveryS = NumberFormatUtil.formatCeil(NumberUtils.toFloatValue(b.coDeliveryS));
            mTvBr.setText("代收货款" + coDeliveryS + "元");
            // Fees for mRlvPoint are keyed by label, and addFeeItem drops empty or "0" values, so
            // the list holds only fees that apply.
            LinkedHashMap<String, String> pointInfos = new LinkedHashMap<>();
            addFeeItem(pointInfos, "现付运输费", b.billingF);
            addFeeItem(pointInfos, "现付油卡费", b.fuelCardF);
            addFeeItem(pointInfos, "回付运输费", b.receiptF);
            // Only the first route's arrival fee is listed here; the full route list goes to the
            // adapter further down.
            if (b.routeDetails != null && !b.routeDetails.isEmpty()) {
                addFeeItem(pointInfos, "到付运输费", b.routeDetails.get(0).arrFee);
            }
            addFeeItem(pointInfos, "整车信息费", b.bInfof);
            addFeeItem(pointInfos, "整车保险费", b.insurF);
            addFeeItem(pointInfos, "发站装卸费", b.locTrF);
            addFeeItem(pointInfos, "发站其他费", b.locMiscF);

            LinearLayoutManager mgr = new LinearLayoutManager(getActivity());
            mgr.setSmoothScrollbarEnabled(false);
            mRlvPoint.setLayoutManager(mgr);
            arrivePointAdapter = new CarArrivePointAdapter(arriveActivity, pointInfos);
            mRlvPoint.setAdapter(arrivePointAdapter);

            // Route details are handed to the adapter only when there is at least one.
            if (b.routeDetails != null && b.routeDetails.size() != 0) {
                arrivePointAdapter.setRouteDetails(b.routeDetails);
            }

            // Each info row is added only when its field is non-empty, in a fixed order ending
            // with the remark. The fee allocation type is shown through getFeeAveTypeShow rather
            // than as its raw value.
            List<KeyName> infos = new ArrayList<>();
            if (!TextUtils.isEmpty(batchInfo.trNum)) {
                infos.add(new KeyName("车牌号", batchInfo.trNum));
            }
            if (!TextUtils.isEmpty(batchInfo.bTrPayeeName)) {
                infos.add(new KeyName("收款人", batchInfo.bTrPayeeName));
            }
            if (!TextUtils.isEmpty(batchInfo.bTrPayeeOpenBank)) {
                infos.add(new KeyName("开户行", batchInfo.bTrPayeeOpenBank));
            }
            if (!TextUtils.isEmpty(batchInfo.bTrPayeeOpenPhone)) {
                infos.add(new KeyName("开户电话", batchInfo.bTrPayeeOpenPhone));
            }
            if (!TextUtils.isEmpty(batchInfo.bTrPayeeBankCardNum)) {
                infos.add(new KeyName("银行卡号", batchInfo.bTrPayeeBankCardNum));
            }
            if (!TextUtils.isEmpty(batchInfo.bTrPayeeIdCard)) {
                infos.add(new KeyName("身份证号", batchInfo.bTrPayeeIdCard));
            }
            if (!TextUtils.isEmpty(batchInfo.trNumExt)) {
                infos.add(new KeyName("挂车牌号", batchInfo.trNumExt));
            }
            if (!TextUtils.isEmpty(batchInfo.drName)) {
                infos.add(new KeyName("司机姓名", batchInfo.drName));
            }
            if (!TextUtils.isEmpty(batchInfo.drPhone)) {
                infos.add(new KeyName("司机电话", batchInfo.drPhone));
            }
            if (!TextUtils.isEmpty(batchInfo.feeAveType)) {
                infos.add(new KeyName("分摊方式", batchInfo.getFeeAveTypeShow()));
            }
            if (!TextUtils.isEmpty(b.remark)) {
                infos.add(new KeyName("备注", b.remark));
            }
            BatchInfoAdapter inAdapter = new BatchInfoAdapter(infos);
            mRlvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRlvInfo.setAdapter(inAdapter);
        }
    }

    @OnClick(R2.id.rl_load)
    void load() {
        // Tapping the load row switches the host activity to its arrival tab.
        arriveActivity.showArrivalTab();
    }

    /**
     * Shows a list of KeyName pairs as title/content rows. It keeps the caller's list and reads it
     * on every bind.
     */
    class BatchInfoAdapter extends RecyclerView.Adapter<BatchInfoAdapter.ViewHolder> {

        private List<KeyName> items;

        public BatchInfoAdapter(List<KeyName> items) {
            this.items = items;
        }

        @Override
        public BatchInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BatchInfoAdapter.ViewHolder holder, int position) {
            bindItemViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_batch_detail_item, parent, false));
        }

        public void bindItemViewHolder(ViewHolder holder, int position) {
            KeyName keyName = items.get(position);
            holder.mTvTitle.setText(keyName.key);
            holder.mTvContent.setText(keyName.name);

            // The dotted separator is hidden only on the last row, so lines appear between rows
            // but not under the final one. With 3 items, rows 0 and 1 show it and row 2 does not.
            if (position == getItemCount() - 1) {
                holder.mDotLine.setVisibility(View.GONE);
            } else {
                holder.mDotLine.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Holds one row's title, content and separator views, which ButterKnife.bind fills from
         * itemView when the holder is built.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.tv_title)
            TextView mTvTitle;
            @BindView(R2.id.tv_content)
            TextView mTvContent;
            @BindView(R2.id.dot_line)
            View mDotLine;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
