package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.payment.PayFareBatchContract;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.talritix.assistant.payment.fare.BatchListRequest;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberFormatUtil;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 车辆运费批次列表：按类型（91..94）列出待付批次，勾选后合计金额，点"付款"进入 PayVehicleConfirmActivity；
 * 菜单"筛选"打开 PayVehicleBatchFilterActivity，带回的条件用于重新加载。
 */
public class PayVehicleBatchListActivity extends ListRefreshActivity implements PayFareBatchContract.Callback2 {

    private static final int REQUEST_FILTER = 1;
    private static final int PAGE_SIZE = 20;

    @BindView(R2.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R2.id.tv_money)
    TextView mTvMoney;
    @BindView(R2.id.tv_detail)
    TextView mTvDetail;
    @BindView(R2.id.cb_certificate)
    CheckBox mCbCertificate;
    @BindView(R2.id.tv_pay)
    TextView mTvPay;
    @BindView(R2.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;

    private PayFareBatchContract.View2 presenter;
    private final ArrayList<BatchInfo> selected = new ArrayList<>();
    private int payVehicleType = 91;

    private String trNum = "";
    private String driverName = "";
    private String carBatch = "";
    private String feeType = "";
    private String settleState = "";
    private String startTime = "";
    private String endTime = "";

    public static void start(Activity activity, int payVehicleType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("pay_vehicle_type", payVehicleType);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, PayVehicleBatchListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        if (bundle != null) {
            payVehicleType = bundle.getInt("pay_vehicle_type", 91);
        }
        addLayoutToPanel(R.layout.ass_view_pay_vehicle_batch_bottom, 3);
        initAppBar("车辆运费", true);
        initRecyclerView();
        ButterKnife.bind(this);
        showMenu(R.menu.ass_menu_filter);

        presenter = new BatchListRequest(this);
        mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                selected.clear();
                if (isChecked) {
                    for (Object item : getItems()) {
                        selected.add((BatchInfo) item);
                    }
                }
                notifyDataChanged();
                updateTotal();
            }
        });
        updateTotal();
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        if (items.isEmpty()) {
            selected.clear();
            mCbSelectAll.setChecked(false);
        }
        int pageNum = items.size() / PAGE_SIZE + 1;
        presenter.showPayFareBatch(String.valueOf(payVehicleType), trNum, driverName, carBatch, "", feeType,
                settleState, startTime, endTime, pageNum, PAGE_SIZE);
    }

    @Override
    public void onPayFareBatchLoaded(BatchListInfo batchListInfo) {
        ArrayList<BatchInfo> data = batchListInfo == null || batchListInfo.data == null
                ? new ArrayList<BatchInfo>() : batchListInfo.data;
        onDataLoaded(data, data.size() >= PAGE_SIZE);
        updateTotal();
    }

    @Override
    public void onPayFareBatchError(String error) {
        showTips(error);
        finishRefresh(false);
    }

    private double totalMoney() {
        double total = 0;
        for (BatchInfo info : selected) {
            total += NumberFormatUtil.parseDoubleSafe(info.appTotalToDo);
        }
        return total;
    }

    private void updateTotal() {
        mTvMoney.setText(NumberFormatUtil.formatRoundedDouble(totalMoney()));
        mTvDetail.setText("已选" + selected.size() + "个批次");
        mTvPay.setEnabled(!selected.isEmpty());
    }

    void clickPay() {
        if (selected.isEmpty()) {
            showTips("请选择批次");
            return;
        }
        PayVehicleConfirmActivity.start(this, payVehicleType, new ArrayList<>(selected), totalMoney(),
                mCbCertificate.isChecked() ? "1" : "0");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_filter) {
            Intent intent = new Intent(this, PayVehicleBatchFilterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("pay_vehicle_type", payVehicleType);
            bundle.putString("car_batch", trNum);
            bundle.putString("driver_name", driverName);
            bundle.putString("car_number", carBatch);
            bundle.putString("fee_type", feeType);
            bundle.putString("settle_state", settleState);
            bundle.putString("start_time", startTime);
            bundle.putString("end_time", endTime);
            intent.putExtra("default_bundle_key", bundle);
            startActivityForResult(intent, REQUEST_FILTER);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getBundleExtra("default_bundle_key");
            if (bundle != null) {
                trNum = bundle.getString("car_batch", "");
                driverName = bundle.getString("driver_name", "");
                carBatch = bundle.getString("car_number", "");
                feeType = bundle.getString("fee_type", "");
                settleState = bundle.getString("settle_state", "");
                startTime = bundle.getString("start_time", "");
                endTime = bundle.getString("end_time", "");
                autoRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHolder(LayoutInflater.from(PayVehicleBatchListActivity.this)
                        .inflate(R.layout.ass_list_item_pay_vehicle_batch, viewGroup, false));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        CheckBox checkBox;
        TextView tvBatch;
        TextView tvRoute;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            tvBatch = (TextView) itemView.findViewById(R.id.tv_batch);
            tvRoute = (TextView) itemView.findViewById(R.id.tv_route);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            final BatchInfo info = (BatchInfo) data;
            tvBatch.setText(info.carBatch + "  " + info.trNum + "  " + (info.drName == null ? "" : info.drName));
            tvRoute.setText(info.routeText);
            tvMoney.setText(info.appTotalToDo);
            checkBox.setChecked(selected.contains(info));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected.contains(info)) {
                        selected.remove(info);
                    } else {
                        selected.add(info);
                    }
                    checkBox.setChecked(selected.contains(info));
                    mCbSelectAll.setChecked(!getItems().isEmpty() && selected.size() == getItems().size());
                    updateTotal();
                }
            });
        }
    }
}
