package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.api.payment.TradeDetailContract;
import com.talritix.assistant.model.entity.vehicle.PayVehicleTradeDetailListInfo;
import com.talritix.assistant.payment.fare.TradeDetailRequest;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 车辆运费付款记录（交易类型 91..94）的明细：每车批次的车号、司机、发车时间和金额。
 */
public class PayVehicleTradeDetailActivity extends ListRefreshActivity implements TradeDetailContract.Callback2 {

    private TradeDetailContract.View2 presenter;
    private String recordId;
    private String payId;

    public static void launch(Activity activity, String recordId, String payId, String opType) {
        Intent intent = new Intent(activity, PayVehicleTradeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("record_id", recordId);
        bundle.putString("pay_id", payId);
        bundle.putString("op_type", opType);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("车费明细", true);
        initRecyclerView();
        recordId = getBundle().getString("record_id");
        payId = getBundle().getString("pay_id");
        presenter = new TradeDetailRequest(this);
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        presenter.showTradeDetail(recordId, payId);
    }

    @Override
    public void onTradeDetailLoaded(ArrayList<PayVehicleTradeDetailListInfo.PayVehicleTradeDetailInfo> infos) {
        onDataLoaded(infos == null ? new ArrayList<PayVehicleTradeDetailListInfo.PayVehicleTradeDetailInfo>() : infos, false);
    }

    @Override
    public void onTradeDetailError(String error) {
        showTips(error);
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHolder(LayoutInflater.from(PayVehicleTradeDetailActivity.this)
                        .inflate(R.layout.ass_list_item_textview, viewGroup, false));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            PayVehicleTradeDetailListInfo.PayVehicleTradeDetailInfo info = (PayVehicleTradeDetailListInfo.PayVehicleTradeDetailInfo) data;
            mTvContent.setText(info.carBatch + "  " + info.carNum + "  " + info.driverInfo + "\n"
                    + info.transportTime + "  " + info.amount + "元");
        }
    }
}
