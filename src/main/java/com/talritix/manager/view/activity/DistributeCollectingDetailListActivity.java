/*
 * Lists the waybills behind one payout batch. onCreate reads the search_text string from the
 * launching intent's data bundle and creates the presenter. loadData passes that text to the
 * presenter, which reports back through onWaybillsLoaded or onError. getItemView fills a recycled
 * row for each waybill and opens the waybill detail screen when the row is tapped.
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

import com.talritix.manager.model.entity.MMWaybillForHistoryBatchDetail;
import com.talritix.manager.presenter.BatchWaybillPresenter;
import com.talritix.manager.presenter.BatchDetailPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.BatchDetailCallback;

import java.util.ArrayList;
import java.util.List;

import talritix.manager.R;

public class DistributeCollectingDetailListActivity extends BaseRefreshActivity<MMWaybillForHistoryBatchDetail>
        implements BatchDetailCallback {


    private BatchWaybillPresenter presenter;
    /**
     * JSON array text of order numbers from DistributeCollectingDetailActivity; every load uses it
     * unchanged.
     */
    private String searchText;

    @Override
    protected View getItemView(int position, View view, ViewGroup parent, final MMWaybillForHistoryBatchDetail item, int total) {
        ViewHolder holder;
        // A new row looks up its child views once and stores them as its tag; a recycled row
        // reuses the holder from its tag.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(this).inflate(R.layout.list_item_waybill,null);
            holder.waybillTv = (TextView) view.findViewById(R.id.waybill);
            holder.timeTv = (TextView) view.findViewById(R.id.time);
            holder.fromCityTv = (TextView) view.findViewById(R.id.fromCity);
            holder.toCityTv = (TextView) view.findViewById(R.id.toCity);
            holder.freightTv = (TextView) view.findViewById(R.id.freight);
            holder.consignorTv = (TextView) view.findViewById(R.id.consignor);
            holder.consigneeTv = (TextView) view.findViewById(R.id.consignee);
            holder.goodsTv = (TextView) view.findViewById(R.id.goods);
            holder.numbersTv = (TextView) view.findViewById(R.id.numbers);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.waybillTv.setText(item.getOrder_number());
        holder.timeTv.setText(item.getBilling_date());
        holder.fromCityTv.setText(item.getStart_city());
        holder.toCityTv.setText(item.getTo_city());
        // An empty total price is shown as 0 followed by the unit suffix.
        holder.freightTv.setText((!TextUtils.isEmpty(item.getTotal_price()) ? item.getTotal_price():"0") + "元");
        holder.consignorTv.setText(item.getConsignor_name());
        holder.consigneeTv.setText(item.getConsignee_name());
        // The goods names get a trailing colon only when they are non-empty.
        holder.goodsTv.setText(item.getGoods_names() + (item.getGoods_names().length()>0 ? ":":""));
        // For this unit string, the weight is parsed as a float and divided by 1000, so 2500 shows
        // as 2.5. An empty weight makes the ternary yield the int 0, which is promoted to 0.0, and
        // no comma follows it.
        if (item.getWeight_unit().equals("吨")){
            holder.numbersTv.setText((item.getTotal_weight().length()>0?(Float.parseFloat(item.getTotal_weight())/1000):0) + (item.getTotal_weight().length()>0 ? ",":"")
                    + item.getTotal_quantity() + (item.getTotal_quantity().length()>0 ? ",":"") + item.getPacket_modes()
                    + (item.getPacket_modes().length()>0 ? ",":"") + item.getTotal_volume());
        }else {
            // The parts are joined with a comma after each non-empty one, so weight 12, no
            // quantity, packing box and volume 3 give 12,box,3.
            holder.numbersTv.setText(item.getTotal_weight() + (item.getTotal_weight().length() > 0 ? "," : "") + item.getTotal_quantity() + (item.getTotal_quantity().length() > 0 ? "," : "")
                    + item.getPacket_modes() + (item.getPacket_modes().length() > 0 ? "," : "") + item.getTotal_volume());
        }
        // A new listener is attached on every bind and captures this row's item, so a recycled
        // view opens the waybill it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("waybillNumber", item.getOrderid());
                final Intent intent = new Intent(DistributeCollectingDetailListActivity.this.context, WaybillDetailActivity.class);
                intent.putExtra("data",bundle);
                DistributeCollectingDetailListActivity.this.context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView waybillTv;
        TextView timeTv;
        TextView fromCityTv;
        TextView toCityTv;
        TextView freightTv;
        TextView consignorTv;
        TextView consigneeTv;
        TextView goodsTv;
        TextView numbersTv;
    }


    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onWaybillsLoaded(ArrayList<MMWaybillForHistoryBatchDetail> list, Boolean isLastPage) {
        // isLastPage is not passed on; every loaded list goes to showData with false.
        showData(list, false);
    }

    @Override
    protected void loadData(List list, int i) {
        // The list and page arguments are not used; each load asks for the same search text.
        presenter.loadWaybills(searchText);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("运单列表", true);
        presenter = new BatchDetailPresenter(this);
        Bundle bundle = getIntent().getBundleExtra("data");
        searchText = bundle.getString("search_text");
        stopRefreshing();
    }
}
