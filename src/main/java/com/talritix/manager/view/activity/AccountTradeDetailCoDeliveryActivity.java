/*
 * Shows the payment lines of one trade record as a list, one row per payee, with amount, payee and
 * bank card, route and order number, and status. onCreate reads the record id from the intent and
 * sets up a QueryPresenter. Each load sends that id to the presenter. The presenter answers
 * through onSuccess or onError, and both pass the result to onDataLoaded. Tapping a row opens the
 * waybill detail for that row's order.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.manager.payment.PayCallbacks;
import com.talritix.manager.model.entity.pay.MMPayCoDeliveryDetail;
import com.talritix.manager.presenter.payment.QueryPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.List;

public class AccountTradeDetailCoDeliveryActivity extends BaseRefreshActivity<MMPayCoDeliveryDetail.ListBean> implements PayCallbacks.Result {

    /**
     * Created in onCreate with this activity as the callback target, so its results come back
     * through onSuccess and onError.
     */
    private PayCallbacks.Progress presenter;

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is missing.
     */
    private String recordId = "";

    /**
     * Reuses convertView and its tagged ViewHolder when the list hands one back, and inflates and
     * tags a new row only when it is null.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMPayCoDeliveryDetail.ListBean item, int total) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_pay_truck_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The amount is shown with 元 appended, e.g. 100 becomes "100元".
        holder.tradeAccount.setText(item.getAmount() + "元");
        holder.driverInfo.setText(item.getPayeeName() + "," + item.getBankcardInfo());
        holder.banchInfo.setText(item.getStartCity() + "-" + item.getToCity() + " 运单号：" + item.getOrderNum());
        holder.tradeState.setText(item.getStatus());

        // Only row 0 shows vSplit0. The row at total - 1 swaps vSplit1 for vSplit2. With total
        // 3, rows 0 and 1 show vSplit1 and row 2 shows vSplit2.
        holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.vSplit1.setVisibility(position == total - 1 ? View.GONE : View.VISIBLE);
        holder.vSplit2.setVisibility(position == total - 1 ? View.VISIBLE : View.GONE);

        // The listener is set again on every bind, so a recycled row always opens the order of the
        // item it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaybillDetailActivity.startFromAbnormal(AccountTradeDetailCoDeliveryActivity.this, "", item.getOrderId(), false, false);
            }
        });

        return convertView;
    }

    @Override
    public void onSuccess(Object data) {
        // The result is cast without a check, so the presenter must deliver an
        // MMPayCoDeliveryDetail here.
        MMPayCoDeliveryDetail result = (MMPayCoDeliveryDetail) data;
        onDataLoaded(result.getList());
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // After the toast, null is still passed to onDataLoaded, so a failed load also reaches the
        // base class's completion path.
        onDataLoaded((List<MMPayCoDeliveryDetail.ListBean>) null);
    }

    @Override
    protected void loadData(List<MMPayCoDeliveryDetail.ListBean> listItems, int pageIndex) {
        presenter.onProgress(recordId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("交易明细", true);

        presenter = new QueryPresenter(this, this);

        Intent intent = getIntent();
        if (null != intent) {
            recordId = intent.getStringExtra("record_id");
        }

        listView.setDividerHeight(0);

        // Ends the refresh indicator that the base onCreate may have started.
        stopRefreshing();
    }

    /**
     * Fields are filled by ButterKnife from the row view, through the matching ViewHolder binding.
     */
    static class ViewHolder {
        @BindView(R.id.trade_account)
        TextView tradeAccount;
        @BindView(R.id.driver_info)
        TextView driverInfo;
        @BindView(R.id.banch_info)
        TextView banchInfo;
        @BindView(R.id.trade_state)
        TextView tradeState;

        @BindView(R.id.split0)
        View vSplit0;
        @BindView(R.id.split1)
        View vSplit1;
        @BindView(R.id.split2)
        View vSplit2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
