/*
 * Shows a read-only list of driver accounts that the caller passes in through the Intent; nothing
 * is fetched here. start packs a pay type and a copy of the list into a Bundle nested in the
 * Intent. loadData later reads both back from getExtras2, keeps the pay type in a field and hands
 * the list to showData. bindItemView reads that field to choose each row's price label, so
 * loadData must run before rows are bound, or no price label is set.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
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

import talritix.manager.R;
import com.talritix.manager.model.entity.vehicle.MMAccountDriverInfo;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.component.PersonVerifyView;

import java.util.ArrayList;
import java.util.List;

public class AccountDriverListActivity extends BaseRefreshActivity<MMAccountDriverInfo> {

    /**
     * Stays empty until loadData runs; any value other than "1", "2" or "3" leaves the price text
     * as the layout or a recycled row left it.
     */
    private String payType = "";

    public static void start(Activity activity, String pay_type, ArrayList<MMAccountDriverInfo> drivers) {
        Intent intent = new Intent(activity, AccountDriverListActivity.class);

        // Copies the caller's items into a new list owned by the Bundle; a null list makes addAll
        // throw a NullPointerException.
        ArrayList<MMAccountDriverInfo> driverList = new ArrayList<>();
        driverList.addAll(drivers);

        Bundle bundle = new Bundle();
        bundle.putString("pay_type", pay_type);
        bundle.putParcelableArrayList("mmDriverAccountArrayList", driverList);
        // The values are nested under "bundle_key" rather than put straight on the Intent;
        // loadData reads them back with the same "pay_type" and "mmDriverAccountArrayList" keys.
        intent.putExtra("bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Runs once from onCreate. Dividers are removed because each row draws its own separators
     * through the split views.
     */
    private void initViews() {
        setupToolbar("司机到账账户", true);
        listView.setDividerHeight(0);
        listView.setDivider(null);

        stopRefreshing();
    }

    @Override
    protected View getItemView(int position, View view, ViewGroup viewGroup, MMAccountDriverInfo mmAccountDriverInfo, int total) {

        ViewHolder holder;

        // Reuses a recycled row and its cached holder, so every view set below must be reset for
        // each item.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_account_driver, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (mmAccountDriverInfo.isDriverLeader()) {
            holder.tvName.setText(mmAccountDriverInfo.getCarrecord_driver_name() + "（车队长）");
        } else {
            holder.tvName.setText(mmAccountDriverInfo.getCarrecord_driver_name());
        }

        holder.tvPhone.setText(mmAccountDriverInfo.getCarrecord_driver_phone());
        holder.tvSum.setText("共" + mmAccountDriverInfo.getTotal_num() + "车");

        // Hidden first so a recycled row from a certified driver does not keep the badge when this
        // driver's value is empty.
        holder.mVerifyView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mmAccountDriverInfo.getIsDriverCerted())) {

            // Only "1" maps to state 1; any other non-empty value, such as "0", maps to 2.
            holder.mVerifyView.setInfo(mmAccountDriverInfo.getIsDriverCerted().equals("1")
                    ? 1 : 2);

            holder.mVerifyView.setVisibility(View.VISIBLE);
        }

        // Pay type "1" shows the pending freight, "2" and "3" show the amount
        switch (payType) {
            case "1":
                holder.tvPrice.setText("待付大车费: " + mmAccountDriverInfo.getSettle_todo() + "元");
                break;
            case "2":
                holder.tvPrice.setText("金额：" + mmAccountDriverInfo.getSettle_todo() + "元");
                break;
            case "3":
                holder.tvPrice.setText("金额：" + mmAccountDriverInfo.getSettle_todo() + "元");
                break;
        }

        // The top separator appears only on the first row.
        if (position == 0) {
            holder.vSpilt0.setVisibility(View.VISIBLE);
        } else {
            holder.vSpilt0.setVisibility(View.GONE);
        }

        // total is compared as the row count. With 3 rows, row 0 shows split0 and split2, row 1 shows
        // only split2, and row 2 shows only split1.
        if (position == total - 1) {
            holder.vSpilt1.setVisibility(View.VISIBLE);
            holder.vSpilt2.setVisibility(View.GONE);
        } else {
            holder.vSpilt1.setVisibility(View.GONE);
            holder.vSpilt2.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    protected void loadData(List<MMAccountDriverInfo> list, int i) {

        Bundle extras = getExtras();
        // Falls back to "" when the key is absent, which leaves the price text unset.
        payType = extras.getString("pay_type", "");
        // The list and page arguments are ignored; every load shows the same passed-in items
        // again.
        ArrayList<MMAccountDriverInfo> drivers = extras.getParcelableArrayList("mmDriverAccountArrayList");
        showData(drivers, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    class ViewHolder {

        @BindView(R.id.name)
        TextView tvName;

        @BindView(R.id.phone)
        TextView tvPhone;

        @BindView(R.id.sum)
        TextView tvSum;

        @BindView(R.id.price)
        TextView tvPrice;

        @BindView(R.id.split0)
        View vSpilt0;

        @BindView(R.id.split1)
        View vSpilt1;

        @BindView(R.id.split2)
        View vSpilt2;

        @BindView(R.id.verify)
        PersonVerifyView mVerifyView;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
