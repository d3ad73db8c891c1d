/*
 * Lists the waybills of one account, whose id comes from the "account_id" key of the Bundle passed
 * as the "data" extra. Each row shows order number, time, route, freight, parties, goods and
 * quantities, and tapping a row opens WaybillDetailActivity. The base class's plain load and its
 * search both go through requestWaybills, which calls model.cancelByKey with the account id and
 * search key and hands the result, or null on error, to showData. onCreate must read the extras
 * and create the model before any load runs, since requestWaybills uses model.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.bill.MMBillWaybill;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class BillReturnWaybillListActivity extends BaseSearchRefreshActivity<MMBillWaybill> {
    private Bundle extras;
    private OrderListener model;
    private String accountId = "";

    /**
     * Expects a non-null bundle, since containsKey is called on it directly. When "account_id" is
     * absent, accountId keeps its "" default.
     */
    private void readExtras(Bundle bundle) {
        extras = bundle;
        if (extras.containsKey("account_id")) {
            accountId = extras.getString("account_id");
        }
    }

    /**
     * Creates the model that requestWaybills depends on, so it has to run before the base class
     * loads or searches.
     */
    private void init() {
        setupToolbar(getString(R.string.bill_return_waybill), true);
        setSearchHint("输入运单号");
        model = new AccountModelImpl();
    }

    @Override
    protected View getItemView(final int index, View convertView, ViewGroup parent, final MMBillWaybill item, int total) {
        // Reuses a recycled row's holder from its tag and inflates and binds a new one only when
        // convertView is null.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_waybill, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.waybill.setText(item.getOOrderNum());
        holder.time.setText(item.getManager_time());
        holder.fromCity.setText(item.getStartCity());
        holder.toCity.setText(item.getToCity());

        holder.tvFreightType.setText(item.getExpense_type_text() + ":");
        // An empty amount is shown as zero. For example "" gives "0元" and "120" gives "120元".
        String amount = !TextUtils.isEmpty(item.getAmount()) ? item.getAmount() : "0";
        holder.freight.setText(amount + "元");
        holder.consignor.setText(item.getConsignorName());
        holder.consignee.setText(item.getConsigneeName());
        holder.goods.setText(item.getGoodsName());
        // The piece unit "件" is appended only when a count is present. For example "5" gives "5件"
        // and "" stays "".
        String numbers = item.getNumbers() + (!TextUtils.isEmpty(item.getNumbers()) ? "件" : "");
        holder.numbers.setText(numbers);
        holder.weights.setText(item.getWeight());
        holder.tvVolume.setText(item.getVolume());
        holder.tvPackMode.setText(item.getPacketMode());

        // The listener is set again on every bind, so a recycled row opens the item it now shows
        // rather than the one it first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The order id travels under "waybillNumber" inside a nested Bundle stored as the
                // "data" extra.
                bundle.putString("waybillNumber", item.getOrder_id());

                Intent intent = new Intent(context, WaybillDetailActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public void searchData(String key, final List<MMBillWaybill> list, int beginRow) {
        requestWaybills(key, list, beginRow);
    }

    @Override
    protected void loadData(final List<MMBillWaybill> list, int beginRow) {
        // A plain load is a search with an empty key.
        requestWaybills("", list, beginRow);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().hasExtra("data")) {
            extras = getIntent().getBundleExtra("data");
        }
        if (extras != null) {
            readExtras(extras);
        }
        init();

        Analytics.trackEvent(this, "eaccount_m_005");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops the base class's refresh indicator each time the screen comes back to the
        // foreground.
        stopRefreshing();
    }

    /**
     * The callback casts its value to ArrayList, so the model must deliver one. On an error
     * message it shows a toast and then calls showData with null.
     */
    private void requestWaybills(String key, final List<MMBillWaybill> list, int beginRow) {
        model.cancelByKey(accountId, key, new ValueCallback2() {
                        @Override
                        public void onValue(Object o) {
                            List<MMBillWaybill> l = (ArrayList<MMBillWaybill>) o;
                            showData(l, false);
                        }

                        @Override
                        public void onMessage(String s) {
                            showToast(s);
                            showData(null, false);
                        }
                    });
    }

    /**
     * Holds a row's thirteen TextViews, bound by ButterKnife from the inflated list_item_waybill
     * view.
     */
    class ViewHolder {
        @BindView(R2.id.waybill)
        TextView waybill;
        @BindView(R2.id.time)
        TextView time;
        @BindView(R2.id.fromCity)
        TextView fromCity;
        @BindView(R2.id.toCity)
        TextView toCity;
        @BindView(R2.id.freight)
        TextView freight;
        @BindView(R2.id.freight_type)
        TextView tvFreightType;
        @BindView(R2.id.consignor)
        TextView consignor;
        @BindView(R2.id.consignee)
        TextView consignee;
        @BindView(R2.id.goods)
        TextView goods;
        @BindView(R2.id.numbers)
        TextView numbers;
        @BindView(R2.id.weights)
        TextView weights;
        @BindView(R2.id.volume)
        TextView tvVolume;
        @BindView(R2.id.pack_mode)
        TextView tvPackMode;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
