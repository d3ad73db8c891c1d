/*
 * Lists timed-out orders, loaded page by page from a presenter. start packs a time string and mid
 * into the intent; onCreate reads them back, creates the presenter and triggers a refresh.
 * loadData works out the next page from how many rows are already loaded and asks the presenter
 * for it. onSuccess hands the rows to the list and reports whether more may follow, while onError
 * just ends the refresh. Each row shows order number, billing date, route ends, coDelivery amount,
 * both party names, a goods summary and the timeout.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.message.CoDyOrderTimeoutApi;
import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;
import com.talritix.assistant.presenter.message.OrderTimeOutPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

public class MsgGoodsMoneyTimeOutListActivity
        extends ListRefreshActivity
        implements CoDyOrderTimeoutApi.DataListener {

    /**
     * Page last requested, recomputed in loadData before each request.
     */
    private int pageNum = 1;
    /**
     * Page size of the last request; loadData saves it and onSuccess reads it to decide whether
     * more pages exist, and it stays 0 until loadData runs.
     */
    private int pageSize;

    private String startTime;
    private String mid;

    private CoDyOrderTimeoutApi.QuadCallback presenter;


    /**
     * Both values travel as intent extras under the keys time and mid, which readIntentExtras
     * reads back.
     */
    public static void start(Activity activity, String time, String mid) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putString("mid", mid);
        intent.putExtras(bundle);
        intent.setClass(activity, MsgGoodsMoneyTimeOutListActivity.class);
        activity.startActivity(intent);
    }

    private void readIntentExtras() {

        Bundle bundle = getIntent().getExtras();

        // Without extras both fields stay null and are passed on as null to the presenter.
        if (bundle != null) {
            this.startTime = bundle.getString("time");
            this.mid = bundle.getString("mid");
        }
    }

    private void initPresenter() {

        presenter = new OrderTimeOutPresenter(this, this);
    }

    @Override
    public void onError(MMResponse response) {
        // Ends the refresh with false and adds no rows.
        finishRefresh(false);
    }

    @Override
    public void onSuccess(MsgOrderTimeOutBean object) {

        if (object.list != null) {

            // hasMore holds when the returned list fills a whole page; a null list loads nothing.
            boolean hasMore = object.list.size() >= pageSize ? true : false;
            // With pageSize 20, a reply of 20 rows gives hasMore true and 13 rows gives false.
            onDataLoaded(object.list, hasMore);
        } else {
            onDataLoaded(new ArrayList(), false);
        }
    }

    @Override
    public void loadData(ArrayList list, int pageSize) {

        // The next page is one past the pages already loaded: 0 rows gives page 1, 40 rows with
        // pageSize 20 gives 3, and 45 rows also gives 3 because the division truncates.
        this.pageNum = list.size() / pageSize + 1;
        this.pageSize = pageSize;

        // Page number and size are sent as decimal strings, after startTime and mid.
        presenter.onSuccess(startTime, mid, "" + pageNum, "" + pageSize);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(MsgGoodsMoneyTimeOutListActivity.this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated with the parent's context but not attached to the parent; VH
                // then binds their views.
                View rootView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.ass_list_item_msg_overtime_order, parent, false);
                return new VH(rootView);
            }
        };
    }

    public class VH extends RefreshViewHolder {

        @BindView(R2.id.waybill)
        TextView waybill;
        @BindView(R2.id.time)
        TextView time;
        @BindView(R2.id.from_city)
        TextView fromCity;
        @BindView(R2.id.to_city)
        TextView toCity;
        @BindView(R2.id.freight)
        TextView freight;
        @BindView(R2.id.consignor)
        TextView consignor;
        @BindView(R2.id.consignee)
        TextView consignee;
        @BindView(R2.id.info)
        TextView info;
        @BindView(R2.id.over_time)
        TextView overTime;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int itemSize) {

            // Items are assumed to be MsgOrderTimeOutBean.ListEntity; any other type fails this
            // cast.
            final MsgOrderTimeOutBean.ListEntity order = (MsgOrderTimeOutBean.ListEntity) item;

            waybill.setText(order.orderNum);

            time.setText(order.billingDate);

            // An empty route clears both city views.
            if (!TextUtils.isEmpty(order.route)) {

                // With two or more parts the first and last stops are shown.
                String[] addresses = order.route.split("->");

                // split drops trailing empty strings, so a route of just "->" gives length 0 here,
                // and "A->" gives only "A", shown with an empty destination.
                if (addresses.length == 0) {
                    fromCity.setText("");
                    toCity.setText("");
                } else if (addresses.length == 1) {
                    fromCity.setText(addresses[0]);
                    toCity.setText("");
                } else {
                    fromCity.setText(addresses[0]);
                    // For example, "A->B->C" shows A and C; middle stops are left out.
                    toCity.setText(addresses[addresses.length - 1]);
                }
            } else {
                fromCity.setText("");
                toCity.setText("");
            }

            // coDelivery is placed between a fixed label and a unit suffix.
            freight.setText("代收货款：" + order.coDelivery + "元");
            consignor.setText(order.corName);
            consignee.setText(order.ceeName);

            // Goods name, count, weight, volume and package are joined into one line with fixed
            // separators and unit text.
            info.setText(order.goodsName + "：" + order.goodsCount + "件，" +
                    order.goodsWeight + "kg，" +
                    order.goodsVolume + "方，" +
                    order.goodsPkg);

            // The timeout value and its unit come from the entity, after a fixed prefix.
            overTime.setText("超时" + order.timeout + order.timeUnit);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAppBar("代收货款超时运单", true);

        initRecyclerView();

        // Extras and presenter must be ready before any loadData call, which uses startTime, mid
        // and presenter, so autoRefresh comes last.
        readIntentExtras();

        initPresenter();

        autoRefresh();
    }
}
