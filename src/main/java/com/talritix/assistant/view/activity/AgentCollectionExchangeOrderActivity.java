/*
 * Shows the waybills that belong to one collection-on-delivery ticket as a paged list that
 * refreshes on pull. The ticket id comes in through the launching Intent. initViews reads it,
 * closes the screen if it is empty, and otherwise starts a refresh. The ListRefreshActivity base
 * calls loadData with the items already shown. loadData works out the next page, builds a request
 * string and passes it to the presenter. The presenter answers through onWaybillListSuccess or
 * onWaybillListFailed, which hand the rows or the failure back to the base list. WaybillViewHolder
 * fills each row and opens the waybill detail when tapped.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.finance.codelivery.WaybillListApi;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter.delivery.WaybillListPresenter;
import com.talritix.assistant.util.RequestParams;
import com.talritix.assistant.view.view.WaybillItemView;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class AgentCollectionExchangeOrderActivity extends ListRefreshActivity implements WaybillListApi.WaybillListener {

    /**
     * Set once in initViews, and every page request filters on it as ticket_id.
     */
    private String ticketId;
    /**
     * The 1-based page last requested: loadData writes it and onWaybillListSuccess reads it to
     * decide whether more pages remain.
     */
    private int page;
    private WaybillListApi.WaybillCallback presenter;

    /**
     * 跳转到代收货款交单运单页
     *
     * @param activity
     * @param ticketId 票据id
     */
    public static void start(Activity activity, String ticketId) {
        // The "ticketId" key must match the one initViews reads back.
        Intent intent = new Intent(activity, AgentCollectionExchangeOrderActivity.class);
        intent.putExtra("ticketId", ticketId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPaddingTop(20);
        initRecyclerView();
        initViews();
    }

    private void initViews() {
        initAppBar(getString(R.string.ass_agent_collection_exchange_order), true);

        // Created before startRefresh, because the refresh path reaches loadData, which calls the
        // presenter.
        presenter = new WaybillListPresenter(this);

        Intent intent = getIntent();
        ticketId = intent.getStringExtra("ticketId");

        // A null or empty id closes the activity and shows a tip, and no request is sent.
        if (TextUtils.isEmpty(ticketId)) {
            finish();
            showTips("数据错误");
        } else {
            autoRefresh();
            ButterKnife.bind(this);
        }
    }

    @Override
    public void onWaybillsFailed(MMResponse err) {
        showTips(err.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public void onWaybillsLoaded(WaybillListInfo data) {
        // Assumes 20 rows per page: with a total of 45 and page 2, 45 > 40, so one more page is
        // offered; on page 3, 45 > 60 is false, so loading stops.
        boolean hasNext = data.totalInfo.count > page * 20;
        onDataLoaded(data.data, hasNext);
    }

    @Override
    public void loadData(final ArrayList<?> list, int pageSize) {
        // Derives the page from the rows already shown: 0 rows gives page 1, 40 rows with pageSize
        // 20 gives 40/20+1 = 3, and by integer division 45 rows also gives 3.
        page = list.size()/pageSize+1;
        presenter.loadWaybills(buildListUrl(page, pageSize));
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Every row is a new WaybillItemView built on the application context, and the
                // parent argument is not used.
                WaybillItemView itemView = new WaybillItemView(getApplicationContext());

                return new WaybillViewHolder(itemView);
            }
        };
    }

    /**
     * Sets fixed category, tab, type, name and fetch_mode keys, sends the paging values as strings
     * and adds a JSON query that holds only ticket_id. If building that JSON throws, the exception
     * is ignored and the query is left out.
     */
    private String buildListUrl(int page, int pagesize) {
        RequestParams params = new RequestParams();
        params.put("category", "Order")
                .put("tab", "ticket_od_list")
                .put("page_num", page + "")
                .put("page_size", pagesize + "")
                .put("type", "ticket_od_list")
                .put("name", "OrderList")
                .put("fetch_mode", "body");

        try {
            JSONObject query = new JSONObject();
            query.put("ticket_id", ticketId);
            params.put("query", query);

        } catch (Exception e) {

        }

        return params.build();
    }

    class WaybillViewHolder extends RefreshViewHolder {

        private WaybillItemView itemView;

        public WaybillViewHolder(WaybillItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int callId, int position) {
            final WaybillInfo waybill = (WaybillInfo) item;
            // A new label view is inflated on every bind and handed to setOptionLabel, and its
            // option0 text shows the payout state.
            View deliveryView = LayoutInflater.from(AgentCollectionExchangeOrderActivity.this).inflate(R.layout.ass_layout_co_delivery_lable, null);
            TextView optionTv = (TextView) deliveryView.findViewById(R.id.option0);
            itemView.setCheckMode(0);

            // Each goods field is a list joined with "|", so a waybill with several goods shows
            // them all, for example names ["A","B"] become "A|B".
            String gNameStr = TextUtils.join("|", waybill.gName);
            String gnStr = TextUtils.join("|", waybill.gN);
            String gWeight = TextUtils.join("|", waybill.gWeight);
            String gVolume = TextUtils.join("|", waybill.gVolume);
            String gPkgStr = TextUtils.join("|", waybill.gPkg);

            // Only non-empty parts are kept, each with its unit, then joined by commas, for
            // example "A|B,3|2件,10kg" when volume and package are empty.
            ArrayList<String> tempList = new ArrayList<>();

            if (!TextUtils.isEmpty(gNameStr)) {
                tempList.add(gNameStr);
            }
            if (!TextUtils.isEmpty(gnStr)) {
                tempList.add(gnStr+"件");
            }
            if (!TextUtils.isEmpty(gWeight)) {
                tempList.add(gWeight + "kg");
            }
            if (!TextUtils.isEmpty(gVolume)) {
                tempList.add(gVolume + "方");
            }
            if (!TextUtils.isEmpty(gPkgStr)) {
                tempList.add(gPkgStr);
            }

            String infoText = TextUtils.join(",", tempList);

            StringBuilder payFeeText = new StringBuilder().append("应发货款：").append(waybill.allCoDyPaidSat).append("元");

            // Only the state "10" gets the red 未发放 label; any other value, null included, gets the
            // green 已发放 label.
            if (TextUtils.equals("10", waybill.coDeliverySt)) {
                optionTv.setText("未发放");
                optionTv.setTextColor(getResources().getColor(R.color.ass_color_ff5953));
                optionTv.setBackgroundResource(R.drawable.lable_shape_rect_s26ff635d_r1);
            } else {
                optionTv.setText("已发放");
                optionTv.setTextColor(getResources().getColor(R.color.ass_color_3fcb8e));
                optionTv.setBackgroundResource(R.drawable.lable_shape_rect_s263fcb8e_r1);

            }


            itemView.setWaybillNo(waybill.orderNum)
                    .setTime(waybill.billingDate)
                    .setFromCity(waybill.start)
                    .setToCity(waybill.arr)
                    .setConsignor(waybill.corName)
                    .setConsignee(waybill.ceeName)
                    .setFreightInfo(payFeeText.toString())
                    .setFreightInfoColor(R.color.ass_color_fa8919)
                    .setInfo(infoText)
                    .setOptionLabel(deliveryView)
                    .setContentClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the detail with the link id and the basic id, passing an empty
                            // string as the middle argument.
                            WaybillDetailActivity.startWithOrderIdDefaultFrom(AgentCollectionExchangeOrderActivity.this,waybill.orderLinkId,"", waybill.orderBasicId);
                        }
                    });
        }
    }

}
