/*
 * Lists the per-vehicle payment lines of one account trade record, each showing amount, driver and
 * plate, route and batch number, and pay status. onCreate reads the record id and a type code from
 * the extras and builds two presenters. loadData chooses which presenter to call based on that
 * type. Both presenters report back through this activity's listener methods, and each success or
 * error path ends in onDataLoaded with the item list or null.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.manager.account.callback.AccountCallbacks;
import com.talritix.manager.account.callback.PasswordCallbacks;
import com.talritix.manager.model.entity.pay.MMAccountPayTruckDetail;
import com.talritix.manager.presenter.account.RecordPresenter;
import com.talritix.manager.presenter.account.TransactionPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.List;

public class AccountTradeDetailVehicleActivity extends BaseRefreshActivity<MMAccountPayTruckDetail.ListBean> implements AccountCallbacks.Listener, PasswordCallbacks.Listener {

    /**
     * Used only for type "60".
     */
    private AccountCallbacks.Loader truckPresenter;
    /**
     * Used for types "52" and "53".
     */
    private PasswordCallbacks.Loader tradePresenter;

    private String recordId = "";
    /**
     * Stays "" when the extra is absent, in which case loadData sends no request.
     */
    private String type = "";

    /**
     * Reuses convertView and its tagged holder when one is supplied, and inflates a new row only
     * otherwise.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMAccountPayTruckDetail.ListBean item, int total) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_pay_truck_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Route text "start-dest1,dest2, ," is left out when there is neither a start city nor any destination
        String strRoute = "";
        // && binds tighter than ||, so the route is built when the start city is non-empty or the
        // destination list is non-empty.
        if (!TextUtils.isEmpty(item.getStartCity()) || (item.getToCity() != null) && (item.getToCity().size() > 0)) {
            StringBuilder endStr = new StringBuilder();
            if (item.getToCity() != null) {
                for (int i = 0; i < item.getToCity().size(); i++) {
                    endStr.append(item.getToCity().get(i)).append(",");
                }
            }
            // With start "A" and destinations ["B","C"], this gives "A-B,C, ,", and the batch line
            // then reads "A-B,C, ,批次号：" followed by the batch.
            strRoute = (item.getStartCity() == null ? "" : item.getStartCity()) + "-" + endStr + " ,";
        }

        holder.tradeAccount.setText(item.getAmount() + "元");
        holder.driverInfo.setText(item.getDriverName() + " ," + item.getCarNum());
        holder.banchInfo.setText((strRoute + "批次号：" + item.getCarBatch()));
        holder.tradeState.setText(item.getPayStatus());

        // Only row 0 shows vSplit0. The row at total - 1 shows vSplit2 in place of vSplit1.
        holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.vSplit1.setVisibility(position == total - 1 ? View.GONE : View.VISIBLE);
        holder.vSplit2.setVisibility(position == total - 1 ? View.VISIBLE : View.GONE);

        return convertView;
    }


    public void onResult22(Object data) {
        // Casts without a check, so the caller must deliver an MMAccountPayTruckDetail.
        onDataLoaded(((MMAccountPayTruckDetail) data).getList());
    }

    public void onError24(String msg) {
        showToast(msg);
        // null still goes to onDataLoaded, so a failed load also completes the base class's load
        // cycle.
        onDataLoaded((List<MMAccountPayTruckDetail.ListBean>) null);
    }

    @Override
    protected void loadData(List<MMAccountPayTruckDetail.ListBean> listItems, int pageIndex) {
        // Any type other than "60", "52" or "53" makes no call, so onDataLoaded is never reached
        // for that load.
        switch (type) {
            case "60":
                truckPresenter.onLoad(recordId);
                break;
            case "52":
            case "53":
                tradePresenter.onLoad(recordId);
                break;

        }

    }

    @Override
    public void onResult(Object data) {
        // Same unwrapping as onResult22, so both presenters' results feed the list the same way.
        onDataLoaded(((MMAccountPayTruckDetail) data).getList());
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        onDataLoaded((List<MMAccountPayTruckDetail.ListBean>) null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("交易明细", true);

        // Each presenter gets this activity as both context and listener, so its results come back
        // here.
        truckPresenter = new RecordPresenter(this, this);
        tradePresenter = new TransactionPresenter(this, this);

        // Both keys default to "", so missing extras leave the screen with no request to make.
        recordId = getExtras().getString("record_id", "");
        type = getExtras().getString("type", "");
        listView.setDividerHeight(0);

        stopRefreshing();
    }

    /**
     * ButterKnife fills these fields from the row view through the matching ViewHolder binding.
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
